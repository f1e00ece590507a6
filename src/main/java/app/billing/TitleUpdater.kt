/*
 * Runs an AffirmationUpdate on the IO dispatcher with the session's holder, a label, a code and
 * two callbacks. An instance can be invoked as a suspend function of CoroutineScope, which only
 * forwards to run.
 */
package app.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.data.AffirmationUpdate

internal class TitleUpdater(
    private val session: ManifestViewModel,
    private val label: String,
    private val code: String,
    private val first: (String) -> Any?,
    private val second: (String) -> Any?,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        val holder = session.holder
        // The code argument goes after both callbacks, not next to the label as in the
        // constructor.
        withContext(Dispatchers.IO) { AffirmationUpdate(holder, label, first, second, code, null).run() }
    }
}
