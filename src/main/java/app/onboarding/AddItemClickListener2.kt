/*
 * Handles clicks on the add-item screen by the action code fixed at construction. Action 1 copies
 * a fixed folder link to the clipboard as plain text and confirms with a long toast. Every other
 * code, 0 included, asks the activity to open its image picker.
 */
package app.onboarding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

import valrovel.com.mindset_achieveyourgoals.AddNewItemActivity

class AddItemClickListener2(private val activity: AddNewItemActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0-> {
                activity!!.pickImage()
            }
            1 -> {
                val clipboard = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("link to drive", "https://drive.google.com/drive/folders/example-folder")
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity!!.baseContext, "Link to pictures has been copied!", Toast.LENGTH_LONG).show()
            }
            else -> {
                activity!!.pickImage()
            }
        }
    }
}
