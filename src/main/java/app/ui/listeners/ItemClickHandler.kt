/*
 * One list-item click listener serves several screens, with kind choosing the behaviour. Kind 0
 * asks the user to confirm marking a goal as achieved in GoalListActivity. Kind 1 adds the tapped
 * affirmation on PickAffirmation through its manifestViewModel unless it is already pending. Any
 * other kind opens newPlayActivity for the tapped video from a VideosFragment. target is cast to
 * the type each kind expects, so a mismatch throws ClassCastException.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import app.onboarding.DialogDismissListener
import app.onboarding.ResultDispatcher
import app.goals.VideosFragment
import app.callbacks.ManifestCallback
import valrovel.com.mindset_achieveyourgoals.achieved_goals.GoalListActivity
import valrovel.com.mindset_achieveyourgoals.affirmation.PickAffirmation
import valrovel.com.mindset_achieveyourgoals.newPlayActivity
import app.onboarding.StringPair
import kotlin.jvm.internal.Ref

class ItemClickHandler(
    val kind: Int,
    val target: Any?
) : AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        when (kind) {
            0 -> {
                val activity = target as GoalListActivity

                // The tapped goal is stored on the activity before the dialog opens; the Confirm
                // listener is handed that same activity, passed in twice.
                val achievedGoals = activity.adapter.getItem(position) as String

                activity.selectedGoal = achievedGoals

                val builder = AlertDialog.Builder(activity).apply {
                    setTitle("Mark it as achieved?")

                    setMessage(achievedGoals)

                    setPositiveButton(
                        "Confirm",
                        GoalDialogClickListener(0, activity, activity)
                    )
                    setNegativeButton(
                        "Cancel",
                        DialogDismissListener(2)
                    )
                }

                builder.create().show()


            }
            1->{
                val activity = target as PickAffirmation
                activity.selectedIndex = position
                // The chosen affirmation goes under the key "affirmation" in a map passed to
                // addItem together with the number 1.
                val bundle = linkedMapOf<String, Any>()
                bundle["affirmation"] = activity.affirmationList.get(position)
                // Shared with the callback below
                val value = Ref.ObjectRef<String>()

                // The duplicate check looks for the tapped position in pendingItems, not for the
                // affirmation text.
                val isInList = activity.pendingItems.contains(activity.selectedIndex)

                val alreadyAdded = isInList
                if (alreadyAdded) {
                    val message = "Affirmation already added!"
                    // On a duplicate, the message goes into the shared ref and a toast, and
                    // addItem is not called.
                    value.element = message
                    activity.showToast(message)
                } else {
                    // The ManifestCallback receives the same ref, so it sees whatever value is
                    // placed there.
                    activity.manifestViewModel.addItem(
                        1,
                        bundle,
                        ManifestCallback(
                            activity,
                            kind = 1,
                            value = value
                        ),
                        ResultDispatcher(2, activity)
                    )
                }
            }
            else ->{
                // The adapter's item must be a StringPair; only its code is sent to the player, as
                // the "code" extra.
                val pos = parent!!.getItemAtPosition(position) as StringPair
                val fragment = target as VideosFragment

                val intent: Intent = Intent(
                    fragment.requireContext(),
                    newPlayActivity::class.java
                ).apply {
                    putExtra("code", pos.code)
                }

                // requireContext above throws if the fragment is not attached, so this branch only
                // works while the fragment is on screen.
                fragment.startActivity(intent)
            }
        }
    }
}
