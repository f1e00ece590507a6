package app.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.AchievedGoalDelete
import app.ui.listeners.GoalsUpdateCallback

internal class ResultFetcher(
    private val session: ManifestViewModel,
    private val label: String,
    private val first: GoalsUpdateCallback,
    private val second: GoalsUpdateCallback,
) {
    /**
     * Deletes the achieved goal named by label on the IO dispatcher, reporting through the two
     * callbacks.
     */
    suspend fun run() {
        val holder = session.holder
        withContext(Dispatchers.IO) { AchievedGoalDelete(holder, label, first, second).run() }
    }
}
