/** Stand-in for FirebaseUI Auth's IdpResponse: read from the result Intent that a test builds with toIntent(). */
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {

    private static final String EXTRA_PROVIDER = "com.firebase.ui.auth.provider";
    private static final String EXTRA_EMAIL = "com.firebase.ui.auth.email";
    private static final String EXTRA_ERROR = "com.firebase.ui.auth.error";

    private final String providerType;
    private final String email;
    private final FirebaseUiException error;

    private IdpResponse(String providerType, String email, FirebaseUiException error) {
        this.providerType = providerType;
        this.email = email;
        this.error = error;
    }

    /** Test hook: a successful sign-in through providerType ("google.com", "password"). */
    public static IdpResponse createForTests(String providerType, String email) {
        return new IdpResponse(providerType, email, null);
    }

    /** A failed sign-in. */
    public static IdpResponse from(Exception e) {
        FirebaseUiException error = e instanceof FirebaseUiException
                ? (FirebaseUiException) e : new FirebaseUiException(0, e.getMessage());
        return new IdpResponse(null, null, error);
    }

    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null || !resultIntent.hasExtra(EXTRA_PROVIDER)) return null;
        return new IdpResponse(resultIntent.getStringExtra(EXTRA_PROVIDER),
                resultIntent.getStringExtra(EXTRA_EMAIL),
                (FirebaseUiException) resultIntent.getSerializableExtra(EXTRA_ERROR));
    }

    /** The result Intent that carries this response. */
    public Intent toIntent() {
        // FirebaseUI puts the whole response in one Parcelable extra; here three separate keys are
        // used, and only fromResultIntent here reads them back.
        return new Intent()
                .putExtra(EXTRA_PROVIDER, providerType)
                .putExtra(EXTRA_EMAIL, email)
                .putExtra(EXTRA_ERROR, error);
    }

    public String getProviderType() {
        return providerType;
    }

    public String getEmail() {
        return email;
    }

    public FirebaseUiException getError() {
        return error;
    }
}
