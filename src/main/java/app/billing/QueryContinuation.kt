/*
 * Wraps query as a suspend lambda over a CoroutineScope, so the view model can start it with a
 * captured contribution string and two callbacks. invoke ignores its scope, and the continuation
 * parameter is never stored.
 */
package app.billing

import app.data.GoalAchievement
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launched from Java in the view model's scope: marks the goal achieved through [query]. */
class QueryContinuation(
    private val session: ManifestViewModel,
    private val contribution: String,
    private val progressHandler: (String) -> Any?,
    private val goalListOwnerIncrementHandler: (String) -> Any?,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = session.query(contribution, progressHandler, goalListOwnerIncrementHandler)
}

suspend fun ManifestViewModel.query(
    contribution: String,
    progressHandler: (String) -> Any?,
    goalListOwnerIncrementHandler: (String) -> Any?,
) {
    // The contribution and both callbacks keep their order here, followed by null.
    GoalAchievement(holder,
        contribution,
        progressHandler,
        goalListOwnerIncrementHandler, null).run()
}
