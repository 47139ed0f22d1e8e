/*
 * Opens the help screens inside ActivityHome and checks what they show and what they start. home
 * can first store a ModelSettings document, so that the support email, privacy link and terms HTML
 * reach the screens through the activity's settings fetch. open calls openFragment and returns the
 * view found under the fragment's tag. The tests cover help articles from Firestore and their
 * detail screen, the empty state, mail intents with and without a mail app, and the privacy and
 * terms web views.
 */
package com.zentania.dt11.app.fragments

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.AppSession
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.mobtown.circleboss.R
import com.zentania.dt11.app.activities.ActivityHome
import com.zentania.dt11.app.activities.FaqDetailActivity
import com.zentania.dt11.app.d.DatabasePaths
import com.zentania.dt11.app.models.ModelSettings
import com.zentania.dt11.defaultClasses.fragmentsBase.FragmentNames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The drawer's help screens, opened in ActivityHome as the drawer opens them. */
@RunWith(RobolectricTestRunner::class)
class HelpAndInfoFragmentsTest {

    @Before
    fun setUp() {
        FirebaseFirestore.resetForTests()
        FirebaseAuth.getInstance().signOut()
        // Set before each launch, as the other home tests do, so ActivityHome treats the start as
        // a repeat visit.
        AppSession.getInstance().putBoolean("OPENED_SECOND_TIME", true)
    }

    /** Settings stored in Firestore reach the app through ActivityHome's own settings fetch. */
    private fun home(withSettings: Boolean = true): ActivityHome {
        // setDefault fills the remaining fields, and then the three values the tests read are
        // overwritten.
        if (withSettings) DatabasePaths.getInstance().settingsDocument.set(ModelSettings().apply {
            setDefault()
            support_email = "help@club.example"
            privacy_link = "https://club.example/privacy"
            terms = "<h1>Club terms</h1>"
        })
        val activity = Robolectric.buildActivity(ActivityHome::class.java).setup().get()
        idle()
        return activity
    }

    /**
     * Advances the main looper by two seconds, running delayed tasks that fall due in that time as
     * well as pending ones.
     */
    private fun idle() = ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

    private fun ActivityHome.open(name: FragmentNames): View {
        // The fragment is then looked up by its FragmentNames tag, so the returned view belongs to
        // the screen just opened; !! fails the test if it was not added.
        openFragment(name, null, false, true)
        return supportFragmentManager.findFragmentByTag(name.tag)!!.requireView()
    }

    /**
     * Returns the first view of type T in depth-first order, parent before children.
     */
    private inline fun <reified T : View> View.first(): T = views(this).filterIsInstance<T>().first()

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    fun askMeListsArticlesAndOpensOneWithLoggedTap() {
        val articles = DatabasePaths.getInstance().helpArticlesCollection
        articles.document("a1").set(mapOf("title" to "How to predict", "body" to "<b>Pick</b> a team"))
        articles.document("a2").set(mapOf("title" to "Plans", "body" to "Paid plans"))
        val activity = home()
        val root = activity.open(FragmentNames.FragmentAskMe)
        // Right after opening, the article read has not finished, so the spinner still shows;
        // idling completes the read and hides it.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.pbLoading).visibility)
        idle()
        assertEquals(View.GONE, root.findViewById<View>(R.id.pbLoading).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.tvTitleNothing).visibility)
        val rv = root.first<RecyclerView>()
        // A measure and layout pass makes the RecyclerView create its rows, which it does not do
        // without a size.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        val rows = (0 until rv.childCount).map { rv.getChildAt(it) }
        // Each row's first TextView holds the article title.
        assertEquals(listOf("How to predict", "Plans"), rows.map { views(it).filterIsInstance<TextView>().first().text.toString() })

        rows[0].performClick()
        // The tap is logged under the FirebaseAnalytics tag with the article id a1 in the message.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains("method=a1") })
        val intent = shadowOf(activity).nextStartedActivity
        // The started intent is fed to a real FaqDetailActivity to check that it shows the title
        // and the body with its HTML tags dropped, so "<b>Pick</b> a team" is read as "Pick a
        // team".
        val detail = Robolectric.buildActivity(FaqDetailActivity::class.java, intent).setup().get()
        val texts = views(detail.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.containsAll(listOf("How to predict", "Pick a team")))
    }

    @Test
    fun askMeEmptyStateAndSupportEmailWithOrWithoutMailApp() {
        // No articles are stored here, so the read returns nothing and the empty-state title
        // shows.
        val activity = home()
        val root = activity.open(FragmentNames.FragmentAskMe)
        idle()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tvTitleNothing).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.pbLoading).visibility)
        val email = root.first<Button>()

        email.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        // The address comes from the support email in the stored settings, and the subject is
        // fixed text.
        assertEquals("mailto:help@club.example", intent.dataString)
        assertEquals("Circle Boss Help", intent.getStringExtra(Intent.EXTRA_SUBJECT))

        // With checkActivities(true), startActivity fails when no activity resolves the intent,
        // which stands for a device without a mail app; the second click must then show the
        // no-email-client toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        email.performClick()
        idle()
        assertEquals(activity.getString(R.string.msg_no_email_client), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feedbackMailsDefaultAddressWithAppSubject() {
        // No settings document is stored, and the expected address is whatever
        // ToolbarActivity.getSupportEmail returns.
        val activity = home(withSettings = false)
        val button = activity.open(FragmentNames.FragmentFeedback).first<Button>()
        idle()
        button.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("mailto:" + app.ui.base.ToolbarActivity.getSupportEmail(), intent.dataString)
        assertEquals("Circle Boss Feedback / Bug Report", intent.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun privacyLoadsSettingsLinkWithProgressBar() {
        val activity = home()
        val root = activity.open(FragmentNames.FragmentPrivacy)
        val web = root.first<WebView>()
        assertEquals("https://club.example/privacy", shadowOf(web).lastLoadedUrl)
        val bar = root.findViewById<View>(R.id.ll_progressBar)
        // Progress is driven by hand through the WebChromeClient the fragment installed. A report
        // of 100 hides the bar and 40 shows it again, so the bar follows each report in both
        // directions.
        val chrome = shadowOf(web).webChromeClient!!
        chrome.onProgressChanged(web, 100)
        assertEquals(View.GONE, bar.visibility)
        chrome.onProgressChanged(web, 40)
        assertEquals(View.VISIBLE, bar.visibility)
    }

    @Test
    fun termsShowSettingsHtmlAndNothingWithoutSettings() {
        val web = home().open(FragmentNames.FragmentTerms).first<WebView>()
        // The terms HTML is loaded as data with the text/html type, not as a URL.
        assertEquals("<h1>Club terms</h1>", shadowOf(web).lastLoadDataWithBaseURL.data)
        assertEquals("text/html", shadowOf(web).lastLoadDataWithBaseURL.mimeType)

        // Clearing the saved settings, and then launching without storing a document, leaves the
        // terms screen with no HTML, so nothing is loaded.
        AppSession.getInstance().saveSettings(null)
        val empty = home(withSettings = false).open(FragmentNames.FragmentTerms).first<WebView>()
        assertNull(shadowOf(empty).lastLoadDataWithBaseURL)
    }
}
