package app.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.ProfileLoad
import app.onboarding.EditGoalResultHandler

internal class IndexedUpdater(
    private val session: ManifestViewModel,
    private val index: Int,
    private val first: EditGoalResultHandler,
    private val second: EditGoalResultHandler,
) {
    /**
     * Loads the profile at index on the IO dispatcher, reporting through both handlers.
     */
    suspend fun run() {
        val holder = session.holder
        withContext(Dispatchers.IO) { ProfileLoad(holder, index, first, second).run() }
    }
}
