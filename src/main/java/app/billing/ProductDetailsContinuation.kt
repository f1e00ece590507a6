package app.billing

import app.goals.ProfileStreakFunction
import app.goals.ProfileActionHandler
import app.data.ProfileQuery
import app.onboarding.ResultDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launched from Java in the view model's scope: reads the profile and streak through [productDetails]. */
class ProductDetailsContinuation(
    private val session: ManifestViewModel,
    private val undoOrbitCountChange: ProfileStreakFunction,
    private val refreshProfilePreviewForEdition: ProfileActionHandler,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = session.productDetails(undoOrbitCountChange, refreshProfilePreviewForEdition)
}

suspend fun ManifestViewModel.productDetails(
    undoOrbitCountChange: ProfileStreakFunction,
    refreshProfilePreviewForEdition: ProfileActionHandler,
) {
    // Both handlers are wrapped before being handed to the repository.
    val streakFunction = ProfileStreakFunction(1, undoOrbitCountChange)
    // The 1 and 5 are fixed tags; changing them changes which wrapped behaviour the repository
    // receives.
    val action = ResultDispatcher(5, refreshProfilePreviewForEdition)
    // The action goes first and the streak function second, the reverse of the parameter order.
    ProfileQuery(holder, action, streakFunction, null).run()
}
