/*
 * Immutable count paired with its last update date, stored as text.
 */
package valrovel.com.mindset_achieveyourgoals.models

data class UniverseData(
    val count: Int,
    val lastUpdateDate: String
)
