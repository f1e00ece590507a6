package app.billing

import app.goals.ProfileStreakFunction
import app.goals.ProfileActionHandler
import app.onboarding.OnboardingAction

suspend fun ManifestViewModel.productDetails(
    undoOrbitCountChange: ProfileStreakFunction,
    refreshProfilePreviewForEdition: ProfileActionHandler,
) {
    // Both handlers are wrapped before being handed to the repository.
    val streakFunction = ProfileStreakFunction(1, undoOrbitCountChange)
    // The 1 and 5 are fixed tags; changing them changes which wrapped behaviour the repository
    // receives.
    val action = OnboardingAction(5, refreshProfilePreviewForEdition)
    // The action goes first and the streak function second, the reverse of the parameter order.
    model.local(action, streakFunction)
}
