/*
 * Every seven seconds it advances the pager by one when the activity's flag for this page event is
 * set, looping until the coroutine is cancelled. Reaching the last page animates there and then
 * jumps to page 1 without animation.
 */
package app.removeads.listeners

import androidx.viewpager2.widget.ViewPager2
import common.PageEvent
import valrovel.com.mindset_achieveyourgoals.remove_ads.SubscriptionActivity
import kotlinx.coroutines.delay

suspend fun pagerAutoScroll(local: ViewPager2, page: PageEvent, requireContext:SubscriptionActivity, mMaxPages: Int) {
    while (true) {
        delay(7000L)
        val nextItem = local.currentItem + 1
        if (when (page) {
                PageEvent.ONBOARDING_LESSON -> requireContext.isLearnEssentialPage
                PageEvent.WHY_PREMIUM -> requireContext.isWhyPremiumPage
                PageEvent.SUBSCRIPTION_ADS -> requireContext.isAllAdsPage
            }
        ) {
            // With mMaxPages 5 and current item 3, next is 4 ≥ 4: it animates to 4, then after 300
            // ms jumps to 1.
            if (nextItem >= mMaxPages - 1) {
                local.setCurrentItem(nextItem, true)
                delay(300L)
                local.setCurrentItem(1, false)
            } else {
                local.setCurrentItem(nextItem, true)
            }
        }

    }
}
