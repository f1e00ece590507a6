/*
 * Queries state for the request through the session's holder and passes the result to the
 * affirmations view.
 */
package app.billing

import app.dispatch.DispatchRequest

internal class StateApplier(
    private val session: ManifestViewModel,
    private val request: DispatchRequest,
) {
    suspend fun run() {
        val holder = session.holder
        val result = holder.queryState(request)
        session.affirmationsView.update(result)
    }
}
