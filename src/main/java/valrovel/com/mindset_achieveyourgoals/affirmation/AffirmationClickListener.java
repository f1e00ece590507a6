/*
 * One class serves as both the tap listener and the insert callback, told apart by kind. Kind 0
 * builds a one-entry map from the trimmed input and calls ManifestViewModel.addItem with two new
 * instances of itself: kind 5 for success and kind 6 for failure. invoke then shows whatever
 * message addItem reports.
 */
package valrovel.com.mindset_achieveyourgoals.affirmation;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.LinkedHashMap;

import app.ui.listeners.MessageRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The add-affirmation screen's taps: 0 adds the typed affirmation, 1 to 4 open the preset lists
 * (PickAffirmation id 0 to 3). As the insert's result, 5 shows the message and closes the screen,
 * 6 only shows it.
 */
public final class AffirmationClickListener implements View.OnClickListener, Function1 {
    public final NewAddAffirmation activity;
    public final int kind;

    public AffirmationClickListener(NewAddAffirmation activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            activity.startActivity(new Intent(activity, PickAffirmation.class).putExtra("id", kind - 1));
            return;
        }
        String affirmation = activity.getBinding().input.getText().toString().trim();
        // The text is trimmed first, so input of only spaces is refused too.
        if (affirmation.isEmpty()) {
            Toast.makeText(activity, "Please write an affirmation", Toast.LENGTH_SHORT).show();
            return;
        }
        // The key is the column that addItem writes for table 1.
        LinkedHashMap values = new LinkedHashMap();
        values.put("affirmation", affirmation);
        activity.manifestViewModel.addItem(1, values, new AffirmationClickListener(activity, 5), new AffirmationClickListener(activity, 6));
    }

    @Override
    public final Object invoke(Object message) {
        // runOnUiThread runs the message at once on the UI thread, and posts it when called from
        // any other thread.
        activity.runOnUiThread(new MessageRunnable(3, activity, (String) message));
        if (kind == 5) {
            // Only success closes the screen, so after a failure the typed text stays for another
            // try.
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
