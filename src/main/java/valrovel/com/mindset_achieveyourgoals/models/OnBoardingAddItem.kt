/*
 * Groups a layout, an adapter and two error message strings into one record, each nullable and
 * defaulting to null.
 */
package valrovel.com.mindset_achieveyourgoals.models

import androidx.constraintlayout.widget.ConstraintLayout
import app.adapters.OnBoardingAdapter

data class OnBoardingAddItem(
    var subLayout: ConstraintLayout? = null,
    var adapter: OnBoardingAdapter? = null,
    var errorMessage: String? = null,
    var lengthErrorMessage: String? = null,
)
