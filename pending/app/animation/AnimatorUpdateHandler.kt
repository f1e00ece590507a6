package app.animation

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView

import com.google.android.gms.internal.play_billing.f0
import com.google.android.material.appbar.AppBarLayout

import drawables.BackgroundDrawable
import effects.AnimationTarget
import views.ContentWrapper

import valrovel.com.mindset_achieveyourgoals.utils.SemiCircleArcProgressBar

/**
 * The type code picks the owner and target casts: 0 is app bar with drawable, 1 is animation
 * target, anything else is label with arc bar.
 */
class AnimatorUpdateHandler(private val owner: Any, private val type: Int, private val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animator = animation

        when (type) {
            0 -> {
                val layout = this.owner as AppBarLayout
                val drawable = this.target as BackgroundDrawable

                // The same animated fraction drives both the target drawable and the layout's own
                // background when that is also a BackgroundDrawable.
                val i = animator.animatedValue as Float
                drawable.applyValue(i)
                val background = layout.i0
                if (background is BackgroundDrawable) {
                    background.applyValue(i)
                }

                // Any registered listener is rejected on the first element
                val iterator = layout.e0.iterator()
                if (iterator.hasNext()) {
                    throw f0.d(iterator)
                }
            }
            1 -> {
                // Only the parent of the wrapped view is redrawn; the animated value itself is not
                // read here.
                var circleImageView = owner as AnimationTarget
                var glass = circleImageView.delegate as ContentWrapper
                val parent = glass.view.parent as View
                parent.invalidate()
            }
            else -> {
                val label = this.owner as TextView
                val progressBar = this.target as SemiCircleArcProgressBar

                // The animator must yield Int values, for example 0 to 100, so the label text and
                // the bar percent stay equal.
                val progress = animator.animatedValue as Int

                label.text = progress.toString()
                progressBar.setPercent(progress)
            }
        }
    }
}
