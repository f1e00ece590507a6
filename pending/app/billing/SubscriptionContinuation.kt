/*
 * Passes the base plan to the model's servicePassport call, then both handlers, then offerId and
 * offerToken.
 */
package app.billing

import app.onboarding.EditGoalResultHandler

suspend fun ManifestViewModel.subscription(
    basePlanId: String,
    offerId: String,
    offerToken: String,
    swipeViewGoalId: EditGoalResultHandler,
    context: EditGoalResultHandler,
) {
    model.servicePassport(basePlanId,
        swipeViewGoalId,
        context,
        offerId,
        offerToken)
}
