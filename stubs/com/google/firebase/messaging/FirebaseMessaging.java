/** Stand-in for Firebase Cloud Messaging's FirebaseMessaging: topic subscriptions are only recorded. */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final Set<String> topics = new LinkedHashSet<>();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        // The task is already complete, and no request reaches a server as the real call makes.
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }

    /** Test hook: the topics subscribed to now, in subscription order. */
    public Set<String> getSubscribedTopicsForTests() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(topics));
    }
}
