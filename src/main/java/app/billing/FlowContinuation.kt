package app.billing

import androidx.fragment.app.FragmentActivity
import app.data.saveDaysDone
import app.progress.ProgressListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Launched from Java in the view model's scope: reads, and with apiLevel 1 saves, the days done through [flow]. */
class FlowContinuation(
    private val session: ManifestViewModel,
    private val handle: FragmentActivity,
    private val apiLevel: Int,
    private val updateStatusEditorialSubtitle: (String) -> Any?,
    private val warpGateUiAddr: ProgressListener,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = session.flow(handle, apiLevel, updateStatusEditorialSubtitle, warpGateUiAddr)
}

suspend fun ManifestViewModel.flow(
    handle: FragmentActivity,
    apiLevel: Int,
    updateStatusEditorialSubtitle: (String) -> Any?,
    warpGateUiAddr: ProgressListener,
) {
    // The listener is wrapped before being handed to the repository.
    val listener = ProgressListener(3, warpGateUiAddr)
    // Only the listener is wrapped, with tag 3; the activity, API level and action pass through
    // unchanged.
    withContext(Dispatchers.IO) { saveDaysDone(holder, handle, apiLevel,
        listener,
        updateStatusEditorialSubtitle) }
}
