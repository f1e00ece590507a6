/*
 * Forwards a URI to the service's repository, suspending until it has been handled.
 */
package app.actions

import android.net.Uri

suspend fun handleUriLambda(service: ActionService, uri: Uri) {
    service.repository.handleUri(uri)
}
