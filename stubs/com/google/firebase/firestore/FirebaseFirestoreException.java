/** Stand-in for Firebase Firestore's FirebaseFirestoreException. */
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {

    public enum Code {
        NOT_FOUND,
        PERMISSION_DENIED
    }

    /**
     * Unlike Firestore, the code is discarded.
     */
    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
    }
}
