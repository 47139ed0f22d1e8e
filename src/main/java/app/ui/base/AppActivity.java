package app.ui.base;

import com.google.firebase.auth.FirebaseAuth;

import app.ui.util.DialogManager;

/**
 * Activity base for the start, sign-in and home screens: setup hooks, the signed-in check and the
 * store page.
 */
public class AppActivity extends ToolbarActivity {

    /**
     * Hook for a screen's setup; LoginActivityNew starts sign-in here.
     */
    public void init() {
    }

    public void initViews() {
    }

    public void hideProgress() {
        // Same as hideProgressAsync, so screens get one behaviour under either name.
        hideProgressAsync();
    }

    /**
     * Asks Firebase each time, so a sign-out since onCreate is seen.
     */
    public boolean isUserLoggedIn() {
        return FirebaseAuth.getInstance().getCurrentUser() != null;
    }

    /**
     * Opens this app's page in the store.
     */
    public void rateApp() {
        // The package name is read at run time, so the link follows the id the app is installed
        // under.
        DialogManager.openUrl(this, "https://play.google.com/store/apps/details?id=" + getPackageName());
    }
}
