/*
 * Restores the sync screen, where a user signs in to Firebase with email and password so their
 * data can be backed up, or signs out. onCreate loads the layout, stores the FirebaseAuth instance
 * in auth, and wires four views to SyncClickListener with modes 0 to 3. onResume and the sign-out
 * handler both go through updateUi, which switches the screen between its signed-in and signed-out
 * layouts. The activity and the listener share two things: the id-to-view cache behind
 * _$_findCachedViewById and the auth field. auth must be set in onCreate before onResume or any
 * click reads it.
 */
package valrovel.com.mindset_achieveyourgoals.sync;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashMap;

import valrovel.com.mindset_achieveyourgoals.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.FirebaseStorage;

import kotlin.jvm.internal.Intrinsics;

public final class SyncActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Reference to this activity. SyncClickListener uses it as the Context passed to
     * WorkManager.getInstance when signing out.
     */
    public final SyncActivity activityRef = this;

    /**
     * Maps view ids to views. It is created on the first lookup in _$_findCachedViewById, so it
     * stays null until a view is requested.
     */
    public HashMap _$_findViewCache;

    /**
     * Returns auth when it has been set. Otherwise it throws an
     * UninitializedPropertyAccessException naming "auth", which happens when this is called before
     * onCreate has run. The sign-out handler reads auth through this method.
     */
    public static final FirebaseAuth getAuth(SyncActivity $this) {
        FirebaseAuth firebaseAuth = $this.auth;
        if (firebaseAuth != null) {
            return firebaseAuth;
        }
        Intrinsics.throwUninitializedPropertyAccessException("auth");
        throw null;
    }

    /**
     * Assigned once in onCreate and null until then. Every reader throws
     * UninitializedPropertyAccessException instead of dereferencing null.
     */
    public FirebaseAuth auth;

    /**
     * Called when the activity is first created. This is where you should
     * do all of your normal static set up: create views, bind data to lists, and
     * so on. This method is passed a Bundle object containing the activity's
     * previous state, if that state was captured. Always followed by onStart().
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync);
        // The instance is stored before any click listener is attached, because every handler and
        // onResume read auth.
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAuth.getInstance()");
        auth = instance;

        ((TextView) this._$_findCachedViewById(R.id.tvRecoverData)).setOnClickListener(new SyncClickListener(0, this));

        ((Button) _$_findCachedViewById(R.id.signInButton)).setOnClickListener(new SyncClickListener(1, this));

        ((Button) _$_findCachedViewById(R.id.signOutButton)).setOnClickListener(new SyncClickListener(2, this));


        // Mode 3 opens the privacy policy page in a viewing app.
        TextView textView2 = (TextView) this._$_findCachedViewById(R.id.tvPrivacyPolicy);
        textView2.setOnClickListener(new SyncClickListener(3, this));
    }

    /**
     * Called when the activity comes to the foreground. Refreshes the UI
     * if a user is currently signed in.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only a signed-in user triggers a refresh here. With nobody signed in, the screen keeps
        // its layout defaults; the signed-out layout is applied only through updateUi(null) after
        // sign-out.
        FirebaseAuth auth1 = this.auth;
        if (auth1 != null) {
            FirebaseUser user = auth1.getCurrentUser();
            if (user != null) {
                this.updateUi(user);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("auth");
            throw null;
        }

    }

    /**
     * Update UI according to user current sign-in state. If null then user is not signed in to Firebase.
     *
     * @param user The details of the signed in user if any.
     */
    public final void updateUi(FirebaseUser user) {
        // Signed-out branch: shows the sign-in controls (button, recover link, email and password
        // fields) and hides the sign-out button. It does not touch the progress bar or the note
        // view.
        if (user == null) {
            // A duration of 1 equals Toast.LENGTH_LONG.
            Toast.makeText(this.getBaseContext(), "Signed Out", 1).show();

            TextView textView = (TextView) this._$_findCachedViewById(R.id.tvMsgDataNotBackedUp);
            Intrinsics.checkNotNullExpressionValue(textView, "tvMsgDataNotBackedUp");
            textView.setText(this.getString(R.string.signed_out));
            ((TextView) this._$_findCachedViewById(R.id.tvMsgDataNotBackedUp)).setTextColor(Color.parseColor("#242424"));

            Button button = (Button) this._$_findCachedViewById(R.id.signInButton);
            Intrinsics.checkNotNullExpressionValue(button, "signInButton");
            button.setVisibility(View.VISIBLE);

            button = (Button) this._$_findCachedViewById(R.id.signOutButton);
            Intrinsics.checkNotNullExpressionValue(button, "signOutButton");
            button.setVisibility(View.GONE);


            TextView view = (TextView) this._$_findCachedViewById(R.id.tvRecoverData);
            Intrinsics.checkNotNullExpressionValue(view, "tvRecoverData");
            view.setVisibility(View.VISIBLE);

            EditText editText = (EditText) this._$_findCachedViewById(R.id.etEmail);
            Intrinsics.checkNotNullExpressionValue(editText, "etEmail");
            editText.setVisibility(View.VISIBLE);

            editText = (EditText) this._$_findCachedViewById(R.id.etPassword);
            Intrinsics.checkNotNullExpressionValue(editText, "etPassword");
            editText.setVisibility(View.VISIBLE);

        } else {

            // reload() returns a Task that is not awaited. The checks below, including
            // isEmailVerified, read the user object as it stands when they run.
            user.reload();
            TextView textView2 = (TextView) this._$_findCachedViewById(R.id.note);
            Intrinsics.checkNotNullExpressionValue(textView2, "note");
            textView2.setVisibility(View.GONE);

            textView2 = (TextView) this._$_findCachedViewById(R.id.tvMsgDataNotBackedUp);
            Intrinsics.checkNotNullExpressionValue(textView2, "tvMsgDataNotBackedUp");
            // The backed-up message includes the value returned by user.getEmail().
            textView2.setText(this.getString(R.string.data_being_backed_up, user.getEmail()));
            ((TextView) this._$_findCachedViewById(R.id.tvMsgDataNotBackedUp)).setTextColor(Color.parseColor("#19A061"));

            Button button = (Button) this._$_findCachedViewById(R.id.signInButton);
            Intrinsics.checkNotNullExpressionValue(button, "signInButton");
            button.setVisibility(View.GONE);

            button = (Button) this._$_findCachedViewById(R.id.signOutButton);
            Intrinsics.checkNotNullExpressionValue(button, "signOutButton");
            button.setVisibility(View.VISIBLE);

            // Hides the spinner that the sign-in click showed, so a successful sign-in ends with
            // the spinner gone.
            ProgressBar progressBar = (ProgressBar) this._$_findCachedViewById(R.id.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            progressBar.setVisibility(View.GONE);

            TextView view2 = (TextView) this._$_findCachedViewById(R.id.tvRecoverData);
            Intrinsics.checkNotNullExpressionValue(view2, "tvRecoverData");
            view2.setVisibility(View.GONE);

            EditText editText2 = (EditText) this._$_findCachedViewById(R.id.etEmail);
            Intrinsics.checkNotNullExpressionValue(editText2, "etEmail");
            editText2.setVisibility(View.GONE);

            editText2 = (EditText) this._$_findCachedViewById(R.id.etPassword);
            Intrinsics.checkNotNullExpressionValue(editText2, "etPassword");
            editText2.setVisibility(View.GONE);

            // For an unverified email, this replaces the text and colour set above with the
            // verify-email message. It must stay after those lines or it would be overwritten.
            if (!user.isEmailVerified()) {
                ((TextView) this._$_findCachedViewById(R.id.tvMsgDataNotBackedUp)).setTextColor(Color.parseColor("#242424"));

                TextView textView3 = (TextView) this._$_findCachedViewById(R.id.tvMsgDataNotBackedUp);
                Intrinsics.checkNotNullExpressionValue(textView3, "tvMsgDataNotBackedUp");
                textView3.setText(this.getString(R.string.verify_email));
            }

        }
    }

    /**
     * Looks the id up in the cache and falls back to findViewById on a miss, storing the result. A
     * missing view is stored as null, so later lookups for it call findViewById again.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }

        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            _$_findViewCache.put(id, view);
        }

        return view;
    }

    public SyncActivity() {
        FirebaseStorage storage = FirebaseStorage.getInstance();
        Intrinsics.checkNotNullExpressionValue(storage, "FirebaseStorage.getInstance()");
        Intrinsics.checkNotNullExpressionValue(storage.getReference().child("images"), "FirebaseStorage.getInsta\u2026reference.child(\"images\")");
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }
}
