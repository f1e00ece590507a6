/*
 * One click listener class serves four views on the sync screen; the mode given at construction
 * picks the action. Mode 0 opens GetSyncedDataActivity. Mode 1 validates the email and password
 * fields and starts Firebase email sign-in. Mode 2 signs out, cancels all WorkManager work and
 * resets the screen through updateUi(null). Mode 3 opens the privacy policy in a viewing app. host
 * is held as an Object and cast to SyncActivity in every mode, and modes 1 and 2 read its auth
 * field and view cache, so the host must be a SyncActivity whose onCreate has run.
 */
package valrovel.com.mindset_achieveyourgoals.sync;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.core.common.sync.SignInFailureListener;
import app.core.common.sync.SignInSuccessListener;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;
import java.util.concurrent.Executor;

import valrovel.com.mindset_achieveyourgoals.R;

import androidx.work.WorkManager;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SyncClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        // Dispatches on mode. Any value other than 0 to 3 reaches throw null, which raises a
        // NullPointerException.
        switch (this.mode) {
            case 0: //Start GetSyncedDataActivity if RecoverData is clicked
                ((SyncActivity) host).startActivity(new Intent(((SyncActivity) host).getBaseContext(), GetSyncedDataActivity.class));
                return;
            case 1:
                SyncActivity activity = (SyncActivity) this.host;
                int flag = SyncActivity.DEFAULT_FLAG;
                // The sign-in button and recover link are hidden, and the spinner shown, before
                // validation starts. On invalid input the else branch below restores the button
                // and spinner, but the recover link stays hidden.
                Button button = (Button) activity._$_findCachedViewById(R.id.signInButton);
                Intrinsics.checkNotNullExpressionValue(button, "signInButton");
                button.setVisibility(View.GONE);

                ProgressBar progressBar = (ProgressBar) activity._$_findCachedViewById(R.id.progressBar);
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                progressBar.setVisibility(View.VISIBLE);

                TextView view = (TextView) activity._$_findCachedViewById(R.id.tvRecoverData);
                Intrinsics.checkNotNullExpressionValue(view, "tvRecoverData");
                view.setVisibility(View.GONE);

                EditText editText = (EditText) activity._$_findCachedViewById(R.id.etEmail);
                Intrinsics.checkNotNullExpressionValue(editText, "etEmail");
                String str = editText.getText().toString();
                editText = (EditText) activity._$_findCachedViewById(R.id.etPassword);
                Intrinsics.checkNotNullExpressionValue(editText, "etPassword");
                String str2 = editText.getText().toString();
                boolean isvalid = true;
                if (((CharSequence) str).length() >= 8 && StringsKt.contains((CharSequence) str, '@', false)) {
                    if (((CharSequence) str2).length() < 6) {
                        editText = (EditText) activity._$_findCachedViewById(R.id.etPassword);
                        Intrinsics.checkNotNullExpressionValue(editText, "etPassword");
                        editText.setError((CharSequence) "Password is too short!");
                        isvalid = false;
                    }
                } else {
                    editText = (EditText) activity._$_findCachedViewById(R.id.etEmail);
                    Intrinsics.checkNotNullExpressionValue(editText, "etEmail");
                    editText.setError((CharSequence) "Please enter valid email.");
                    isvalid = false;
                }

                // On invalid input the sign-in button is shown again and the spinner hidden,
                // along with the field error.
                if (isvalid) {
                    FirebaseAuth auth = activity.auth;
                    if (auth == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("auth");
                        throw null;
                    }
                    // Both fields are read again here. The values equal str and str2, since
                    // nothing runs between the two reads.
                    EditText emailEditText = (EditText) activity._$_findCachedViewById(R.id.etEmail);
                    Intrinsics.checkNotNullExpressionValue(emailEditText, "etEmail");
                    String email = emailEditText.getText().toString();
                    EditText passwordEditText = (EditText) activity._$_findCachedViewById(R.id.etPassword);
                    Intrinsics.checkNotNullExpressionValue(passwordEditText, "etPassword");
                    String password = passwordEditText.getText().toString();
                    // The results arrive asynchronously through the success and failure listeners
                    // on the main thread.
                    Task<AuthResult> task = auth.signInWithEmailAndPassword(email, password);
                    // Both sign-in listeners receive the activity so they can react on it when the
                    // Task completes.
                    SignInSuccessListener<AuthResult> authResultListener = new SignInSuccessListener<>(activity);
                    task.addOnSuccessListener(authResultListener);

                    task.addOnFailureListener(new SignInFailureListener(activity));
                } else {
                    button.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
                return;
            case 2:

                SyncActivity activity2 = (SyncActivity) this.host;
                // Throws UninitializedPropertyAccessException if auth was never set.
                FirebaseAuth auth = SyncActivity.getAuth(activity2);
                auth.signOut();
                // cancelAllWork cancels every WorkManager job of the app, not only those started
                // from this screen.
                WorkManager.getInstance(activity2.activityRef).cancelAllWork();

                // updateUi with a null object passed in
                activity2.updateUi(null);
                return;
            case 3:
                // The action string is the value of Intent.ACTION_VIEW.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://studio.example/privacy-policy.html"));
                ((SyncActivity) host).startActivity(intent);
                return;
            default:
                throw null;
        }
    }

    public SyncClickListener(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }

    /**
     * Selects the action in onClick; 0 to 3 are handled.
     */
    public final int mode;
    public final Object host;
}
