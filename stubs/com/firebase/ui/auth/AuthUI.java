/** Stand-in for FirebaseUI Auth's AuthUI: build() gives an Intent for a sign-in screen that is not there; a test answers it (see IdpResponse). */
package com.firebase.ui.auth;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.List;

public class AuthUI {

    /** Action of the Intent that SignInIntentBuilder.build() returns. */
    public static final String ACTION_SIGN_IN = "com.firebase.ui.auth.SIGN_IN";

    private static final AuthUI INSTANCE = new AuthUI();

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static final class IdpConfig {

        IdpConfig() {
        }

        public static final class GoogleBuilder {
            public GoogleBuilder setSignInOptions(GoogleSignInOptions options) {
                return this;
            }

            public IdpConfig build() {
                return new IdpConfig();
            }
        }

        public static final class EmailBuilder {
            public IdpConfig build() {
                return new IdpConfig();
            }
        }
    }

    public static final class SignInIntentBuilder {

        /**
         * These setters ignore their arguments; FirebaseUI uses them to configure its sign-in
         * screen.
         */
        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            return this;
        }

        public SignInIntentBuilder setTheme(int theme) {
            return this;
        }

        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            return this;
        }

        public SignInIntentBuilder setTosAndPrivacyPolicyUrls(String tosUrl, String privacyPolicyUrl) {
            return this;
        }

        /**
         * FirebaseUI returns an explicit Intent for its own sign-in activity; this one carries
         * only an action.
         */
        public Intent build() {
            return new Intent(ACTION_SIGN_IN);
        }
    }
}
