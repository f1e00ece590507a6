package app.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.AchievedGoalsQuery
import app.ui.listeners.GoalsUpdateCallback

internal class CodeLoader(
    private val session: ManifestViewModel,
    private val callback: GoalsUpdateCallback,
) {
    /**
     * Queries achieved goals on the IO dispatcher, with the list callback tagged 2.
     */
    suspend fun run() {
        val holder = session.holder
        val listCallback = GoalListCallback(session, 2)
        withContext(Dispatchers.IO) { AchievedGoalsQuery(holder, listCallback, callback).run() }
    }
}
