package com.zentania.dt11.app.activities;

import android.content.Intent;
import android.os.Bundle;

import com.firebase.ui.auth.b_2;
import com.firebase.ui.auth.d_2;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.c_2;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.d0;
import com.google.gson.e_2;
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

/**
 * Signs in through the auth UI with Google and a second provider, then saves the profile, loads
 * the user and opens the home screen.
 */
public class LoginActivityNew extends GoogleSignInActivity {
    @Override
    public void init() {
        super.init();

        showProgress(getString(R.string.loading));

        GoogleSignInOptions.a gsoBuilder = new GoogleSignInOptions.a(GoogleSignInOptions.q);
        gsoBuilder.a(getString(R.string.web_client_id));
        gsoBuilder.b();
        GoogleSignInOptions gso = gsoBuilder.a();

        b_2.b_3.d_2 googleProviderBuilder = new b_2.b_3.d_2();
        googleProviderBuilder.a(gso);
        List<b_2.b_3> providers = Arrays.asList(
                googleProviderBuilder.a(),
                new b_2.b_3.c_2().a());

        b_2.c_2 authBuilder = b_2.d().a();
        authBuilder.a(providers);
        authBuilder.b(R.style.AppTheme);
        authBuilder.a(false);
        authBuilder.a(R.drawable.ic_splash_logo);
        authBuilder.a(ToolbarActivity.getPrivacyLink(), ToolbarActivity.getPrivacyLink());

        // 1005 is the request code that onActivityResult checks for.
        startActivityForResult(authBuilder.a(), 1005);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        hideProgressAsync();
        if (requestCode == 1005) {
            d_2 response = d_2.a(data);

            if (resultCode == RESULT_OK) {
                FirebaseUser firebaseUser = FirebaseAuth.getInstance().b();

                if (firebaseUser != null) {
                    if (response != null) {
                        Analytics.logSignIn(this, response.k());
                    }

                    // A verified user is saved only when the auth response has a non-empty email;
                    // otherwise nothing more happens here.
                    if (firebaseUser.k()) {
                        String email = null;

                        if (response != null) {
                            email = response.a();
                        }

                        if (!isTextEmpty(email)) {
                            saveUserProfile(firebaseUser, email);
                        }
                    } else {
                        // An unverified user is sent a verification email and signed out whatever
                        // the send result was, so they must sign in again after verifying.
                        showDefaultProgress();

                        firebaseUser.G()
                                .a((c_2<Void>) task -> {

                                    handleTaskError(LoginActivityNew.class, task);
                                    hideProgressAsync();
                                    FirebaseAuth.getInstance().d();
                                    if (task.e()) {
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
                // Dismissing the error dialog restarts sign-in through init().
                if (response != null && response.h() != null) {
                    String errorText = response.h().getMessage();

                    if (!isTextEmpty(errorText)) {
                        DialogManager.getInstance().createDialog(this, getString(R.string.unexpected_error), errorText,
                                (dialog, which) -> init()).show();
                    }

                    App.getInstance().reportError(response.h(), LoginActivityNew.class, true);
                } else {
                    finish();
                }
            }
        }
    }

    private void saveUserProfile(final FirebaseUser firebaseUser, String email) {
        // The response email wins; the account email is used only when none was passed.
        if (email == null) {
            email = firebaseUser.n();
        }

        Map<String, Object> userDataMap = new HashMap<>();
        userDataMap.put("uid", firebaseUser.r());

        if (firebaseUser.p() != null) {
            userDataMap.put("profilePic", firebaseUser.p().toString());
        }

        if (!isTextEmpty(firebaseUser.m())) {
            userDataMap.put("name", firebaseUser.m());
        }

        if (!isTextEmpty(firebaseUser.o())) {
            userDataMap.put("number", firebaseUser.o());
        }

        if (!isTextEmpty(email)) {
            userDataMap.put("email", email);
        }

        showProgress(getString(R.string.loggin_you_in));
        Task<Void> saveUserProfileTask = DatabasePaths.getInstance().getUserAccountsCollection()
                .a(firebaseUser.r())
                .a(userDataMap, d0.c());

        saveUserProfileTask.a((OnSuccessListener<Void>) result -> {
            hideProgressAsync();
            loadUserData(firebaseUser.r());
        });
        // If the profile write fails, the user is signed out so no half-set-up session stays
        // behind.
        saveUserProfileTask.a((OnFailureListener) error -> {
            AppUtils.INSTANCE.signOut(this);
            hideProgressAsync();
            if (!isTextEmpty(error.getMessage())) {
                DialogManager.getInstance().createDialog(this, getString(R.string.unexpected_error),
                        error.getMessage(), (dialog, which) -> init()).show();
            }

            App.getInstance().reportError(error, LoginActivityNew.class, true);
        });
    }

    private void loadUserData(String uid) {
        showProgress(getString(R.string.setting_up_things));

        Task<com.google.firebase.firestore.i_2> userTask =
                DatabasePaths.getInstance().getUserAccountsCollection().a(uid)
                        .b();

        userTask.a((c_2<com.google.firebase.firestore.i_2>) task -> {
            hideProgressAsync();
            handleTaskError(LoginActivityNew.class, task);

            if (task.e()) {
                com.google.firebase.firestore.i_2 snapshot = task.b();

                // A missing document or empty data stops here, leaving the screen without
                // navigation.
                if (snapshot != null && snapshot.b() != null) {
                    AppSession.getInstance().putLong("LAST_USER_DATA_API_CALL_TIME", System.currentTimeMillis());

                    e_2 gson = new e_2();
                    // The document data is turned into JSON and back to map it onto ModelUser.
                    String json = gson.b(snapshot.b());
                    ModelUser model = gson.a(json, ModelUser.class);

                    AppSession.getInstance().saveUser(model);

                    openHome();
                }
            }
        });
    }

    private void openHome() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().b();
        if (firebaseUser != null) {
            if (firebaseUser.n() != null) {
                ModelSettings settings = AppSession.getInstance().getSettings();

                // IS_ADMIN is written only when settings and an admin list exist; otherwise any
                // earlier value stays.
                if (settings != null && settings.getAdmins() != null) {
                    boolean isAdmin = settings.getAdmins().contains(firebaseUser
                            .n());
                    AppSession.getInstance().putBoolean("IS_ADMIN", isAdmin);
                }
            }
        }

        hideProgressAsync();
        Intent homeIntent = new Intent(this, ActivityHome.class);
        // The new and clear task flags are added so pressing back from home does not return to
        // login.
        addNewClearTaskFlags(homeIntent);
        startActivity(homeIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        init();
    }


}
