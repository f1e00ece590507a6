/*
 * Runs an AffirmationsQuery on the IO dispatcher, using the session's holder, a GoalListCallback
 * and the caller's action.
 */
package app.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.AffirmationsQuery

internal class ActionRunner(
    private val session: ManifestViewModel,
    private val action: (String) -> Any?,
) {
    suspend fun run() {
        val holder = session.holder
        // The sibling loaders pass 0, 1 and 2 here, and this one passes 3.
        val callback = GoalListCallback(session, 3)
        withContext(Dispatchers.IO) { AffirmationsQuery(holder, callback, action, null).run() }
    }
}
