package app.billing

/**
 * Starts the repository connection; the repository does the work on the IO dispatcher.
 */
suspend fun ManifestViewModel.connect(statusHash: (Any?) -> Unit) {
    // The receiver is wrapped with the constant 4; statusHash is passed on unchanged.
    model.removing(ViewModelCallback(this, 4), statusHash)
}
