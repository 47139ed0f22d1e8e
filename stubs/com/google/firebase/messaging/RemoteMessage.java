/** Stand-in for Firebase Cloud Messaging's RemoteMessage: a test builds one with RemoteMessage.Builder. */
package com.google.firebase.messaging;

import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    private RemoteMessage(String from, Map<String, String> data, Notification notification) {
        this.from = from;
        this.data = data;
        this.notification = notification;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** Null when the message has no notification part. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }

    /** Test hook: builds a message; a notification part is added only when setNotificationBodyForTests is called. */
    public static class Builder {

        private final String from;
        private final Map<String, String> data = new LinkedHashMap<>();
        private Notification notification;

        /** Unlike the real Builder (whose argument is the recipient), the argument is the sender that getFrom() returns. */
        public Builder(String from) {
            this.from = from;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public Builder setNotificationBodyForTests(String body) {
            notification = new Notification(body);
            return this;
        }

        public RemoteMessage build() {
            // Built messages share this map, so later addData calls change them, unlike the real
            // build(), which copies the data.
            return new RemoteMessage(from, data, notification);
        }
    }
}
