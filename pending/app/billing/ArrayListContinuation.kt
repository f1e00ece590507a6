/*
 * Forwards the list and both result handlers, in the same order, to the model's close call.
 */
package app.billing

import app.goals.ResultHandler

suspend fun ManifestViewModel.arrayList(
    surfaceId: ArrayList<String>,
    pointScore: ResultHandler,
    onGoalHit: ResultHandler,
) {
    model.close(
        surfaceId,
        pointScore,
        onGoalHit)
}
