package app.billing

import app.paging.PageQuery

internal class PageLoader(
    private val session: ManifestViewModel,
    private val page: PageQuery,
) {
    /**
     * Unlike its siblings, this does not switch to Dispatchers.IO.
     */
    suspend fun run() {
        val holder = session.holder
        holder.loadPage(GoalListCallback(session, 0), page)
    }
}
