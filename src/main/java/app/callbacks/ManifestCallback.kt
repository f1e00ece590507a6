/*
 * The message is stored in value at once, while the list change and the toast wait for
 * runOnUiThread. selectedIndex is read only when that runnable runs, so a selection made in
 * between marks the newer index.
 */
package app.callbacks

import kotlin.jvm.internal.Ref
import valrovel.com.mindset_achieveyourgoals.affirmation.PickAffirmation

/**
 * Success of adding a preset affirmation (kind 1): the row is marked as added, so a second tap on
 * it is refused, and the message is shown through PickAffirmation's counting toast.
 */
class ManifestCallback(val activity: PickAffirmation, val kind: Int, val value: Ref.ObjectRef<String>) : (String) -> Unit {
    override fun invoke(message: String) {
        value.element = message
        activity.runOnUiThread {
            activity.pendingItems.add(activity.selectedIndex)
            activity.showToast(message)
        }
    }
}
