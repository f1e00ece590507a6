/*
 * Runs an AchievedGoalsQuery on the IO dispatcher with the session's holder, a GoalListCallback
 * and the caller's callback. Because the class is a suspend function of CoroutineScope, an
 * instance can be invoked wherever such a function is expected.
 */
package app.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.data.AchievedGoalsQuery

internal class CodeLoader(
    private val session: ManifestViewModel,
    private val callback: (String) -> Any?,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used, and the call goes straight to run.
     */
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        val holder = session.holder
        val listCallback = GoalListCallback(session, 2)
        withContext(Dispatchers.IO) { AchievedGoalsQuery(holder, listCallback, callback, null).run() }
    }
}
