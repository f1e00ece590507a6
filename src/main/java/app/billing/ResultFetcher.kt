/*
 * Runs an AchievedGoalDelete for the given label on the IO dispatcher with two callbacks. An
 * instance can also be used as a suspend function of CoroutineScope: invoke ignores the scope and
 * calls run, so both entry points do the same work.
 */
package app.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.data.AchievedGoalDelete

internal class ResultFetcher(
    private val session: ManifestViewModel,
    private val label: String,
    private val first: (String) -> Any?,
    private val second: (String) -> Any?,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        val holder = session.holder
        withContext(Dispatchers.IO) { AchievedGoalDelete(holder, label, first, second, null).run() }
    }
}
