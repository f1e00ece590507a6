/*
 * Works for any activity whose layout has signInButton and progressBar. If either id is missing,
 * findViewById returns null and the call throws. An exception with no message shows the text
 * "Error : null".
 */
package app.core.common.sync;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import valrovel.com.mindset_achieveyourgoals.R;

/** A refused sign-in: says why and gives the sign-in button back (both sign-in screens). */
public final class SignInFailureListener implements OnFailureListener {
    public final Activity activity;

    public SignInFailureListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception exception) {
        Toast.makeText(activity, "Error : " + exception.getMessage(), Toast.LENGTH_LONG).show();
        // The button comes back and the progress bar hides, so the user can start another sign-in.
        activity.findViewById(R.id.signInButton).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.progressBar).setVisibility(View.GONE);
    }
}
