package app.onboarding2

import valrovel.com.mindset_achieveyourgoals.models.OnBoardingVisionBoard
import valrovel.com.mindset_achieveyourgoals.newOnboarding.OnBoardingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Gathers every vision board image, from URIs and from drawables, into one list and passes it once
 * to the view model.
 */
suspend fun OnBoardingActivity.loadVisionBoardImages(concurrentSavesScope: CoroutineScope) {
    // Filled from each IO task's own list once its group finishes, so images keep board order.
    val receivedArrayBitmaps = ArrayList<Any>()
    // Boards without an imageURI are skipped.
    val receivedList = onboardingData.visionBoardArrayList?.mapNotNull { it.imageURI } ?: emptyList()
    // Drawable ids of 0 mean the board has no drawable
    val obj = onboardingData.visionBoardArrayList?.mapNotNull { board: OnBoardingVisionBoard -> board.image.takeIf { it != 0 } } ?: emptyList()

    // Process each URI in parallel and wait for completion
    receivedList.map { imageUri ->
        concurrentSavesScope.async(Dispatchers.IO) {
            val part = ArrayList<Any>()
            SaveImageCoroutine(this@loadVisionBoardImages, imageUri, part, null).invoke(this, null)
            part
        }
    }.awaitAll().forEach { receivedArrayBitmaps.addAll(it) }

    // Drawables are loaded only after all URI saves finish, so their images are added after the
    // URI ones.
    obj.map { drawableId ->
        concurrentSavesScope.async(Dispatchers.IO) {
            val part = ArrayList<Any>()
            LoadDrawableCoroutine(this@loadVisionBoardImages, drawableId, part, null).invoke(this, null)
            part
        }
    }.awaitAll().forEach { receivedArrayBitmaps.addAll(it) }

    // Now call completion once with all images
    manifestViewModel.fetchCheckListKotlin(receivedArrayBitmaps,
        resultCallback = VisionBoardCallback(3, this@loadVisionBoardImages),
        failureCallback = VisionBoardCallback(4, this@loadVisionBoardImages)
    )

}
