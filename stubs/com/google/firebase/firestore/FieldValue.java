/** Stand-in for Firebase Firestore's FieldValue: only increment(), applied by DocumentReference.update. */
package com.google.firebase.firestore;

public class FieldValue {

    private final Number amount;

    private FieldValue(Number amount) {
        this.amount = amount;
    }

    public static FieldValue increment(long l) {
        return new FieldValue(l);
    }

    /** A field that is missing or not a number becomes the amount, as in Firestore. */
    Object applyTo(Object current) {
        if (!(current instanceof Number)) return amount;
        // Wraps on overflow; Firestore clamps to Long.MAX_VALUE or Long.MIN_VALUE.
        if (current instanceof Long && amount instanceof Long) return (Long) current + (Long) amount;
        return ((Number) current).doubleValue() + amount.doubleValue();
    }
}
