/** Stand-in for Firebase Analytics' FirebaseAnalytics: events go to the debug log. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    /**
     * The context argument is ignored.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", "event " + name + " " + params);
    }

    public static class Event {
        public static final String LOGIN = "login";
        public static final String SHARE = "share";
    }

    public static class Param {
        public static final String METHOD = "method";
        public static final String CONTENT_TYPE = "content_type";
    }
}
