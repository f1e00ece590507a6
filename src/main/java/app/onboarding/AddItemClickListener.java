/*
 * Validates and saves a new item from one of three add screens in AddNewItemActivity. The kind
 * chosen at construction picks the screen: 0 is an affirmation, 1 is a titled video link, and any
 * other kind is an image with vision text. Each valid branch writes its values into the activity's
 * manifestParams and only then calls saveManifest with a number for that branch. Invalid input
 * only shows a toast and saves nothing.
 */
package app.onboarding;

import android.view.View;
import android.widget.Toast;

import app.databinding.EditDialogBinding;
import app.databinding.VisionBoardBinding;
import androidx.viewbinding.ViewBinding;
import kotlin.text.StringsKt;
import valrovel.com.mindset_achieveyourgoals.AddNewItemActivity;

public final class AddItemClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Holds an EditDialogBinding or a VisionBoardBinding. It is cast according to kind, so a kind
     * that doesn't match the binding type throws ClassCastException on click.
     */
    public final ViewBinding data;
    public final AddNewItemActivity activity;

    @Override
    public final void onClick(View view) {
        ViewBinding binding = this.data;
        AddNewItemActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                EditDialogBinding dialogBinding = (EditDialogBinding) binding;
                // The name is trimmed before the empty check, so input of only spaces is refused,
                // but the untrimmed text is what gets stored.
                if (StringsKt.trim((CharSequence) dialogBinding.nameInput.getText().toString()).toString().equals("")) {
                    Toast.makeText(activity, "Affirmation can't be empty", 0).show();
                } else {
                    activity.manifestParams.put("affirmation", dialogBinding.nameInput.getText().toString());
                    activity.saveManifest(1);
                }
                return;
            }
            case 1: {
                EditDialogBinding dialogBinding = (EditDialogBinding) binding;
                // Unlike kind 0, neither field is trimmed here, so text made only of spaces passes
                // this check.
                if (dialogBinding.nameInput.getText().toString().equals("") || dialogBinding.valueInput.getText().toString().equals("")) {
                    Toast.makeText(activity, "Uh-Oh! You forgot to fill up one of the fields!", 0).show();
                } else {
                    activity.manifestParams.put("videoTitle", dialogBinding.nameInput.getText().toString());
                    String link = dialogBinding.valueInput.getText().toString();
                    String videoCode;
                    String query = StringsKt.substringBefore(link, '&', link);
                    // Takes the value after the first '=' (before any '&') when a v= parameter is present; other links use their last path segment, without any query
                    if (query.contains("v=") && !link.equals(StringsKt.substringAfter(query, '=', query))) {
                        // Example: a link ending in watch?v=abc&t=1 gives a query ending in v=abc,
                        // and the text after its first '=' is abc.
                        videoCode = StringsKt.substringAfter(query, '=', query);
                    } else {
                        // Example: host/abc?t=1 loses its query and becomes host/abc. Reversed,
                        // that is cba/tsoh; the part before the first '/' is cba, and reversing it
                        // back gives abc. A link with no '/' keeps the whole text before '?'.
                        String reversed = new StringBuilder(StringsKt.substringBefore(link, '?', link)).reverse().toString();
                        String reversedCode = StringsKt.substringBefore(reversed, '/', reversed);
                        videoCode = new StringBuilder(reversedCode).reverse().toString();
                    }
                    activity.manifestParams.put("videoCode", videoCode);
                    activity.saveManifest(3);
                }
                return;
            }
            default: {
                if (activity.imageUri == null) {
                    Toast.makeText(activity, "Please select a picture", 0).show();
                } else {
                    // Only the presence of imageUri is checked; the stored path is built from
                    // savedImagePath and fileTimestamp, so /p and 17 give /p/17.jpg.
                    activity.manifestParams.put("imageUri", activity.savedImagePath + "/" + activity.fileTimestamp + ".jpg");
                    activity.manifestParams.put("visionText", ((VisionBoardBinding) binding).visionInput.getText().toString());
                    activity.saveManifest(2);
                }
                return;
            }
        }
    }

    public AddItemClickListener(EditDialogBinding binding, AddNewItemActivity activity, int kind) {
        this.kind = kind;
        this.data = binding;
        this.activity = activity;
    }

    /**
     * Always builds the image branch: kind is fixed at 2, which falls to the default case.
     */
    public AddItemClickListener(AddNewItemActivity activity, VisionBoardBinding binding) {
        this.kind = 2;
        this.activity = activity;
        this.data = binding;
    }
}
