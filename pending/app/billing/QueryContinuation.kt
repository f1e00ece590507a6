package app.billing

import app.ui.listeners.GoalListResultHandler

suspend fun ManifestViewModel.query(
    contribution: String,
    progressHandler: GoalListResultHandler,
    goalListOwnerIncrementHandler: GoalListResultHandler,
) {
    // Both handlers are forwarded in declared order after the contribution string.
    model.create(
        contribution,
        progressHandler,
        goalListOwnerIncrementHandler)
}
