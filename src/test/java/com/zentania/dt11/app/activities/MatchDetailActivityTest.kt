/*
 * Tests the match detail screen by building it from an intent that carries a game, then checking
 * its toolbar, the single preview fragment's web view and banners, and driving its clap, share and
 * admin buttons. Time-based behaviour is advanced with idleFor on the main looper. loadPage calls
 * the web view client's onPageFinished by hand, because the progress bar and the full-page ad wait
 * on that call. Values kept in AppSession (visit count, per-game ad count, IS_ADMIN, user) choose
 * which path runs, and reset clears Firestore and signs out before each test.
 * ShownAndClosedInterstitial replaces the full-page ad so that its close callback runs at once.
 */
package com.zentania.dt11.app.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.core.common.ui.dialog.LoginDialog
import app.ui.util.AppSession
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.mobtown.circleboss.R
import com.zentania.dt11.app.App
import com.zentania.dt11.app.d.DatabasePaths
import com.zentania.dt11.app.fragments.MatchDetailFragment
import com.zentania.dt11.app.models.ModelGame
import com.zentania.dt11.app.models.ModelSettings
import com.zentania.dt11.app.models.ModelUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MatchDetailActivityTest {

    /**
     * Getters, so each use reads the current instances after reset.
     */
    private val session get() = AppSession.getInstance()
    /**
     * The stored copy of the shared game, used to check what the screen writes or deletes.
     */
    private val doc get() = DatabasePaths.getInstance().getMatchCollection("cricket").document("g1")
    /**
     * One game shared by the tests; details and detailsCircleBoss differ so that the tests can
     * tell that the preview loads detailsCircleBoss and that sharing uses details.
     */
    private val game = ModelGame().apply {
        id = "g1"; gameType = "cricket"; claps = 5; team1.name = "India"
        details = "<b>Toss</b> won"; detailsCircleBoss = "<i>CB</i>"
    }

    @Before
    fun reset() {
        FirebaseFirestore.resetForTests()
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * Defaults to the shared game; passing null builds the intent without the extra, for the
     * no-game path.
     */
    private fun open(g: ModelGame? = game) = Robolectric.buildActivity(MatchDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MatchDetailActivity::class.java)
            .apply { if (g != null) putExtra("PUT_EXTRA_BUNDLE", g) }).setup()

    /**
     * Advances the looper clock by ms and runs whatever falls due; idle(0) runs only what is
     * already due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * single() fails the test if the screen holds no preview fragment or more than one, and !!
     * fails it if that fragment has no binding.
     */
    private fun preview(a: MatchDetailActivity) =
        a.supportFragmentManager.fragments.filterIsInstance<MatchDetailFragment>().single().binding!!

    private fun loadPage(a: MatchDetailActivity) {
        val web = preview(a).myWebView
        // Robolectric does not load pages, so the page finish is reported by hand.
        shadowOf(web).webViewClient.onPageFinished(web, "about:blank")
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly; null if there is none.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    @Test
    fun showsGameInOnePreviewTabWithWrappedDetailsThenBanners() {
        // With header and footer set, the preview is "<header>" + "<i>CB</i>" + "<footer>", which
        // is exactly what is asserted below.
        session.saveSettings(ModelSettings().apply { headerHtml = "<header>"; footerHtml = "<footer>" })
        val a = open().get()
        idle(0)
        assertEquals(game.gameName, a.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())
        assertTrue(a.window.decorView.find("India")!!.isShown)
        // A single page needs no tabs, so the tab strip is hidden.
        assertEquals(View.GONE, a.binding.tabLayout.visibility)
        assertEquals(1, a.binding.viewPager.adapter!!.count)
        assertEquals("Preview", a.binding.viewPager.adapter!!.getPageTitle(0))
        val p = preview(a)
        assertEquals("<header><i>CB</i><footer>", shadowOf(p.myWebView).lastLoadDataWithBaseURL.data)
        assertEquals(View.VISIBLE, p.progressBar.visibility)
        loadPage(a)
        assertEquals(View.GONE, p.progressBar.visibility)
        // Both banners exist only after 700 ms have passed on the main looper.
        idle(700)
        assertTrue(p.adContainer.getChildAt(0) is AdView)
        assertTrue(a.binding.adContainer.getChildAt(0) is AdView)
    }

    @Test
    fun withoutGameScreenClosesAndWithoutSettingsDetailsAreUnwrapped() {
        // With no game extra the screen finishes; with no saved settings the preview holds
        // detailsCircleBoss with nothing around it.
        assertTrue(open(null).get().isFinishing)
        assertEquals("<i>CB</i>", shadowOf(preview(open().get()).myWebView).lastLoadDataWithBaseURL.data)
    }

    @Test
    @Config(shadows = [ShownAndClosedInterstitial::class], instrumentedPackages = ["com.google.android.gms.ads"])
    fun fullPageAdOnlyPastFiveVisitsAndUnderGamesShownCount() {
        // One full-page ad allowed per game, with a delay from 1000 to 2000 ms.
        session.saveSettings(ModelSettings().apply {
            detail_full_page_ad_show_count = 1
            min_prediction_interstitial_delay_milli = 1000; max_prediction_interstitial_delay_milli = 2000
        })
        // Each opened and loaded screen adds one visit, so the count goes 5, 6, 7. At 5 no ad is
        // counted after 3000 ms. At 6 the count under the game id "g1" is still 0 after 1500 ms
        // and 1 after 2800 ms in all. At 7 it stays 1, because the limit of one has been reached.
        session.putInt("USER_VISIT_COUNT", 4)
        loadPage(open().get())
        assertEquals(5, session.getInt("USER_VISIT_COUNT"))
        idle(3000)
        assertEquals(0, session.getInt("g1"))
        loadPage(open().get())
        idle(1500)
        assertEquals(0, session.getInt("g1"))
        idle(1300)
        assertEquals(1, session.getInt("g1"))
        loadPage(open().get())
        assertEquals(7, session.getInt("USER_VISIT_COUNT"))
        idle(3000)
        assertEquals(1, session.getInt("g1"))
    }

    @Test
    fun clapAsksSignInWithoutEmailAndCountsWithOneSavingOnPause() {
        // With no user email in the session, a clap opens the login dialog and counts nothing; its
        // login button starts the sign-in screen.
        val guest = open().get()
        guest.binding.clapBtn.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is LoginDialog && dialog.isShowing)
        assertEquals(0, guest.binding.claps)
        dialog.findViewById<View>(R.id.btnLogin).performClick()
        assertEquals(LoginActivityNew::class.java.name, shadowOf(guest).nextStartedActivity.component!!.className)

        // The stored game and the cached copy in App.gamesMap both start at 5 claps, and both are
        // expected to reach 7.
        doc.set(game)
        val cached = ModelGame().apply { id = "g1"; claps = 5 }
        App.getInstance().gamesMap["cricket"] = arrayListOf(cached)
        FirebaseAuth.getInstance().signInForTests("u1", "a@b.c", "A", null, true)
        // A session email lets claps count: two taps show 7 on screen before anything is saved.
        session.setUser(ModelUser().apply { email = "a@b.c" })
        val controller = open()
        val a = controller.get()
        a.binding.clapBtn.performClick()
        a.binding.clapBtn.performClick()
        idle(100)
        assertTrue(a.window.decorView.find("7")!!.isShown)
        // The pause writes 7 to the document and the cached game; a second pause with no new taps
        // leaves 7, so the same claps are not added twice.
        controller.pause()
        idle(0)
        assertEquals(7L, doc.get().result.get("claps"))
        assertEquals(7, cached.claps)
        controller.resume().pause()
        idle(0)
        assertEquals(7L, doc.get().result.get("claps"))
    }

    @Test
    fun sharesTextToAnyAppFacebookLiteAndWhatsAppLoggingEach() {
        val a = open().get()
        // Expected share text: the game name, a fixed line, the store link, then details with
        // their HTML removed, so "<b>Toss</b> won" becomes "Toss won".
        val text = "${game.gameName}\nSee the full details in the app:\n" +
            "https://play.google.com/store/apps/details?id=com.mobtown.circleboss\nToss won"
        a.findViewById<View>(R.id.ivShare).performClick()
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The class-only form of getParcelableExtra is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Update from Circle Boss", send.getStringExtra(Intent.EXTRA_SUBJECT))
        // Each labelled button must send the same text straight to its own package.
        val apps = listOf("WhatsApp" to "com.whatsapp", "Facebook" to "com.facebook.katana", "Facebook Lite" to "com.facebook.lite")
        for ((label, pkg) in apps) {
            a.window.decorView.find(label)!!.performClick()
            val sent = shadowOf(a).nextStartedActivity
            assertEquals(pkg, sent.`package`)
            assertEquals(text, sent.getStringExtra(Intent.EXTRA_TEXT))
        }
        // Share events are read from Robolectric's log under the FirebaseAnalytics tag; the
        // chooser logs share_other first, then each package in the order tapped.
        val logged = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("event share") }
        assertEquals(listOf("share_other") + apps.map { it.second },
            logged.map { Regex("method=([\\w.]+)").find(it)!!.groupValues[1] })
    }

    @Test
    fun adminDeletesOrEditsGameOthersSeeNoActions() {
        // Without IS_ADMIN the actions row is hidden.
        assertEquals(View.GONE, open().get().binding.actions.root.visibility)
        session.putBoolean("IS_ADMIN", true)
        doc.set(game)
        val a = open().get()
        assertEquals(View.VISIBLE, a.binding.actions.root.visibility)
        // The negative answer keeps both the document and the screen; the positive one below
        // deletes, toasts and finishes.
        a.binding.actions.btnDelete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle(0)
        assertTrue(doc.get().result.exists())
        assertFalse(a.isFinishing)
        a.binding.actions.btnDelete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(0)
        assertFalse(doc.get().result.exists())
        assertEquals("Deleted successfully.", ShadowToast.getTextOfLatestToast())
        assertTrue(a.isFinishing)

        // Edit hands the same game, g1, to PostMatchActivity and closes this screen.
        val b = open().get()
        b.binding.actions.btnEdit.performClick()
        val edit = shadowOf(b).nextStartedActivity
        assertEquals(PostMatchActivity::class.java.name, edit.component!!.className)
        assertEquals("g1", (edit.getSerializableExtra("PUT_EXTRA_BUNDLE") as ModelGame).id)
        assertTrue(b.isFinishing)
    }
}

/** A full-page ad that loads, shows and is closed at once, so the screen's onAdClosed runs. */
@Implements(InterstitialAd::class)
class ShownAndClosedInterstitial {
    /**
     * Kept from setAdListener so that loadAd and show can call back into the screen.
     */
    private var listener: AdListener? = null

    @Implementation
    fun setAdListener(l: AdListener) { listener = l }

    /**
     * Reports the ad as loaded at once, without any request going out.
     */
    @Implementation
    fun loadAd(r: AdRequest) { listener?.onAdLoaded() }

    @Implementation
    fun isLoaded() = true

    /**
     * Closes the ad as soon as it is shown, so the screen's close handling runs within the test's
     * idle calls.
     */
    @Implementation
    fun show() { listener?.onAdClosed() }
}
