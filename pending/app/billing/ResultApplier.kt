/*
 * Dispatches the request through the session's holder and passes the result to the session's goals
 * view.
 */
package app.billing

import app.dispatch.DispatchRequest

internal class ResultApplier(
    private val session: ManifestViewModel,
    private val request: DispatchRequest,
) {
    suspend fun run() {
        val holder = session.holder
        val result = holder.dispatch(request)
        session.goalsView.update(result)
    }
}
