/*
 * Wraps products as a suspend lambda over a CoroutineScope, so the view model can start it with
 * the strings and callbacks captured by the constructor. products builds a VisionBoardUpdater from
 * holder and those values, then runs it; the continuation parameter is never stored.
 */
package app.billing

import app.data.VisionBoardUpdater
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launched from Java in the view model's scope: saves the edited vision through [products]. */
class ProductsContinuation(
    private val session: ManifestViewModel,
    private val offerAccordingTo: String,
    private val ownerIncrementHandler: String,
    private val extraInfo: String,
    private val listBuilderMetrics: (String) -> Any?,
    private val goalListOwnerIncrementHandler: (String) -> Any?,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; every value comes from the constructor's fields.
     */
    override suspend fun invoke(p1: CoroutineScope) =
        session.products(offerAccordingTo, ownerIncrementHandler, extraInfo, listBuilderMetrics, goalListOwnerIncrementHandler)
}

suspend fun ManifestViewModel.products(
    offerAccordingTo: String,
    ownerIncrementHandler: String,
    extraInfo: String,
    listBuilderMetrics: (String) -> Any?,
    goalListOwnerIncrementHandler: (String) -> Any?,
) {
    // The updater receives offerAccordingTo and both callbacks before the other two strings, and
    // null last.
    VisionBoardUpdater(holder,
        offerAccordingTo,
        listBuilderMetrics,
        goalListOwnerIncrementHandler,
        ownerIncrementHandler,
        extraInfo, null).run()
}
