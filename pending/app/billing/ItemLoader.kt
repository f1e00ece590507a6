package app.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.GoalNamesLoad
import app.ui.listeners.GoalListUpdater

internal class ItemLoader(
    private val session: ManifestViewModel,
    private val updater: GoalListUpdater,
) {
    suspend fun run() {
        // The callback is tagged 1; PageLoader uses 0, CodeLoader 2 and ActionRunner 3.
        val callback = GoalListCallback(session, 1)
        val holder = session.holder
        withContext(Dispatchers.IO) { GoalNamesLoad(holder, callback, updater).run() }
    }
}
