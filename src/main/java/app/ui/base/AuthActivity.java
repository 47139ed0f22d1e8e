/*
 * An activity base that obtains the FirebaseAuth instance once its parent's onCreate has run.
 */
package app.ui.base;

import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;

public class AuthActivity extends AppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAuth.getInstance();
    }
}
