/** Stand-in for FirebaseUI Auth's FirebaseUiException. */
package com.firebase.ui.auth;

public class FirebaseUiException extends Exception {

    /**
     * The code is dropped here, unlike in FirebaseUI.
     */
    public FirebaseUiException(int code, String message) {
        super(message);
    }
}
