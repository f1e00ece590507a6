/*
 * Forwards to the model's wallpaper call, passing durabilityLevel ahead of
 * vectorWallpaperPreviewViewModel.
 */
package app.billing

import app.lists.ListResultHandler

suspend fun ManifestViewModel.list(
    quizCallback: MutableList<Any?>,
    vectorWallpaperPreviewViewModel: ListResultHandler,
    durabilityLevel: ListResultHandler,
) {
    model.wallpaper(quizCallback, durabilityLevel, vectorWallpaperPreviewViewModel)
}
