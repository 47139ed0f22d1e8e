/*
 * Handles Google sign-in through a GoogleApiClient built in onCreate that asks for an ID token and
 * the email address. A result delivered to onActivityResult with request code 7 is parsed by
 * handleSignInResult and forwarded to the SignInListener, either as an account or as an error
 * message. signOut and revokeAccess call the sign-in API and print any status message. Results are
 * dropped when no listener is set.
 */
package app.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.mobtown.circleboss.R;
import com.zentania.dt11.app.App;

public class GoogleSignInActivity extends AuthActivity implements GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = GoogleSignInActivity.class.getSimpleName();

    private GoogleApiClient apiClient;
    /**
     * Package-private and not set here; while it is null, sign-in outcomes go nowhere.
     */
    SignInListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ID token is requested for the client id held in the web_client_id string resource.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.web_client_id))
                .requestEmail()
                .build();

        apiClient =
                new GoogleApiClient.Builder(this)
                        .enableAutoManage(this, this)
                        .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                        .build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to the superclass call above.
        if (requestCode == 7) {
            handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void signOut() {
        // Unlike revokeAccess, this does not check whether the client is connected.
        if (apiClient != null)
            Auth.GoogleSignInApi.signOut(apiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(@NonNull Status status) {
                    if (status.getStatusMessage() != null) {
                        System.out.println(status.getStatusMessage());
                    }
                }
            });
    }

    public void revokeAccess() {
        // Revoking is skipped unless the client exists and is connected.
        if (apiClient != null && apiClient.isConnected())
            Auth.GoogleSignInApi.revokeAccess(apiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(@NonNull Status status) {
                    if (status.getStatusMessage() != null) {
                        System.out.println(status.getStatusMessage());
                    }
                }
            });
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when the sign-in task failed, which the catch turns
            // into an error notification.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // A successful task without an account is still reported as an error, using a string
            // resource message.
            if (account == null) {
                notifyError(getString(R.string.account_is_null));
                return;
            }
            notifySignedIn(account);
        } catch (ApiException e) {
            // The failure is reported before the listener sees the exception message.
            App.getInstance().reportError(e, getClass(), true);
            notifyError(e.getMessage());
        }
    }

    private void notifyError(String message) {
        if (listener != null) listener.onSignInError(message);
    }

    private void notifySignedIn(GoogleSignInAccount account) {
        if (listener != null) listener.onSignedIn(account);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Connection failures are only logged; the listener is not told.
        Log.d(TAG, "onConnectionFailed:" + connectionResult);
    }

    /**
     * Each handled result calls exactly one of these two methods.
     */
    public interface SignInListener {

        void onSignedIn(GoogleSignInAccount account);

        void onSignInError(String message);
    }
}
