/*
 * Builds one of three insert operations from a map of values and runs it on the IO dispatcher with
 * the caller's success and failure callbacks.
 */
package app.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.AffirmationInsert
import app.data.PositiveEntryInsert
import app.data.VisionBoardInsert

internal class AffirmationSender(
    private val mode: Int,
    private val values: Map<String, *>,
    private val session: ManifestViewModel,
    private val onSuccess: (String) -> Any?,
    private val onFailure: (String) -> Any?,
) {
    suspend fun run() {
        val holder = session.holder
        // A mode other than 1, 2 or 3 matches no branch, so nothing runs and neither callback is
        // called.
        when (mode) {
            // A missing key or a null value becomes an empty string, and any other value goes
            // through toString, so a value of 42 is sent as "42".
            1 -> withContext(Dispatchers.IO) { AffirmationInsert(holder, onSuccess, onFailure, (values["affirmation"] ?: "").toString(), null).run() }
            2 -> withContext(Dispatchers.IO) { VisionBoardInsert(holder, onSuccess, onFailure, (values["imageUri"] ?: "").toString(), (values["visionText"] ?: "").toString(), null).run() }
            3 -> withContext(Dispatchers.IO) { PositiveEntryInsert(holder, onSuccess, onFailure, (values["videoTitle"] ?: "").toString(), (values["videoCode"] ?: "").toString(), null).run() }
        }
    }
}
