/*
 * Runs a GoalDelete for the given label on the IO dispatcher with two callbacks. Because the class
 * implements a suspend function of CoroutineScope, an instance can be invoked directly, and invoke
 * discards the scope and calls run.
 */
package app.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.data.GoalDelete

internal class TextUpdater(
    private val session: ManifestViewModel,
    private val label: String,
    private val first: (String) -> Any?,
    private val second: (String) -> Any?,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        val holder = session.holder
        withContext(Dispatchers.IO) { GoalDelete(holder, label, first, second, null).run() }
    }
}
