/*
 * Runs a ProgressReset on the IO dispatcher with the session's holder, two callbacks and three
 * integers.
 */
package app.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.ProgressReset

internal class TextBlockSaver(
    private val session: ManifestViewModel,
    private val year: Int,
    private val left: Int,
    private val top: Int,
    private val first: (String) -> Any?,
    private val second: (String) -> Any?,
) {
    suspend fun run() {
        val holder = session.holder
        // The integers go after the callbacks, in the order year, left, top, which differs from
        // the constructor's order.
        withContext(Dispatchers.IO) { ProgressReset(holder, first, second, year, left, top, null).run() }
    }
}
