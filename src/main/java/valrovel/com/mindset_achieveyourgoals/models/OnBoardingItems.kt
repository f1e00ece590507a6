/*
 * Describes one onboarding list entry: its view type, text, selection state and original position.
 */
package valrovel.com.mindset_achieveyourgoals.models

/**
 * By default an item is unselected, not manually added, with empty text.
 */
data class OnBoardingItems(

    var viewType: Int = 0,
    var item: String = "",
    var isSelected: Boolean = false,
    var originalPosition: Int = 0,
    var isManuallyAddedItem: Boolean = false,
    var selectedItemText: String = ""
)
