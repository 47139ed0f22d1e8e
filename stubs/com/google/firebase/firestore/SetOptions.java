/** Stand-in for Firebase Firestore's SetOptions: only merge(). */
package com.google.firebase.firestore;

public final class SetOptions {

    private static final SetOptions MERGE = new SetOptions(true);

    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    /** set(data, merge()) writes the given fields (nested maps merged) and keeps the others. */
    public static SetOptions merge() {
        return MERGE;
    }
}
