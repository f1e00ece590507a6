/*
 * Runs a ProfileLoad on the IO dispatcher, passing on the session's holder, the index and both
 * callbacks unchanged. An instance is itself a suspend function of CoroutineScope, so it can be
 * invoked in place of one, and invoke simply delegates to run.
 */
package app.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.data.ProfileLoad

internal class IndexedUpdater(
    private val session: ManifestViewModel,
    private val index: Int,
    private val first: (Any) -> Any?,
    private val second: (String) -> Any?,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        val holder = session.holder
        withContext(Dispatchers.IO) { ProfileLoad(holder, index, first, second, null).run() }
    }
}
