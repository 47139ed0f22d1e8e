/** Stand-in for Google Play services' GoogleSignInApi (Auth.GoogleSignInApi). */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Unlike the library's interface, this declares only signOut and revokeAccess.
 */
public interface GoogleSignInApi {

    PendingResult<Status> signOut(GoogleApiClient client);

    PendingResult<Status> revokeAccess(GoogleApiClient client);
}
