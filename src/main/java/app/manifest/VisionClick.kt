/*
 * Routes clicks for a VisionFrag by kind. Kind 0 goes to page 3, kinds 1 and 2 finish the session
 * and show "FINISH", and any other kind steps back one vision card.
 */
package app.manifest

import android.view.View
import valrovel.com.mindset_achieveyourgoals.fragmentspack.FragmentHolder

class VisionClick(val owner: VisionFrag  , val kind : Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {

            0 -> {


                (owner.activity as FragmentHolder).goToPage(3)
            }


            1 -> {

                owner.finishSession()
                owner.binding.titleText.text = "FINISH"
            }


            2 -> {

                owner.finishSession()
                owner.binding.titleText.text = "FINISH"
            }


            else -> { owner.apply {
                // At index 0 there is no earlier card, so the click does nothing. Otherwise the
                // card is hidden, refilled and faded in.
                if (index != 0) {
                    index--
                    binding.visionCard.visibility = View.GONE
                    loadImage()
                    binding.textView.text = items[index].visionText
                    VisionFrag.fadeIn(binding.visionCard)
                }
            }

            }
        }

    }
}
