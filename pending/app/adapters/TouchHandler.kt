package app.adapters

import android.view.MotionEvent
import android.view.View
import app.input.DoubleTapTracker
import valrovel.com.mindset_achieveyourgoals.remove_ads.LifeTimeFreeOfferActivity

/**
 * Cases 0 to 3 hold a flag off while a finger is down and turn it back on at up or cancel; they
 * return true and so consume the whole gesture.
 */
class TouchHandler(
    val kind: Int,
    val target: Any
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val action: Int = event.action
                val holder = (target as LifetimeAdapter).holder
                // A move event leaves the flag as it is; only down, up and cancel change it.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        holder.showLessonPage = true
                    }
                } else {
                    holder.showLessonPage = false
                }
                return true
            }

            1 -> {
                val action: Int = event.action
                val adapter = target as AffirmationAdapter

                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        (adapter.host as LifeTimeFreeOfferActivity).autoScrolling = true
                    }
                } else {
                    (adapter.host as LifeTimeFreeOfferActivity).autoScrolling = false
                }

                return true
            }

            2 -> {
                val action: Int = event.action
                val holder = (target as LifetimeAdapter).holder
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        holder.showWhyPage = true
                    }
                } else {
                    holder.showWhyPage = false
                }
                return true
            }

            3 -> {
                val action = event.action
                val holder = (target as LifetimeAdapter).holder
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        holder.showAdsPage = true
                    }
                } else {
                    holder.showAdsPage = false
                }

                return true
            }

            else -> {
                val dto = target as DoubleTapTracker
                if (event.action == MotionEvent.ACTION_UP) {
                    val diff = System.currentTimeMillis() - dto.lastTapTime
                    // An up within 0 to 300 ms of the last one keeps armed as it was; a slower
                    // one, or a clock going backwards, disarms first, so handleTap sees whether
                    // this is a quick second tap.
                    if (diff in 0..300) {

                    } else {
                        dto.armed = false
                    }

                    dto.handleTap()
                    // After each tap the tracker is re-armed and timed from now, ready for the
                    // next tap.
                    dto.armed = true
                    dto.lastTapTime = System.currentTimeMillis()
                }

                return false
            }
        }
    }
}
