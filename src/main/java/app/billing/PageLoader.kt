/*
 * Unlike its siblings, calls the holder on the caller's own context without switching to
 * Dispatchers.IO.
 */
package app.billing


internal class PageLoader(
    private val session: ManifestViewModel,
    private val page: (String) -> Any?,
) {
    suspend fun run() {
        val holder = session.holder
        holder.readDatabase(GoalListCallback(session, 0), page)
    }
}
