/*
 * Copies a tapped affirmation into the edit dialog's name field. When a list row is clicked, the
 * string at that position in the activity's affirmationList becomes the input text.
 */
package app.onboarding;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.databinding.EditDialogBinding;

import java.util.ArrayList;

import valrovel.com.mindset_achieveyourgoals.AddNewItemActivity;

public final class AffirmationClickListener implements AdapterView.OnItemClickListener {
    public final EditDialogBinding binding;
    public final AddNewItemActivity activity;

    public AffirmationClickListener(EditDialogBinding binding, AddNewItemActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        int i = AddNewItemActivity.defaultValue;
        TextView textView = this.binding.nameInput;
        ArrayList arrayList = this.activity.affirmationList;
        // affirmationList must be assigned before any click arrives, or an uninitialized-property
        // exception is thrown. The adapter's positions must match this list's indices, or get
        // fails or returns the wrong entry.
        if (arrayList == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("affirmationList");
            throw null;
        }
        textView.setText((CharSequence) arrayList.get(position));
    }
}
