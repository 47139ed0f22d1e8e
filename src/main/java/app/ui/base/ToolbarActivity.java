/*
 * Extends BaseActivity with toolbar title setters and a back button wired up on each resume.
 * Firebase analytics and the current user are captured in onCreate. Session-backed helpers give
 * the support email, privacy link, user email check and admin flag, and handleTaskError reports a
 * failed Task and shows it to the user.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.mobtown.circleboss.R;
import com.zentania.dt11.app.App;
import com.zentania.dt11.app.models.ModelSettings;
import com.zentania.dt11.app.models.ModelUser;

import com.google.android.gms.tasks.Task;

import app.ui.util.AppSession;
import app.ui.util.DialogManager;

public class ToolbarActivity extends BaseActivity {

    public FirebaseAnalytics analytics;


    /**
     * Set only in onCreate here, so it reflects the sign-in state when the activity was created.
     */
    public FirebaseUser currentUser;


    public static String getSupportEmail() {
        ModelSettings settings = AppSession.getInstance().getSettings();
        // Falls back to a fixed address when the session has no settings or the settings have no
        // support email.
        return (settings != null && settings.getSupport_email() != null) ? settings.getSupport_email() : "support@mail.example";
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Only layouts containing iv_back get the listener; it is attached again on every resume.
        if (findViewById(R.id.iv_back) != null)
            findClickableView(R.id.iv_back);
    }

    @Override
    public void onClick(View view) {
        // The superclass onClick is empty, so only the back button is handled here.
        super.onClick(view);
        if (view.getId() == R.id.iv_back)
            onBackPressed();
    }

    public static String getPrivacyLink() {
        ModelSettings settings = AppSession.getInstance().getSettings();
        // Falls back to a fixed link when the settings or the link are missing.
        return (settings != null && settings.getPrivacy_link() != null) ? settings.getPrivacy_link() : "https://policy.example/privacy";
    }

    public void setToolbarTitle(int resId) {
        if (findViewById(R.id.tvToolbarTitle) != null) {
            ((TextView) findViewById(R.id.tvToolbarTitle)).setText(resId);
        }
    }

    public void setToolbarText(String message) {
        if (findViewById(R.id.tvToolbarTitle) != null) {
            ((TextView) findViewById(R.id.tvToolbarTitle)).setText(message);
        }
    }

    public void setupListeners() {
    }

    public void handleTaskError(Class callerClass, Task task) {
        // Returns early when the task succeeded or has no exception; otherwise the exception is reported and shown.
        if (task.isSuccessful() || task.getException() == null) return;
        App.getInstance().reportError(task.getException(), callerClass, true);
        // An empty message falls back to the generic toast. When the activity is finishing,
        // showToast itself returns, so nothing is shown.
        if (isTextEmpty(task.getException().getMessage()) || isFinishing()) {
            showToast(getString(R.string.unexpected_error));

        } else {
            DialogManager.getInstance().createDialog(this, getString(R.string.unexpected_error), task.getException().getMessage()).show();
        }
    }

    public boolean hasUserEmail() {
        ModelUser user = AppSession.getInstance().getUser();
        // False when there is no session user or the user's email is null or empty.
        return user != null && !isTextEmpty(user.getEmail());
    }

    public boolean isAdmin() {
        // The answer comes entirely from the IS_ADMIN boolean stored in the session.
        return AppSession.getInstance().getBoolean("IS_ADMIN");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        // getCurrentUser returns null when nobody is signed in.
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
    }

}
