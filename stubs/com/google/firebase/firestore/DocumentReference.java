/** Stand-in for Firebase Firestore's DocumentReference: a document path in the in-memory store, see stubs/README.md. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public String getId() {
        return FirebaseFirestore.lastSegment(path);
    }

    public Task<Void> set(Object data) {
        if (firestore.refusal() != null) return Tasks.forException(firestore.refusal());
        firestore.write(path, Mapper.toMap(data), false);
        return Tasks.forResult(null);
    }

    public Task<Void> set(Object data, SetOptions options) {
        if (firestore.refusal() != null) return Tasks.forException(firestore.refusal());
        firestore.write(path, Mapper.toMap(data), options.merge);
        return Tasks.forResult(null);
    }

    /** Like Firestore, fails with NOT_FOUND when the document does not exist. */
    public Task<Void> update(String field, Object value) {
        if (firestore.refusal() != null) return Tasks.forException(firestore.refusal());
        if (firestore.update(path, field, value)) return Tasks.forResult(null);
        return Tasks.forException(new FirebaseFirestoreException(
                "No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND));
    }

    public Task<Void> delete() {
        if (firestore.refusal() != null) return Tasks.forException(firestore.refusal());
        firestore.delete(path);
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        // Reads never fail here, even while writes are refused; a missing document gives a
        // snapshot whose exists() is false.
        return Tasks.forResult(new DocumentSnapshot(path, firestore.read(path)));
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        // The listener's error argument is always null here.
        return firestore.watch(path, false,
                () -> listener.onEvent(new DocumentSnapshot(path, firestore.read(path)), null));
    }
}
