// Stand-in for com.google.firebase.auth.FirebaseAuth (not served): a plain sign-in. Signing in with
// an e-mail and a password (which the app has checked) succeeds and makes that e-mail the current
// user, kept in the app's preferences until signOut; a password-reset request completes. Tasks
// complete at once; their listeners run on the main thread.
package com.google.firebase.auth;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StandInApplication;

public final class FirebaseAuth {
    private static final String EMAIL = "email";

    private final SharedPreferences prefs;

    private FirebaseAuth(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static FirebaseAuth getInstance() {
        return new FirebaseAuth(StandInApplication.get().getSharedPreferences("firebase_auth_stand_in", 0));
    }

    public FirebaseUser getCurrentUser() {
        String email = prefs.getString(EMAIL, null);
        return email == null ? null : new FirebaseUser(email);
    }

    /**
     * The password is not used, so any password signs in, where Firebase Auth fails the task on a
     * wrong one.
     */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        prefs.edit().putString(EMAIL, email).apply();
        FirebaseUser user = new FirebaseUser(email);
        return Tasks.forResult(() -> user);
    }

    /**
     * No e-mail is sent, where Firebase Auth mails a reset link to the address.
     */
    public Task<Void> sendPasswordResetEmail(String email) {
        return Tasks.forResult(null);
    }

    public void signOut() {
        prefs.edit().remove(EMAIL).apply();
    }
}
