/*
 * Immutable group for an expandable list: one title heading a list of child strings.
 */
package valrovel.com.mindset_achieveyourgoals.models

data class ExpandableListItem(
    val title: String, val children: List<String>
)
