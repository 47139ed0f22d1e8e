/*
 * Adds showToast, which posts a short toast to the UI thread so it can be called from any thread,
 * and skips it while the activity is finishing.
 */
package app.ui.base;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class ToastActivity extends AppCompatActivity {

    public void showToast(String message) {
        if (isFinishing()) return;
        runOnUiThread(() -> Toast.makeText(ToastActivity.this, message, Toast.LENGTH_SHORT).show());
    }
}
