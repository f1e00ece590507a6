/*
 * Changes measuring only: every height spec becomes AT_MOST with a huge size, so the list measures
 * all its rows instead of fitting its parent.
 */
package valrovel.com.mindset_achieveyourgoals.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.ExpandableListView

/** An ExpandableListView inside a scrolling screen: it takes the full height of its rows. */
class NonScrollableExpandableListView(context: Context, attrs: AttributeSet?) : ExpandableListView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Int.MAX_VALUE shr 2 fits in a MeasureSpec's 30 size bits; the top two bits hold the
        // mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
