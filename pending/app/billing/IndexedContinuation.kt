package app.billing

import app.ui.progress.ProgressCallback

suspend fun ManifestViewModel.indexed(
    index: Int,
    setInputField: ProgressCallback,
    timelineConfigSpec: ProgressCallback,
) {
    // The index moves from first parameter to last argument.
    model.units(
        setInputField,
        timelineConfigSpec,
        index)
}
