package listeners

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import valrovel.com.mindset_achieveyourgoals.remove_ads.SubscriptionActivity

/**
 * Endless carousel over a list padded with a copy of its last item in front and of its first at
 * the end: on settling on a copy it jumps, without animation, to the real item. With
 * showIndicator, the subscription screen's dot indicator follows the real position.
 */
class PagerInfiniteScroll(
    private val pager: ViewPager2,
    private val paddedCount: Int,
    private val showIndicator: Boolean,
    private val activity: Activity
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (showIndicator && position in 1..paddedCount - 2) {
            (activity as? SubscriptionActivity)?.binding?.indicator?.animatePageSelected(position - 1)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state != ViewPager2.SCROLL_STATE_IDLE) return
        when (pager.currentItem) {
            0 -> pager.setCurrentItem(paddedCount - 2, false)
            paddedCount - 1 -> pager.setCurrentItem(1, false)
        }
    }
}
