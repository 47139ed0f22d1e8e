/** Stand-in for Google Play services' GoogleSignInAccount (the app only passes it on). */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    GoogleSignInAccount() {
    }
}
