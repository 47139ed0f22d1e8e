/** Stand-in for Firebase Auth's FirebaseUser: fixed details given by FirebaseAuth.signInForTests. */
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String uid;
    private final String email;
    private final String displayName;
    private final String phoneNumber;
    private final boolean emailVerified;

    FirebaseUser(String uid, String email, String displayName, String phoneNumber, boolean emailVerified) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
        this.emailVerified = emailVerified;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** No photo in the stand-in. */
    public Uri getPhotoUrl() {
        return null;
    }

    /**
     * Fixed at sign-in; the library's value can change once the user verifies and the account is
     * reloaded.
     */
    public boolean isEmailVerified() {
        return emailVerified;
    }

    /** Sends nothing: logs and succeeds. */
    public Task<Void> sendEmailVerification() {
        Log.d("FirebaseAuth", "sendEmailVerification to " + email);
        return Tasks.forResult(null);
    }
}
