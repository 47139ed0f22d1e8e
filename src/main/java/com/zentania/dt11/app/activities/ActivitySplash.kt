/*
 * Shows the splash layout, then opens the home screen for a signed-in Firebase user or the login
 * screen otherwise. With no session token and a network connection, it first loads the settings
 * document and saves it with the fetch time in AppSession, then navigates. In every other case it
 * navigates after a one-second delay. If the settings fetch fails, navigateNext is not called from
 * that path.
 */
package com.zentania.dt11.app.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import app.ui.base.AppActivity
import app.ui.util.AppSession
import app.ui.util.DialogManager
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.mobtown.circleboss.R
import com.zentania.dt11.app.d.DatabasePaths
import com.zentania.dt11.app.models.ModelSettings

class ActivitySplash : AppActivity() {


    private val handler = Handler()
    /**
     * The runnable is kept in a field so that onDestroy can remove the same instance it posted.
     */
    private val navigateRunnable = object : Runnable {
        override fun run() {
            navigateNext()
        }
    }

    private val splashDelayMillis: Long = 1000


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)


        if (AppSession.getInstance()
                .getSessionToken() == null && DialogManager.getInstance().isNetworkAvailable(this)
        ) {
            fetchSettings()
        } else {
            scheduleNavigation()
        }


    }


    private fun fetchSettings() {
        showDefaultProgress()
        DatabasePaths.getInstance().settingsDocument.get()
            .addOnCompleteListener { task ->
                hideProgressAsync()
                if (task.isSuccessful && task.result != null) {
                    AppSession.getInstance()
                        .putLong("LAST_SETTING_API_CALL_TIME", System.currentTimeMillis())
                    val gson = Gson()
                    // The Firestore field map is turned into a JSON tree, and Gson then fills
                    // ModelSettings by matching field names.
                    val modelSetting = gson.fromJson(
                        gson.toJsonTree(task.result!!.data),
                        ModelSettings::class.java
                    )
                    AppSession.getInstance().saveSettings(modelSetting)
                    navigateNext()

                } else {
                    // On failure the screen stays on the splash, since this branch does not
                    // navigate.
                    handleTaskError(javaClass, task)
                }
            }

    }

    private fun navigateNext() {
        hideProgressAsync()
        // The home screen is the default, and it is replaced by login only when FirebaseAuth has
        // no current user.
        var intent = Intent(this@ActivitySplash, ActivityHome::class.java)
        if (FirebaseAuth.getInstance().currentUser == null) {
            intent = Intent(this@ActivitySplash, LoginActivityNew::class.java)
        }
        addNewClearTaskFlags(intent)
        startActivity(intent)
        finish()
    }

    private fun scheduleNavigation() {
        handler.postDelayed(navigateRunnable, splashDelayMillis)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending runnable stops a delayed navigation from starting a screen after
        // the splash is gone.
        handler.removeCallbacks(navigateRunnable)
    }
}
