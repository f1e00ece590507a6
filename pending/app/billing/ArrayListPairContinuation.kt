/*
 * Forwards to the model's type call, passing infoBadge ahead of statusCallback.
 */
package app.billing

import app.goals.VisionObserver

suspend fun ManifestViewModel.arrayListPair(
    negationMode: ArrayList<String>,
    statusCallback: VisionObserver,
    infoBadge: VisionObserver,
) {
    model.type(
        negationMode,
        infoBadge,
        statusCallback)
}
