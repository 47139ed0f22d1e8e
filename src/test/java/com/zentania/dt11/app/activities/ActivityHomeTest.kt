/*
 * Exercises ActivityHome under Robolectric against the Firestore and Auth fakes. setUp resets
 * Firestore, signs out, clears the session, marks the app as opened before and stamps the settings
 * fetch as fresh. As a result, start() lands on the home shell with no refresh unless a test
 * changes those keys. Tests act through view clicks and main-looper idling. They read outcomes
 * from shadows (the next started intent, the latest dialog and toast) and from the fragment in
 * main_frame_container.
 */
package com.zentania.dt11.app.activities

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.AppSession
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.mobtown.circleboss.R
import com.zentania.dt11.app.App
import com.zentania.dt11.app.d.DatabasePaths
import com.zentania.dt11.app.fragments.AskMeFragment
import com.zentania.dt11.app.fragments.FeedbackFragment
import com.zentania.dt11.app.fragments.GameTabsFragment
import com.zentania.dt11.app.fragments.PrivacyPolicyFragment
import com.zentania.dt11.app.fragments.SettingsFragment
import com.zentania.dt11.app.fragments.TermsFragment
import com.zentania.dt11.app.models.ModelSettings
import com.zentania.dt11.app.models.ModelUser
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** ActivityHome's shell: drawer, drawer ads, header, topics, settings/user refresh, dialogs, back, results. */
@RunWith(RobolectricTestRunner::class)
class ActivityHomeTest {

    /**
     * A getter, so each use reads the AppSession singleton anew.
     */
    private val session get() = AppSession.getInstance()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The store page for this app's package; the share text ends with it and the update button
     * opens it.
     */
    private val storePage = "https://play.google.com/store/apps/details?id=com.mobtown.circleboss"

    @Before
    fun setUp() {
        // Empties the fake Firestore so documents written by one test are not seen by the next.
        FirebaseFirestore.resetForTests()
        FirebaseAuth.getInstance().signOut()
        session.clear()
        // With this flag false, ActivityHome hands over to IntroActivity and finishes, as
        // firstLaunchHandsOverToIntro shows.
        session.putBoolean("OPENED_SECOND_TIME", true)
        // A current timestamp keeps the settings refresh from running.
        // staleSettingsAreFetchedAndHomeAdsReloadedWhenVersionRises sets it to 0 to force one.
        session.putLong("LAST_SETTING_API_CALL_TIME", System.currentTimeMillis())
    }

    private fun start(): ActivityHome = Robolectric.buildActivity(ActivityHome::class.java).setup().get()

    /**
     * Advances the main looper by 1100 ms by default. idle(0) runs only the tasks that are already
     * due.
     */
    private fun idle(ms: Long = 1100) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /**
     * Saves a new ModelSettings built by the block, so fields the block leaves alone take their
     * defaults instead of earlier values.
     */
    private fun settings(block: ModelSettings.() -> Unit) = session.saveSettings(ModelSettings().apply(block))

    /** Each row of a list as shown (scrolled into view in turn). */
    private fun Activity.rows(id: Int): List<View> {
        // The !! on the adapter and on the view holder fail the test if the list has no adapter or
        // a row was never laid out.
        val rv = findViewById<RecyclerView>(id)
        return (0 until rv.adapter!!.itemCount).map {
            rv.scrollToPosition(it)
            // An exact 800 by 2000 measure and layout make the RecyclerView create and bind the
            // holder for the scrolled-to position, which findViewHolderForAdapterPosition then
            // returns.
            rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 800, 2000)
            // executePendingBindings pushes the bound values into the row views now, so label()
            // reads the final text.
            rv.findViewHolderForAdapterPosition(it)!!.itemView.also { v -> DataBindingUtil.getBinding<ViewDataBinding>(v)!!.executePendingBindings() }
        }
    }

    /**
     * Depends on each row being a ViewGroup whose second child is the label TextView.
     */
    private fun View.label() = ((this as ViewGroup).getChildAt(1) as TextView).text.toString()

    /** Lets the drawer's slide finish. */
    private fun ActivityHome.settle() { idle(); findViewById<DrawerLayout>(R.id.drawer).computeScroll(); idle() }
    /**
     * The same button opens a closed drawer and closes an open one; settle lets the slide finish
     * before the state is read.
     */
    private fun ActivityHome.toggleDrawer() { findViewById<View>(R.id.btnDrawer).performClick(); settle() }

    private fun ActivityHome.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.main_frame_container)
    private fun ActivityHome.title() = findViewById<TextView>(R.id.tvToolbarTitle).text.toString()
    private fun ActivityHome.shown(id: Int) = findViewById<View>(id).visibility
    /**
     * Only the START-side drawer is checked.
     */
    private fun ActivityHome.drawerOpen() = findViewById<DrawerLayout>(R.id.drawer).isDrawerOpen(GravityCompat.START)

    @Test
    fun firstLaunchHandsOverToIntro() {
        session.putBoolean("OPENED_SECOND_TIME", false)
        val home = start()
        // The intro launch and the finish both happen during setup, before any click.
        assertEquals(IntroActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)
    }

    @Test
    fun drawerMenuOpensEachScreenWithItsTitle() {
        val home = start()
        assertTrue(home.screen() is GameTabsFragment)
        assertEquals(home.getString(R.string.app_name_large), home.title())
        home.toggleDrawer()
        assertTrue(home.drawerOpen())
        home.toggleDrawer()
        assertFalse(home.drawerOpen())
        // The drawer has seven rows in this order, with Share at index 4. The Home row is labeled
        // R.string.home even though its toolbar title is app_name_large.
        assertEquals(listOf(R.string.home, R.string.ask_me, R.string.feedback, R.string.settings, R.string.invite_a_friend, R.string.privacy_policy, R.string.terms_and_conditions)
            .map { home.getString(it) }, home.rows(R.id.rvDrawerMenu).map { it.label() })
        // Rows are visited in the order 1, 2, 3, 5, 6 and finally 0, which leaves Home showing.
        // Each click must close the drawer, show the matching fragment, record that same fragment
        // in App.getInstance().fragment and set the toolbar title.
        for ((row, cls, title) in listOf(Triple(1, AskMeFragment::class.java, R.string.ask_me), Triple(2, FeedbackFragment::class.java, R.string.feedback),
                Triple(3, SettingsFragment::class.java, R.string.settings), Triple(5, PrivacyPolicyFragment::class.java, R.string.privacy_policy),
                Triple(6, TermsFragment::class.java, R.string.terms_and_conditions),
                Triple(0, GameTabsFragment::class.java, R.string.app_name_large))) {
            home.toggleDrawer()
            home.rows(R.id.rvDrawerMenu)[row].performClick(); home.settle()
            assertFalse(home.drawerOpen())
            assertEquals(cls, home.screen()!!.javaClass)
            assertEquals(home.screen(), App.getInstance().fragment)
            assertEquals(home.getString(title), home.title())
        }

        // Share starts a chooser rather than a screen. Its wrapped EXTRA_INTENT carries the share
        // message, a newline and the store page.
        home.rows(R.id.rvDrawerMenu)[4].performClick()
        val share = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(home.getString(R.string.msg_share_app) + "\n" + storePage, share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun drawerAdsListedOpenedOrHidden() {
        var home = start()
        // With no ad settings, both the ad list and its divider line are GONE.
        assertEquals(listOf(View.GONE, View.GONE), listOf(home.shown(R.id.rvDrawerAd), home.shown(R.id.lineAdDrawer)))

        val url = "https://play.google.com/store/apps/details?id=com.other.app"
        // Three parallel lists: index i of ad_image, ad_name and ad_url together make the ith ad
        // row.
        settings { ad_image = arrayListOf("a.png", "b.png"); ad_name = arrayListOf("One", "Two"); ad_url = arrayListOf(url, url) }
        // A fresh start picks up the newly saved settings.
        home = start()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(home.shown(R.id.rvDrawerAd), home.shown(R.id.lineAdDrawer)))
        val rows = home.rows(R.id.rvDrawerAd)
        assertEquals(listOf("One", "Two"), rows.map { it.label() })

        // The target app is not installed, so the tap opens the URL itself and records it in the
        // drawer_ads preferences.
        rows[1].performClick()
        assertEquals(url, shadowOf(home).nextStartedActivity.dataString)
        assertTrue(app.getSharedPreferences("drawer_ads", 0).contains(url))

        // The URL's id parameter names com.other.app, so giving that package a launcher activity
        // makes the next tap launch it directly instead of opening the URL.
        val launcher = ComponentName("com.other.app", "com.other.app.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        rows[0].performClick()
        assertEquals(launcher, shadowOf(home).nextStartedActivity.component)

        // A missing ad_name list still yields a row, and its label is empty.
        settings { ad_image = arrayListOf("a.png"); ad_url = arrayListOf(url) } // no names
        assertEquals(listOf(""), start().rows(R.id.rvDrawerAd).map { it.label() })
    }

    @Test
    fun headerShowsCachedUserOrAppNameAndLogin() {
        // IS_ADMIN makes the version label end with an admin suffix.
        session.putBoolean("IS_ADMIN", true)
        val home = start()
        val header = home.binding.header
        // With no one signed in, the header shows the app name and a visible login button.
        assertEquals(home.getString(R.string.app_name), header.tvUsername.text.toString())
        assertEquals(View.VISIBLE, header.btnLogin.visibility)
        assertTrue(home.binding.tvVersion.text.endsWith("1.0.0-admin"))
        header.btnLogin.performClick()
        assertEquals(LoginActivityNew::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // Without an active network, the login button shows a dialog and starts no activity.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        header.btnLogin.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(home).nextStartedActivity)

        FirebaseAuth.getInstance().signInForTests("u1", "a@b.c", "Ann", null, true)
        // A current user-data timestamp keeps the refresh from running, so the header shows the
        // cached session user.
        session.putLong("LAST_USER_DATA_API_CALL_TIME", System.currentTimeMillis())
        session.user = ModelUser().apply { name = "Ann"; number = "+91 99"; email = "" }
        with(start().binding.header) {
            assertEquals(listOf("Ann", "+91 99"), listOf(tvUsername.text.toString(), tvLocation.text.toString()))
            // The number fills tvLocation, the blank email hides tvEmail, and a signed-in user
            // does not see the login button.
            assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(tvLocation.visibility, tvEmail.visibility, btnLogin.visibility))
        }
    }

    @Test
    fun topicsFollowSavedChoiceDefaultOn() {
        // Only kabaddi is switched off; cricket, update and football have no saved choice and are
        // subscribed by default.
        session.putBoolean("kabaddi", false)
        start()
        assertEquals(setOf("cricket", "update", "football"), FirebaseMessaging.getInstance().subscribedTopicsForTests)
    }

    @Test
    fun staleSettingsAreFetchedAndHomeAdsReloadedWhenVersionRises() {
        val settingsDoc = DatabasePaths.getInstance().settingsDocument
        DatabasePaths.getInstance().homeAdsCollection.document("ad1").set(mapOf("active" to true, "priority" to 1, "image" to "x"))
        // Local and remote home_ads_version are both 1 here, so the fetch updates settings but
        // does not load home ads.
        settings { home_ads_version = 1 }
        settingsDoc.set(mapOf("home_ads_version" to 1, "support_email" to "s@x.y"))
        // Zeroing the timestamp makes the settings stale, so start() fetches them.
        session.putLong("LAST_SETTING_API_CALL_TIME", 0)
        start(); idle()
        assertEquals("s@x.y", session.settings!!.support_email)
        assertTrue(session.getLong("LAST_SETTING_API_CALL_TIME") > 0)
        // Equal versions leave the home ads unloaded.
        assertNull(session.homeAds)

        // The remote version now rises from 1 to 2, so the fetch also reloads the ads and finds
        // the one ad written above.
        settingsDoc.set(mapOf("home_ads_version" to 2))
        session.putLong("LAST_SETTING_API_CALL_TIME", 0)
        start(); idle()
        assertEquals(2, session.settings!!.home_ads_version)
        assertEquals(1, session.homeAds!!.size)

        // The settings stay fresh this time; with the cached ads removed, start() loads them
        // again, and idle(0) shows this needs no waiting.
        session.remove("HOME_ADS")
        start(); idle(0)
        assertEquals(1, session.homeAds!!.size)
    }

    @Test
    fun userRefreshedWhenStaleAndBlockedUserGetsDialog() {
        FirebaseAuth.getInstance().signInForTests("u1", "a@b.c", "Ann", null, true)
        // The remote account marks the user as blocked, but the cached session copy does not.
        DatabasePaths.getInstance().userAccountsCollection.document("u1").set(mapOf("name" to "Ann", "blocked" to true))
        session.user = ModelUser().apply { name = "Ann" }
        // While the user timestamp is current, no refresh runs, so the block stays unseen and no
        // dialog appears.
        session.putLong("LAST_USER_DATA_API_CALL_TIME", System.currentTimeMillis())
        start(); idle()
        assertNull(ShadowDialog.getLatestDialog())

        // A zero timestamp makes the user data stale, so the refresh reads the blocked flag and
        // shows the dialog.
        session.putLong("LAST_USER_DATA_API_CALL_TIME", 0)
        settings { support_email = "help@x.y" }
        val home = start(); idle()
        assertTrue(session.user!!.isBlocked)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(home.getString(R.string.msg_user_blocked), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Back does not dismiss the blocked dialog.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        // The negative button starts a SENDTO intent whose mailto address is the settings'
        // support_email.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); idle(0)
        val mail = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:help@x.y", mail.dataString)
    }

    @Test
    fun updateDialogShownAboveVersionOneCriticalCancelLeaves() {
        // A settings version code of 1 shows no update dialog, while 2 shows one.
        settings { app_version_code = 1 }
        start()
        assertNull(ShadowDialog.getLatestDialog())

        settings { app_version_code = 2; is_critical_update = false }
        var home = start()
        var dialog: Dialog = ShadowDialog.getLatestDialog()
        // Update opens the store page. Cancel dismisses the non-critical dialog and leaves the
        // activity running.
        dialog.findViewById<View>(R.id.btnUpdate).performClick()
        assertEquals(storePage, shadowOf(home).nextStartedActivity.dataString)
        dialog.findViewById<View>(R.id.btnCancel).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(home.isFinishing)

        settings { app_version_code = 2; is_critical_update = true }
        home = start()
        dialog = ShadowDialog.getLatestDialog()
        // For a critical update, back is ignored, and Cancel sends the user to the home screen (a
        // CATEGORY_HOME intent) and finishes.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnCancel).performClick()
        assertTrue(shadowOf(home).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        assertTrue(home.isFinishing)
    }

    @Test
    fun backClosesDrawerThenNeedsTwoPressesOnGameTabs() {
        val home = start()
        home.toggleDrawer()
        assertTrue(home.drawerOpen())
        // With the drawer open, the first back press only closes it.
        home.onBackPressed(); home.settle()
        assertFalse(home.drawerOpen())
        assertFalse(home.isFinishing)

        // On GameTabsFragment, the first press only shows the toast.
        home.onBackPressed()
        assertEquals(home.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast())
        // After 2.1 seconds the next press counts as a first press again, so it shows the toast
        // and does not finish. An immediate further press then finishes.
        idle(2100)
        home.onBackPressed()
        assertFalse(home.isFinishing)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun backPopsOtherScreensAndResultsGoToTrackedFragment() {
        val home = start()
        // The row is clicked without opening the drawer first; the click alone switches the
        // screen.
        home.rows(R.id.rvDrawerMenu)[1].performClick(); idle()
        assertTrue(App.getInstance().fragment is AskMeFragment)
        // Back from any screen other than GameTabs returns to GameTabs and updates the tracked
        // fragment instead of finishing.
        home.onBackPressed(); idle()
        assertTrue(home.screen() is GameTabsFragment)
        assertEquals(home.screen(), App.getInstance().fragment)
        assertFalse(home.isFinishing)

        val probe = ResultProbe()
        // commitNow makes the probe the fragment in the container before the result is delivered.
        home.supportFragmentManager.beginTransaction().replace(R.id.main_frame_container, probe).commitNow()
        // The activity passes the result to the fragment in main_frame_container, and the probe
        // sees request code 42.
        home.onActivityResult(42, Activity.RESULT_OK, null)
        assertEquals(listOf(42), probe.seen)
    }
}

/** A screen in main_frame_container that records the results it is handed. */
class ResultProbe : Fragment() {
    /**
     * Only request codes are recorded; result codes and data are ignored.
     */
    val seen = mutableListOf<Int>()
    @Deprecated("") override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) { seen += requestCode }
}
