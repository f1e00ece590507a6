/*
 * Runs a GoalNamesLoad on the IO dispatcher, using the session's holder, a GoalListCallback and
 * the caller's updater. Because the class implements a suspend function of CoroutineScope, an
 * instance can be invoked directly, and invoke forwards to run.
 */
package app.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.data.GoalNamesLoad

internal class ItemLoader(
    private val session: ManifestViewModel,
    private val updater: (String) -> Any?,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        val callback = GoalListCallback(session, 1)
        val holder = session.holder
        withContext(Dispatchers.IO) { GoalNamesLoad(holder, callback, updater, null).run() }
    }
}
