/*
 * Handles clicks for an affirmations screen, chosen by kind. With kind 0, each click lowers the
 * number shown in subtitleText. When that number would reach zero, the fragment's pendingIndex
 * moves to the next entry of items and the count restarts from repeatCount. Once every entry has
 * been passed, the screen switches to its finished state and the holder activity goes to page 2.
 * Any other kind only goes to page 2.
 */
package app.manifest

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import valrovel.com.mindset_achieveyourgoals.R
import valrovel.com.mindset_achieveyourgoals.fragmentspack.AffirmationsFrag
import valrovel.com.mindset_achieveyourgoals.fragmentspack.FragmentHolder

class AffirmationsClick(val frag: AffirmationsFrag, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {

            0 -> {
                // The counter exists only in the view text, so it must parse as an Int. For
                // example, "3" becomes 2 and is shown, while "1" becomes 0 and advances to the
                // next entry.
                val value = frag.binding.subtitleText.text.toString().toInt() - 1
                if (value > 0) {
                    frag.binding.subtitleText.text = value.toString()
                } else {
                    frag.pendingIndex++

                    if (frag.pendingIndex == frag.items.size) {
                        frag.binding.titleText.text = "Wohoo! all done...\neverything manifests at the perfect time."
                        frag.binding.cardView.isEnabled = false
                        frag.binding.subtitleText.text = "Done"

                        if (frag.isAdded && frag.context != null) {
                            val context = frag.requireContext()

                            // Vibrates only when the "vibration" preference is true; a missing
                            // preference counts as true.
                            val canVibrate = frag.isAdded && frag.context != null &&
                                    frag.requireContext().getSharedPreferences("vibration", 0)
                                        .getBoolean("vibration", true)

                            if (canVibrate) {
                                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                                vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE))
                            }
                        }

                        (frag.activity as? FragmentHolder)?.goToPage(2)
                        frag.binding.contentLayout.isVisible = true
                        frag.binding.footerLayout.isVisible = false
                        frag.binding.overlayFrame.background =
                            ResourcesCompat.getDrawable(frag.resources, R.drawable.gradient_faded, null)
                        frag.binding.captionText.isGone = true
                        return
                    }

                    frag.binding.titleText.text = frag.items[frag.pendingIndex] as CharSequence
                    frag.binding.subtitleText.text = frag.repeatCount.toString()
                }
            }

            else -> {
                (frag.activity as FragmentHolder).goToPage(2)
            }
        }
    }
}
