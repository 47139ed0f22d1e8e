/** Stand-in for Firebase Firestore's FirebaseFirestore: an in-memory document store, see stubs/README.md. */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    /** Document path ("prod/settings/home_ads/abc") to its fields, in the order documents were first written. */
    private final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    private final List<Watch> watches = new ArrayList<>();
    private boolean writesRefused;

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    /** Test hook: forgets every document and snapshot listener. */
    public static synchronized void resetForTests() {
        instance = null;
    }

    /**
     * The settings are ignored; the store is always in memory.
     */
    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
    }

    /** Test hook: while on, every write (set, add, update, delete) fails with PERMISSION_DENIED and changes nothing, as when the rules refuse it. */
    public synchronized void refuseWritesForTests(boolean refuse) {
        writesRefused = refuse;
    }

    synchronized FirebaseFirestoreException refusal() {
        return writesRefused ? new FirebaseFirestoreException("PERMISSION_DENIED: Missing or insufficient permissions.",
                FirebaseFirestoreException.Code.PERMISSION_DENIED) : null;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    static String parentOf(String path) {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? "" : path.substring(0, slash);
    }

    static String lastSegment(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    synchronized Map<String, Object> read(String documentPath) {
        Map<String, Object> data = documents.get(documentPath);
        return data == null ? null : Mapper.copy(data);
    }

    synchronized List<DocumentSnapshot> readCollection(String collectionPath) {
        List<DocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            if (parentOf(entry.getKey()).equals(collectionPath)) {
                result.add(new QueryDocumentSnapshot(entry.getKey(), Mapper.copy(entry.getValue())));
            }
        }
        return result;
    }

    synchronized void write(String documentPath, Map<String, Object> data, boolean merge) {
        Map<String, Object> old = documents.get(documentPath);
        if (merge && old != null) {
            Mapper.merge(old, data);
        } else {
            documents.put(documentPath, data);
        }
        changed(documentPath);
    }

    /** Returns false when there is no such document. */
    synchronized boolean update(String documentPath, String field, Object value) {
        Map<String, Object> data = documents.get(documentPath);
        if (data == null) return false;
        if (value instanceof FieldValue) {
            data.put(field, ((FieldValue) value).applyTo(data.get(field)));
        } else {
            data.put(field, Mapper.toValue(value));
        }
        changed(documentPath);
        return true;
    }

    synchronized void delete(String documentPath) {
        documents.remove(documentPath);
        changed(documentPath);
    }

    /** Runs onChange now (posted to the main looper) and after each write to the watched path. */
    synchronized ListenerRegistration watch(String path, boolean collection, Runnable onChange) {
        final Watch watch = new Watch(path, collection, onChange);
        watches.add(watch);
        post(watch);
        return () -> {
            synchronized (FirebaseFirestore.this) {
                watch.active = false;
                watches.remove(watch);
            }
        };
    }

    private void changed(String documentPath) {
        for (Watch watch : watches) {
            String target = watch.collection ? parentOf(documentPath) : documentPath;
            if (target.equals(watch.path)) post(watch);
        }
    }

    private static void post(final Watch watch) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (watch.active) watch.onChange.run();
        });
    }

    private static class Watch {
        final String path;
        final boolean collection;
        final Runnable onChange;
        volatile boolean active = true;

        Watch(String path, boolean collection, Runnable onChange) {
            this.path = path;
            this.collection = collection;
            this.onChange = onChange;
        }
    }
}
