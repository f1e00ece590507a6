package app.billing

import androidx.fragment.app.FragmentActivity
import app.onboarding.OnboardingAction
import app.progress.ProgressListener

suspend fun ManifestViewModel.flow(
    handle: FragmentActivity,
    apiLevel: Int,
    updateStatusEditorialSubtitle: OnboardingAction,
    warpGateUiAddr: ProgressListener,
) {
    // The listener is wrapped before being handed to the repository.
    val listener = ProgressListener(3, warpGateUiAddr)
    // Only the listener is wrapped, with tag 3; the activity, API level and action pass through
    // unchanged.
    model.counterSyntheticLambdas(handle, apiLevel,
        updateStatusEditorialSubtitle,
        listener)
}
