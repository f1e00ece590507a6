/*
 * Drives a three-step countdown for each item of a CountdownFrag, chosen by kind. With kind 0,
 * each click vibrates and counts down. The click made at 1 advances index, resets count to 3 and
 * shows the next pair; after the last pair, it rebinds the button to kind 1 and goes to page 1.
 * Kind 1, and any other kind, only goes to page 1.
 */
package app.manifest

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import valrovel.com.mindset_achieveyourgoals.R
import valrovel.com.mindset_achieveyourgoals.fragmentspack.FragmentHolder

class CountdownClick(val owner: CountdownFrag, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {

            // Starting from 3, clicks show 2, then 1, and the third click moves on, so each item
            // takes three clicks.
            0 -> if (owner.count == 1) {
                owner.vibrate2()
                owner.index++
                owner.count = 3

                owner.binding.countText.text = owner.count.toString()

                when {
                    // Finished all items → move to next screen
                    owner.index == owner.items.size -> {
                        // The button is rebound so that later clicks skip the countdown and only
                        // navigate.
                        owner.binding.button.setOnClickListener(CountdownClick(owner, 1))

                        (owner.activity as? FragmentHolder)?.goToPage(1)

                        owner.binding.instructionText.isVisible = false
                        owner.binding.linearLayout2.isVisible = false
                        owner.binding.linearLayout.isVisible = true
                        owner.binding.frameLayout2.background = ResourcesCompat.getDrawable(
                            owner.resources,
                            R.drawable.gradient_faded,
                            null
                        )
                    }

                    // Still showing items
                    owner.index < owner.items.size -> {
                        owner.binding.firstText.text = owner.items[owner.index].first
                        owner.binding.secondText.text = owner.items[owner.index].second
                    }
                }
            } else {
                owner.vibrate2()
                owner.count--
                owner.binding.countText.text = owner.count.toString()
            }

            else -> {
                (owner.activity as FragmentHolder).goToPage(1)
            }
        }
    }
}
