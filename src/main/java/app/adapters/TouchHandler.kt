/*
 * One touch listener class serves several screens, with kind choosing the flag to drive. Kinds 0,
 * 2 and 3 set a page flag on the activity of a SubscriptionAdapter; kind 1 sets isAutoScrolling on
 * the LifeTimeFreeOfferActivity host of a MultiTypeAdapter. In each case a finger-down sets the
 * flag false and an up or cancel sets it true, so the flag is false only while a finger is down.
 * target must have the type the kind expects, or the cast throws ClassCastException.
 */
package app.adapters

import android.view.MotionEvent
import android.view.View
import valrovel.com.mindset_achieveyourgoals.remove_ads.LifeTimeFreeOfferActivity

class TouchHandler(
    val kind: Int,
    val target: Any
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val action: Int = event.action
                val holder = (target as SubscriptionAdapter).activity
                // Other actions such as ACTION_MOVE change nothing, so during a drag the flag
                // keeps the false set by ACTION_DOWN.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        // ACTION_CANCEL is treated like a lift, so the flag is restored even when
                        // a parent takes over the gesture.
                        holder.isLearnEssentialPage = true
                    }
                } else {
                    holder.isLearnEssentialPage = false
                }
                // Returning true consumes the event, so the view's own touch handling does not run
                // for it.
                return true
            }

            1 -> {
                val action: Int = event.action
                // Kind 1 expects a MultiTypeAdapter, not a SubscriptionAdapter, and its host must
                // be a LifeTimeFreeOfferActivity.
                val adapter = target as MultiTypeAdapter

                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        (adapter.host as LifeTimeFreeOfferActivity).isAutoScrolling = true
                    }
                } else {
                    (adapter.host as LifeTimeFreeOfferActivity).isAutoScrolling = false
                }

                return true
            }

            2 -> {
                val action: Int = event.action
                val holder = (target as SubscriptionAdapter).activity
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        // Same down-false, up-true rule as kind 0, applied to isWhyPremiumPage.
                        holder.isWhyPremiumPage = true
                    }
                } else {
                    holder.isWhyPremiumPage = false
                }
                return true
            }

            3 -> {
                val action = event.action
                val holder = (target as SubscriptionAdapter).activity
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        // Same rule again, applied to isAllAdsPage.
                        holder.isAllAdsPage = true
                    }
                } else {
                    holder.isAllAdsPage = false
                }

                return true
            }

            else -> {
                // Kinds 4 and up (a double-tap tracker) have no caller.
                return false
            }
        }
    }
}
