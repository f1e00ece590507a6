package app.billing

import app.onboarding.EditVisionBoardResultHandler

suspend fun ManifestViewModel.products(
    offerAccordingTo: String,
    ownerIncrementHandler: String,
    extraInfo: String,
    listBuilderMetrics: EditVisionBoardResultHandler,
    goalListOwnerIncrementHandler: EditVisionBoardResultHandler,
) {
    // Argument order differs from the parameters: both handlers come before ownerIncrementHandler
    // and extraInfo, so swapping strings here silently misroutes them.
    model.ready(
        offerAccordingTo,
        listBuilderMetrics,
        goalListOwnerIncrementHandler,
        ownerIncrementHandler,
        extraInfo)
}
