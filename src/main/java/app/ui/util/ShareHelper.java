package app.ui.util;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.firestore.FieldValue;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentania.dt11.app.d.DatabasePaths;
import com.zentania.dt11.app.models.HomeAd;

import java.util.List;

/**
 * Sharing text to other apps, opening an installed app, raising a version number in the
 * flavour's settings document and reading the stored home ads.
 */
public class ShareHelper {

    private static ShareHelper instance;

    public static ShareHelper getInstance() {
        if (instance == null)
            instance = new ShareHelper();
        return instance;
    }

    /**
     * Shares to the one app with the given package, or through the chooser when the package is
     * null.
     */
    public void share(Context context, String packageName, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (packageName != null) {
            // The app must be installed and accept text/plain, otherwise startActivity throws
            // ActivityNotFoundException.
            intent.setPackage(packageName);
            context.startActivity(intent);
        } else {
            // The subject doubles as the chooser's title.
            context.startActivity(Intent.createChooser(intent, subject));
        }
    }

    public void share(Context context, String subject, String text) {
        share(context, null, subject, text);
    }

    public void shareText(Context context, String subject, String text) {
        share(context, null, subject, text);
    }

    public void shareToPackage(Context context, String packageName, String subject, String text) {
        share(context, packageName, subject, text);
    }

    public static void openApp(Context context, String packageName) {
        // Null for an app that is missing or has no launcher, so check with
        // DialogManager.canOpenApp first.
        context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
    }

    /**
     * Raises the number under key by one in the flavour's settings document, so readers see that
     * what it versions has changed.
     */
    public static void updateVersion(String key) {
        // A server-side increment, so concurrent callers each add one; update fails if the
        // document does not exist.
        DatabasePaths.getInstance().getSettingsDocument().update(key, FieldValue.increment(1));
    }

    /**
     * Null for null or empty JSON.
     */
    public static List<HomeAd> parseHomeAds(String json) {
        // The anonymous TypeToken subclass keeps the List<HomeAd> element type that erasure would
        // otherwise lose.
        return new Gson().fromJson(json, new TypeToken<List<HomeAd>>() {
        }.getType());
    }

    /**
     * Told when a full-page ad has been closed.
     */
    public interface Callback {
        void onAdClosed();
    }
}
