package app.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.GoalDelete
import app.onboarding.EditGoalResultHandler

internal class TextUpdater(
    private val session: ManifestViewModel,
    private val label: String,
    private val first: EditGoalResultHandler,
    private val second: EditGoalResultHandler,
) {
    /**
     * Deletes the goal named by label on the IO dispatcher, reporting through both handlers.
     */
    suspend fun run() {
        val holder = session.holder
        withContext(Dispatchers.IO) { GoalDelete(holder, label, first, second).run() }
    }
}
