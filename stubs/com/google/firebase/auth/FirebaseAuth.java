/** Stand-in for Firebase Auth's FirebaseAuth: nobody is signed in unless a test calls signInForTests. */
package com.google.firebase.auth;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    /**
     * Needs no FirebaseApp; Firebase throws IllegalStateException before one is initialized.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /** Test hook: signs in a user with these details and returns it (displayName and phoneNumber may be null). */
    public FirebaseUser signInForTests(String uid, String email, String displayName, String phoneNumber,
                                       boolean emailVerified) {
        currentUser = new FirebaseUser(uid, email, displayName, phoneNumber, emailVerified);
        return currentUser;
    }
}
