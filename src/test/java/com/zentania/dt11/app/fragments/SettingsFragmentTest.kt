/*
 * Drives the settings screen inside the real home activity under Robolectric. setUp returns
 * FirebaseFirestore, FirebaseAuth and AppSession to a blank state before each test. Each test then
 * seeds session flags or a signed-in user before calling openSettings, because the screen is
 * expected to show those values once it opens. openSettings reaches the fragment as a user would,
 * by clicking the Settings row of the drawer, and keeps the activity in home so that tests can
 * check which activity a click starts next.
 */
package com.zentania.dt11.app.fragments

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.AppSession
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.mobtown.circleboss.R
import com.zentania.dt11.app.activities.*
import com.zentania.dt11.app.models.ModelUser
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    private lateinit var home: ActivityHome

    @Before
    fun setUp() {
        FirebaseFirestore.resetForTests()
        FirebaseAuth.getInstance().signOut()
        AppSession.getInstance().clear()
        AppSession.getInstance().putBoolean("OPENED_SECOND_TIME", true)
    }

    /** Opens ActivityHome and taps Settings in its drawer. */
    private fun openSettings(): SettingsFragment {
        home = Robolectric.buildActivity(ActivityHome::class.java).setup().get()
        val rv = home.findViewById<RecyclerView>(R.id.rvDrawerMenu)
        // A RecyclerView creates item views only while it is laid out, so it is measured and laid
        // out by hand at 800x2400 px; a menu taller than that would leave lower rows with no child
        // view, and first() would then throw NoSuchElementException.
        rv.measure(makeMeasureSpec(800, EXACTLY), makeMeasureSpec(2400, EXACTLY))
        rv.layout(0, 0, 800, 2400)
        shadowOf(Looper.getMainLooper()).idle()
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { byText(it, R.string.settings) != null }.performClick()
        // Runs the work the click posted so that the fragment tagged settings is attached; the
        // cast throws if no SettingsFragment is under that tag.
        shadowOf(Looper.getMainLooper()).idle()
        return home.supportFragmentManager.findFragmentByTag("settings") as SettingsFragment
    }

    /**
     * findViewsWithText matches any view whose text contains the string, ignoring case, and
     * singleOrNull gives null both for no match and for several matches; home must already be set,
     * since it resolves the string.
     */
    private fun byText(v: View, res: Int) = ArrayList<View>().also { v.findViewsWithText(it, home.getString(res), View.FIND_VIEWS_WITH_TEXT) }.singleOrNull()

    @Test
    fun switchesSavedChoiceTopicsAndBanner() {
        AppSession.getInstance().putBoolean("kabaddi", false)
        val b = openSettings().binding
        assertTrue(b.switchCricket.isChecked && b.switchFootball.isChecked && b.switchNews.isChecked)
        assertFalse(b.switchKabaddi.isChecked)

        b.switchCricket.performClick()
        b.switchKabaddi.performClick()
        // containsAll ignores extra topics, so only the absence of cricket and the presence of the
        // three listed topics are checked.
        val topics = FirebaseMessaging.getInstance().subscribedTopicsForTests
        assertFalse(topics.contains("cricket"))
        assertTrue(topics.containsAll(listOf("kabaddi", "football", "update")))
        // Each default is the opposite of the expected value, so the assertion fails if the click
        // never wrote the key.
        assertFalse(AppSession.getInstance().getBoolean("cricket", true))
        assertTrue(AppSession.getInstance().getBoolean("kabaddi", false))

        assertTrue(b.adContainer.getChildAt(0) is com.google.android.gms.ads.AdView)
        assertEquals(View.GONE, b.cvAdmin.visibility)
        assertEquals(View.GONE, b.tvBtnLogout.visibility)
    }

    @Test
    fun logoutAsksThenSignsOutToSplash() {
        AppSession.getInstance().setUser(ModelUser().apply { email = "a@b.co" })
        AppSession.getInstance().putBoolean("IS_ADMIN", true)
        FirebaseAuth.getInstance().signInForTests("u1", "a@b.co", "A", null, true)
        val b = openSettings().binding
        assertEquals(View.VISIBLE, b.tvBtnLogout.visibility)

        b.tvBtnLogout.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The first click only asks: the user stays signed in until the dialog's positive button
        // is pressed.
        assertNotNull(FirebaseAuth.getInstance().currentUser)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(FirebaseAuth.getInstance().currentUser)
        assertFalse(AppSession.getInstance().getBoolean("IS_ADMIN"))
        assertNull(AppSession.getInstance().user)
        assertEquals(ActivitySplash::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)
    }

    @Test
    fun adminCardEntriesOpenTheirScreens() {
        AppSession.getInstance().putBoolean("IS_ADMIN", true)
        val f = openSettings()
        assertEquals(View.VISIBLE, f.binding.cvAdmin.visibility)
        val taps = mapOf(
            byText(f.binding.root, R.string.frag_show_intro)!! to IntroActivity::class.java,
            f.binding.tvBtnSettingsAdmin to SettingsAdminActivity::class.java,
            f.binding.tvBtnHomeAds to HomeAdsAdminActivity::class.java,
            f.binding.tvBtnActivatePlan to ActivatePlanActivity::class.java)
        // mapOf keeps insertion order, and nextStartedActivity removes the intent it returns, so
        // each pass reads the activity started by its own click; a click that starts nothing fails
        // on the null intent.
        for ((view, screen) in taps) {
            view.performClick()
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
    }
}
