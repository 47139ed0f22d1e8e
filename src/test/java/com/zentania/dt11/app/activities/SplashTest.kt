/*
 * Checks app start under Robolectric: App registers itself and its resources and tracks
 * ActivityHome's top fragment, and ActivitySplash behaves differently online and offline. setUp
 * resets Firestore, signs out and stores a settings document, whose values the online test expects
 * to find in AppSession. The offline test removes the active network and steps the clock to show
 * that the splash waits about a second without reading settings. Both splash tests end in
 * assertOpensWithClearedTask, which checks the next activity, its task flags and that the splash
 * is finishing.
 */
package com.zentania.dt11.app.activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import app.ui.util.AppSession
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.mobtown.circleboss.R
import com.zentania.dt11.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** App start: App.onCreate and the launcher's ActivitySplash. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @Before
    fun setUp() {
        FirebaseFirestore.resetForTests()
        FirebaseAuth.getInstance().signOut()
        // Stored at prod/settings_circleboss; the online test reads these two values back through
        // AppSession.settings.
        FirebaseFirestore.getInstance().collection("prod").document("settings_circleboss")
            .set(mapOf("support_email" to "help@circle.example", "admins" to listOf("ann@circle.example")))
    }

    @Test
    fun appOnCreateSetsInstanceResourcesAndTracksTheTopFragment() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, App.getInstance())
        assertSame(app.resources, App.getAppResources())
        // The registered lifecycle callbacks hand the screen's top fragment to App.
        AppSession.getInstance().putBoolean("OPENED_SECOND_TIME", true)
        val home = Robolectric.buildActivity(ActivityHome::class.java).setup().get()
        // Idling lets the fragment transactions commit before the top fragment is looked up in
        // main_frame_container.
        shadowOf(Looper.getMainLooper()).idle()
        val top = home.supportFragmentManager.findFragmentById(R.id.main_frame_container)
        assertTrue(top != null && App.getInstance().fragment === top)
    }

    @Test
    fun onlineSplashReadsSettingsThenOpensHomeForSignedInUser() {
        // A signed-in user is the condition under which the splash is expected to open
        // ActivityHome rather than the login screen.
        FirebaseAuth.getInstance().signInForTests("u1", "ann@circle.example", "Ann", null, true)
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("help@circle.example", AppSession.getInstance().settings.support_email)
        assertEquals(listOf("ann@circle.example"), AppSession.getInstance().settings.admins)
        // A stamp above zero shows the settings read was recorded; the offline test expects it to
        // stay at 0.
        assertTrue(AppSession.getInstance().getLong("LAST_SETTING_API_CALL_TIME") > 0)
        assertOpensWithClearedTask(splash, ActivityHome::class.java)
    }

    @Test
    fun offlineSplashWaitsOneSecondWithoutReading() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the app's connectivity check see no connection.
        shadowOf(cm).setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        // At 900 ms nothing has started yet. The next 200 ms pass the one-second mark, after which
        // the login screen is expected, with no settings read and no stamp.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertNull(AppSession.getInstance().settings)
        assertEquals(0L, AppSession.getInstance().getLong("LAST_SETTING_API_CALL_TIME"))
        assertOpensWithClearedTask(splash, LoginActivityNew::class.java)
    }

    /**
     * Masking with the two flags ignores any other flags on the intent, while requiring both
     * NEW_TASK and CLEAR_TASK to be set.
     */
    private fun assertOpensWithClearedTask(from: android.app.Activity, target: Class<*>) {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(target.name, next.component!!.className)
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(flags, next.flags and flags)
        assertTrue(from.isFinishing)
    }
}
