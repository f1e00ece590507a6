/*
 * Forwards a URI and its input event to the service's repository, suspending until handled.
 */
package app.actions

import android.net.Uri
import android.view.InputEvent

suspend fun handleInputEventLambda(service: ActionService, uri: Uri, event: InputEvent) {
    service.repository.handleInputEvent(uri, event)
}
