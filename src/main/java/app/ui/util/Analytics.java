package app.ui.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Share, sign-in and link events sent to Firebase Analytics.
 */
public class Analytics {

    /**
     * method is the app or way shared to, contentType what was shared ("game", "news").
     */
    public static void logShare(Context context, String method, String contentType) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.METHOD, method);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        // Uses the predefined share event and parameters, so reports can group shares by method
        // and content type.
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SHARE, bundle);
    }

    /**
     * method is the sign-in provider.
     */
    public static void logSignIn(Context context, String method) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.METHOD, method);
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
    }

    /**
     * Logs that a link was opened; it does not open it.
     */
    public static void logOpenUrl(Context context, String url) {
        Bundle bundle = new Bundle();
        // A custom event and parameter name, not a predefined one; renaming either starts a
        // separate event in the reports.
        bundle.putString("url", url);
        FirebaseAnalytics.getInstance(context).logEvent("open_url", bundle);
    }
}
