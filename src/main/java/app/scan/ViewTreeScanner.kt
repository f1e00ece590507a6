/*
 * Produces a lazy sequence that starts with the given view and, when that view is a ViewGroup,
 * continues with all of its descendants.
 */
package app.scan

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

internal class ViewTreeScanner(
    private val view: View,
) {
    fun scan(): Sequence<View> = sequence {
        yield(view)
        // A view that is not a ViewGroup yields a sequence with just that one view.
        if (view is ViewGroup) yieldAll(view.descendants)
    }
}
