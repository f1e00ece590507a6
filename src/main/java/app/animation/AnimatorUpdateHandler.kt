/*
 * On each animation frame, reads the animator's current value as an Int and shows it both as the
 * label's text and as the arc bar's percent, so the two stay in step. The type field is never
 * checked: every value falls into the single else branch.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView

import valrovel.com.mindset_achieveyourgoals.utils.SemiCircleArcProgressBar

/**
 * Type 2: the label and the arc bar follow the animated value (types 0 and 1 were library
 * internals).
 */
class AnimatorUpdateHandler(private val owner: Any, private val type: Int, private val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animator = animation

        when (type) {
            else -> {
                val label = this.owner as TextView
                val progressBar = this.target as SemiCircleArcProgressBar

                // The animator must produce Int values, as ValueAnimator.ofInt does; a float
                // animator would make this cast throw.
                val progress = animator.animatedValue as Int

                label.text = progress.toString()
                progressBar.setPercent(progress)
            }
        }
    }
}
