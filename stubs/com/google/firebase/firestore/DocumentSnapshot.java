/** Stand-in for Firebase Firestore's DocumentSnapshot: a copy of one stored document, see stubs/README.md. */
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {

    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public String getId() {
        return FirebaseFirestore.lastSegment(path);
    }

    public boolean exists() {
        return data != null;
    }

    /** The document's fields (numbers as Long or Double), or null when it does not exist. */
    public Map<String, Object> getData() {
        return data == null ? null : Mapper.copy(data);
    }

    /**
     * Unlike Firestore, "a.b" is read as one key, not a nested path.
     */
    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : Mapper.toObject(data, valueType);
    }
}
