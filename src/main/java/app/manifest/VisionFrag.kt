/*
 * Fragment that shows vision cards, each with an image and text, and shares its current position
 * in index with VisionClick. onViewCreated fetches the fragment-scoped view model, observes
 * visions, asks the model to load them and binds the button to VisionClick kind 0. loadImage draws
 * the image for the current index, and finishSession vibrates, navigates to page 3 and shows the
 * final layout.
 */
package app.manifest

import android.content.Context
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.billing.ManifestViewModel
import com.bumptech.glide.Glide
import app.databinding.CardImageBinding
import valrovel.com.mindset_achieveyourgoals.R
import valrovel.com.mindset_achieveyourgoals.fragmentspack.FragmentHolder
import app.ui.listeners.ObserverWrapper
import app.onboarding.VisionCard

class VisionFrag : Fragment() {

    @JvmField val items = ArrayList<VisionCard>()



    lateinit var manifestViewModel : ManifestViewModel
    lateinit var binding: CardImageBinding
    @JvmField var index = 0



    companion object {
        /**
         * Makes the view fully transparent and visible, then animates alpha to 1 over 600 ms.
         * Clearing the listener stops a listener left on the view's shared animator from firing.
         */
        fun fadeIn ( ViewToAnimate : View ) {


            // initially invisible
            ViewToAnimate.alpha = 0f
            ViewToAnimate.visibility = View.VISIBLE

            // then animate the alpha to 1f
            ViewToAnimate.animate().alpha(1f).setDuration(600).setListener(null)


        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {



            manifestViewModel= viewModels<ManifestViewModel>().value
            manifestViewModel.visions.observe(viewLifecycleOwner, ObserverWrapper(7, ManifestObserver(this , 1)))
            if (isAdded && context != null) {
                requireContext()
                manifestViewModel.loadVisions(ManifestObserver(this , 0))
            }


            binding.button.setOnClickListener(VisionClick(this, 0))




    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CardImageBinding.inflate(inflater, container, false)
        return binding.root

    }


fun loadImage(){

    // Nothing loads when the fragment is detached or index is past the end of items.
    if (isAdded && context != null && index < items.size) {
        val context = requireContext()
        Glide.with(context)
            .asDrawable()
            .load(items[index].visionImageId)
            .into(binding.imageView)
    }
}





    fun finishSession() {
        if (isAdded && context != null) {
            val context = requireContext()
            // Vibrates for 400 ms when the "vibration" preference is true or unset.
            val vibrationEnabled = isAdded && context != null && requireContext().getSharedPreferences("vibration", Context.MODE_PRIVATE)
                .getBoolean("vibration", true)



            if (vibrationEnabled) {
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE))
            }

            (activity as? FragmentHolder)?.goToPage(3)
        }

        (activity as? FragmentHolder)?.goToPage(3)
        // These view changes run even when isAdded and context fail the check above.
        binding.run {
            // Hides the card rows and shows linearLayout over the faded gradient background.
            linearLayout2.visibility = View.GONE
            textView2.visibility = View.GONE
            frameLayout.background = ResourcesCompat.getDrawable(resources, R.drawable.gradient_faded, null)
            linearLayout.visibility = View.VISIBLE
        }
    }



}
