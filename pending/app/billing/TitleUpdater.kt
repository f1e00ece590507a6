package app.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.AffirmationUpdate
import app.onboarding.EditAffirmationResultHandler

internal class TitleUpdater(
    private val session: ManifestViewModel,
    private val label: String,
    private val code: String,
    private val first: EditAffirmationResultHandler,
    private val second: EditAffirmationResultHandler,
) {
    /**
     * Updates the affirmation identified by label with code; note code is passed last, after both
     * handlers.
     */
    suspend fun run() {
        val holder = session.holder
        withContext(Dispatchers.IO) { AffirmationUpdate(holder, label, first, second, code).run() }
    }
}
