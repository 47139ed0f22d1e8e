/*
 * Sign-in screen that opens FirebaseUI with the Google and email providers and then handles the
 * result. init starts sign-in with request code 1005, and onActivityResult takes over when it
 * returns. A verified user's profile fields are merged into their Firestore account document,
 * which is then read back into a ModelUser and saved in AppSession. After that the admin flag is
 * taken from the settings and ActivityHome is opened. An unverified user is sent a verification
 * email and signed out. A cancelled sign-in closes the screen, and an error shows a dialog whose
 * button runs init again.
 */
package com.zentania.dt11.app.activities;

import android.content.Intent;
import android.os.Bundle;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.SetOptions;
import com.google.gson.Gson;
import com.mobtown.circleboss.R;
import com.zentania.dt11.app.App;
import com.zentania.dt11.app.d.DatabasePaths;
import com.zentania.dt11.app.models.ModelSettings;
import com.zentania.dt11.app.models.ModelUser;
import com.zentania.dt11.app.utils.AppUtils;

import app.ui.base.GoogleSignInActivity;
import app.ui.base.ToolbarActivity;
import app.ui.util.Analytics;
import app.ui.util.AppSession;
import app.ui.util.DialogManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginActivityNew extends GoogleSignInActivity {
    @Override
    public void init() {
        super.init();

        // Shown before FirebaseUI opens; onActivityResult hides it whatever the outcome.
        showProgress(getString(R.string.loading));

        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        // Requests a Google ID token for the web client id, which Firebase Auth needs to create
        // its credential from the Google account.
        gsoBuilder.requestIdToken(getString(R.string.web_client_id));
        gsoBuilder.requestEmail();
        GoogleSignInOptions gso = gsoBuilder.build();

        AuthUI.IdpConfig.GoogleBuilder googleProviderBuilder = new AuthUI.IdpConfig.GoogleBuilder();
        googleProviderBuilder.setSignInOptions(gso);
        List<AuthUI.IdpConfig> providers = Arrays.asList(
                googleProviderBuilder.build(),
                new AuthUI.IdpConfig.EmailBuilder().build());

        AuthUI.SignInIntentBuilder authBuilder = AuthUI.getInstance().createSignInIntentBuilder();
        authBuilder.setAvailableProviders(providers);
        authBuilder.setTheme(R.style.AppTheme);
        // Smart Lock is off, so credentials are neither saved nor offered automatically.
        authBuilder.setIsSmartLockEnabled(false);
        authBuilder.setLogo(R.drawable.ic_splash_logo);
        // The same link is passed for both the terms of service and the privacy policy.
        authBuilder.setTosAndPrivacyPolicyUrls(ToolbarActivity.getPrivacyLink(), ToolbarActivity.getPrivacyLink());

        // onActivityResult handles only this request code, 1005.
        startActivityForResult(authBuilder.build(), 1005);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs before the request-code check, so any result clears the progress shown by init.
        hideProgressAsync();
        if (requestCode == 1005) {
            IdpResponse response = IdpResponse.fromResultIntent(data);

            if (resultCode == RESULT_OK) {
                FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

                // If sign-in reports success but there is no current user, nothing else happens
                // and the screen stays open.
                if (firebaseUser != null) {
                    if (response != null) {
                        Analytics.logSignIn(this, response.getProviderType());
                    }

                    // A verified user is saved with the auth response's email, or without one the
                    // account's email.
                    if (firebaseUser.isEmailVerified()) {
                        String email = null;

                        if (response != null) {
                            email = response.getEmail();
                        }

                        saveUserProfile(firebaseUser, email);
                    } else {
                        // An unverified user is sent a verification email and then signed out
                        // whether or not it was sent, so they have to verify and sign in again. On
                        // success, the dialog's button closes this screen; on failure, an error
                        // dialog is shown.
                        showDefaultProgress();

                        firebaseUser.sendEmailVerification()
                                .addOnCompleteListener(task -> {

                                    handleTaskError(LoginActivityNew.class, task);
                                    hideProgressAsync();
                                    FirebaseAuth.getInstance().signOut();
                                    if (task.isSuccessful()) {
                                        DialogManager.getInstance().createDialog(this,
                                                getString(R.string.sent_verification_email),
                                                getString(R.string.msg_sent_verification_email),
                                                (dialog, which) -> {
                                                    dialog.dismiss();

                                                    finish();
                                                }).show();
                                    } else {
                                        showErrorDialog(getString(R.string.msg_error_sending_email));
                                    }
                                });
                    }
                }
            } else {
                // Errors reported by FirebaseUI are always sent to Crashlytics, and they show a
                // retry dialog only when the error has a non-empty message. If there is no error,
                // for example when the user backed out, the screen just closes.
                if (response != null && response.getError() != null) {
                    String errorText = response.getError().getMessage();

                    if (!isTextEmpty(errorText)) {
                        DialogManager.getInstance().createDialog(this, getString(R.string.unexpected_error), errorText,
                                (dialog, which) -> init()).show();
                    }

                    App.getInstance().reportError(response.getError(), LoginActivityNew.class, true);
                } else {
                    finish();
                }
            }
        }
    }

    /**
     * Only fields that are present are written, and the merge keeps any other fields already in
     * the document. For example, a user with no photo and no phone number writes uid, name and
     * email, and a profilePic stored earlier stays as it was.
     */
    private void saveUserProfile(final FirebaseUser firebaseUser, String email) {
        // Falls back to the account's own email when the auth response gave none.
        if (isTextEmpty(email)) {
            email = firebaseUser.getEmail();
        }

        Map<String, Object> userDataMap = new HashMap<>();
        userDataMap.put("uid", firebaseUser.getUid());

        if (firebaseUser.getPhotoUrl() != null) {
            userDataMap.put("profilePic", firebaseUser.getPhotoUrl().toString());
        }

        if (!isTextEmpty(firebaseUser.getDisplayName())) {
            userDataMap.put("name", firebaseUser.getDisplayName());
        }

        if (!isTextEmpty(firebaseUser.getPhoneNumber())) {
            userDataMap.put("number", firebaseUser.getPhoneNumber());
        }

        if (!isTextEmpty(email)) {
            userDataMap.put("email", email);
        }

        showProgress(getString(R.string.loggin_you_in));
        Task<Void> saveUserProfileTask = DatabasePaths.getInstance().getUserAccountsCollection()
                .document(firebaseUser.getUid())
                .set(userDataMap, SetOptions.merge());

        // On success the document is read back. On failure the user is signed out, the error
        // message is shown in a dialog with a retry button if there is one, and the error is
        // reported.
        saveUserProfileTask.addOnSuccessListener(result -> {
            hideProgressAsync();
            loadUserData(firebaseUser.getUid());
        });
        saveUserProfileTask.addOnFailureListener(error -> {
            AppUtils.INSTANCE.signOut(this);
            hideProgressAsync();
            if (!isTextEmpty(error.getMessage())) {
                DialogManager.getInstance().createDialog(this, getString(R.string.unexpected_error),
                        error.getMessage(), (dialog, which) -> init()).show();
            }

            App.getInstance().reportError(error, LoginActivityNew.class, true);
        });
    }

    /**
     * Reads back the account document just merged. Its map is turned into JSON and then into a
     * ModelUser with Gson, so fields are matched by name. If the read fails or the document has no
     * data, the progress is hidden and the screen stays open.
     */
    private void loadUserData(String uid) {
        showProgress(getString(R.string.setting_up_things));

        Task<DocumentSnapshot> userTask =
                DatabasePaths.getInstance().getUserAccountsCollection().document(uid)
                        .get();

        userTask.addOnCompleteListener(task -> {
            hideProgressAsync();
            handleTaskError(LoginActivityNew.class, task);

            if (task.isSuccessful()) {
                DocumentSnapshot snapshot = task.getResult();

                if (snapshot != null && snapshot.getData() != null) {
                    // Records when the user data was last fetched, as milliseconds since the
                    // epoch.
                    AppSession.getInstance().putLong("LAST_USER_DATA_API_CALL_TIME", System.currentTimeMillis());

                    Gson gson = new Gson();
                    String json = gson.toJson(snapshot.getData());
                    ModelUser model = gson.fromJson(json, ModelUser.class);

                    AppSession.getInstance().saveUser(model);

                    openHome();
                }
            }
        });
    }

    /**
     * IS_ADMIN is updated only when the user has an email and the settings include an admin list;
     * otherwise the stored value is left as it was. A user is an admin when their email is in that
     * list.
     */
    private void openHome() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser != null) {
            if (firebaseUser.getEmail() != null) {
                ModelSettings settings = AppSession.getInstance().getSettings();

                if (settings != null && settings.getAdmins() != null) {
                    boolean isAdmin = settings.getAdmins().contains(firebaseUser
                            .getEmail());
                    AppSession.getInstance().putBoolean("IS_ADMIN", isAdmin);
                }
            }
        }

        hideProgressAsync();
        Intent homeIntent = new Intent(this, ActivityHome.class);
        addNewClearTaskFlags(homeIntent);
        startActivity(homeIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // init is also called again from the error dialogs, which is how a retry restarts sign-in.
        init();
    }


}
