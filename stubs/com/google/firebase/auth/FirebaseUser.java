// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth, not served): the signed-in
// account, taken as given: its uid is derived from its e-mail, and the e-mail counts as verified.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public class FirebaseUser {
    private final String email;

    FirebaseUser(String email) {
        this.email = email;
    }

    public String getUid() {
        return UUID.nameUUIDFromBytes(email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    public String getEmail() {
        return email;
    }

    public boolean isEmailVerified() {
        return true;
    }

    /**
     * Refreshes nothing, where Firebase's reload fetches the account's current state from the
     * server.
     */
    public Task<Void> reload() {
        return Tasks.forResult(null);
    }
}
