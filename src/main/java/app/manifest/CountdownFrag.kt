/*
 * Fragment that shows one text pair at a time with a click countdown; CountdownClick reads and
 * changes its items, index and count. binding is set in onCreateView, which runs before
 * onViewCreated, and reading it earlier throws because it is lateinit. Card data arrives through
 * CardObserver instances.
 */
package app.manifest

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.billing.ManifestViewModel
import app.viewbinding.CardBinding
import app.ui.listeners.ObserverWrapper

class CountdownFrag : Fragment() {

    @JvmField val items = ArrayList<TextPair>()
    var index = 0
    lateinit var binding: CardBinding

    /**
     * Clicks remaining for the current item; CountdownClick resets it to 3 after each item.
     */
    var count = 3

    lateinit var manifestViewModel: ManifestViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // viewModels() gives a ViewModel scoped to this fragment, and reading value creates or
        // fetches it at once.
        manifestViewModel= viewModels<ManifestViewModel>().value
        // The kind 1 observer is registered on cards with the view's lifecycle as owner; the kind 0 one is handed
        // to loadCards.
        manifestViewModel.cards.observe(viewLifecycleOwner, ObserverWrapper(6, CardObserver(this ,  1)))
        manifestViewModel.loadCards(CardObserver(this ,  0))


    }







    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CardBinding.inflate(inflater, container, false)
        return binding.root
    }


    @RequiresApi(Build.VERSION_CODES.O)
    fun vibrate2() {
        if (isAdded && context != null) {
            val context = requireContext()
            val shared = requireContext().getSharedPreferences("vibration", Context.MODE_PRIVATE)
            if (shared.getBoolean("vibration", true)) {
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE))
            }
        }
    }

}
