package app.ui.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.mobtown.circleboss.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Builds the app's alert dialogs and keeps track of them so an activity can dismiss its own; also
 * the network check, opening links and the drawer-ad helpers.
 */
public class DialogManager {

    private static DialogManager instance;

    /**
     * Weakly held, so a dialog that is gone does not keep its activity alive.
     */
    private final Set<Dialog> dialogs = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Weak because the manager lives in a static field for the whole process; get returns null
     * once the activity is collected.
     */
    private WeakReference<Activity> activity;

    public static DialogManager getInstance() {
        if (instance == null)
            instance = new DialogManager();
        return instance;
    }

    /**
     * The attached activity is used for dialogs asked for without a context.
     */
    public void attach(Activity activity) {
        // A later attach replaces the earlier activity.
        this.activity = new WeakReference<>(activity);
    }

    /**
     * Dismisses every dialog built here for the given activity that is still showing.
     */
    public void dismissAll(Activity activity) {
        // Iterates a copy, because the weak set can drop entries while dialogs are collected.
        for (Dialog dialog : new ArrayList<>(dialogs)) {
            // Only dialogs built with an Activity context have an owner; all others never match
            // and stay showing.
            if (dialog.getOwnerActivity() == activity && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * The one builder behind every dialog here; a null negative label leaves out the second
     * button. The dialog is returned unshown.
     */
    public AlertDialog buildDialog(Context context, String title, String message, String positiveText, String negativeText,
                                   DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        // A null context needs attach to have been called and that activity still alive.
        Context dialogContext = context != null ? context : activity.get();
        AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener);
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        AlertDialog dialog = builder.create();
        // Only an Activity can own the dialog, and dismissAll matches on this owner.
        if (dialogContext instanceof Activity) {
            dialog.setOwnerActivity((Activity) dialogContext);
        }
        // Tracked as soon as built, whether or not it is ever shown.
        dialogs.add(dialog);
        return dialog;
    }

    public AlertDialog createConfirmDialog(Context context, String title, String message, String positiveText, String negativeText,
                                           DialogInterface.OnClickListener positiveListener) {
        return buildDialog(context, title, message, positiveText, negativeText, positiveListener, null);
    }

    /**
     * Yes and Cancel buttons; only Yes calls the listener.
     */
    public AlertDialog createConfirmDialog(Context context, String title, String message, DialogInterface.OnClickListener positiveListener) {
        Context dialogContext = context != null ? context : activity.get();
        // Button labels are read from the same context that builds the dialog.
        return createConfirmDialog(dialogContext, title, message, dialogContext.getString(R.string.yes),
                dialogContext.getString(R.string.cancel), positiveListener);
    }

    /**
     * One OK button that calls the listener.
     */
    public AlertDialog createDialog(Context context, String title, String message, DialogInterface.OnClickListener okListener) {
        Context dialogContext = context != null ? context : activity.get();
        // The null negative label leaves OK as the only button.
        return createConfirmDialog(dialogContext, title, message, dialogContext.getString(android.R.string.ok), null, okListener);
    }

    public AlertDialog createDialog(Context context, String title, String message) {
        // With a null listener, OK only closes the dialog.
        return createDialog(context, title, message, null);
    }

    /**
     * Unlike the builders above, this shows the dialog.
     */
    public void showInfoDialog(Context context, String title, String message, DialogInterface.OnClickListener okListener) {
        createDialog(context, title, message, okListener).show();
    }

    /**
     * Shows a message with an OK button and no title.
     */
    public void showMessage(Activity activity, String message, boolean cancelable) {
        AlertDialog dialog = createDialog(activity, null, message);
        // When not cancelable, back and outside taps do nothing; only OK closes it.
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Null when no network is active; connected means data can pass, not that any server
        // answers.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void openUrl(Context context, String url) {
        // From a non-Activity context the platform requires FLAG_ACTIVITY_NEW_TASK, which this
        // intent does not set, so pass an Activity.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * A delay from min (inclusive) to max (exclusive); min when both are equal.
     */
    public static long randomInRange(int min, int max) {
        // Example: min 1000, max 3000 gives 1000 to 2999; the cast truncates, so max itself is
        // never returned.
        return min + (long) (Math.random() * (max - min));
    }

    /**
     * The query parameters of a link, by name.
     */
    public static Map<String, String> getParams(String url) {
        Uri uri = Uri.parse(url);
        Map<String, String> params = new HashMap<>();
        // A name repeated in the query keeps its first value; a link without a query gives an
        // empty map.
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }

    /**
     * True when the advertised app (by package name) is installed and can be opened.
     */
    public static boolean canOpenApp(Context context, String packageName) {
        // The launch intent is null when the app is missing or has no launcher activity.
        return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    /**
     * Records the ad's link with the time it was opened.
     */
    public static void saveAd(Context context, String url) {
        // Keyed by the link, so opening the same ad again overwrites its time; this file is
        // separate from the session, so AppSession.clear leaves it.
        context.getSharedPreferences("drawer_ads", Context.MODE_PRIVATE).edit().putLong(url, System.currentTimeMillis()).apply();
    }
}
