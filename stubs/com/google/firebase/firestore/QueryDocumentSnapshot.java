/** Stand-in for Firebase Firestore's QueryDocumentSnapshot: a DocumentSnapshot of a document that exists. */
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(String path, Map<String, Object> data) {
        super(path, data);
    }
}
