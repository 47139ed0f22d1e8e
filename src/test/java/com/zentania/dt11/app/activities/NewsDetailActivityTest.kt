/*
 * Tests the news detail screen, built from an intent carrying one news item, with the main looper
 * idled after setup so that posted work runs. Views are found by walking the whole decor tree and
 * matching exact text. find uses single, so a label that appears twice or not at all fails the
 * test. setUp resets Firestore and clears AppSession, so IS_ADMIN set in one test cannot carry
 * into the next.
 */
package com.zentania.dt11.app.activities

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.*
import app.ui.util.AppSession
import com.google.android.gms.ads.AdView
import com.google.firebase.firestore.FirebaseFirestore
import com.mobtown.circleboss.R
import com.zentania.dt11.app.d.DatabasePaths
import com.zentania.dt11.app.models.ModelNews
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class NewsDetailActivityTest {

    // The body holds HTML: the web view gets it unchanged, while the share text gets "Won by 5
    // runs".
    private val item = ModelNews().apply { id = "n1"; title = "Final"; body = "Won by <b>5</b> runs"; timeStamp = 7 }

    @Before
    fun setUp() {
        FirebaseFirestore.resetForTests()
        AppSession.getInstance().clear()
    }

    private fun open(): NewsDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity::class.java)
            .putExtra("PUT_EXTRA_BUNDLE", item)
        return Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
            .also { ShadowLooper.idleMainLooper() }
    }

    // Lists the view and all its descendants in pre-order.
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun find(activity: NewsDetailActivity, text: String) =
        views(activity.window.decorView).filterIsInstance<TextView>().single { it.text == text }

    private fun tap(activity: NewsDetailActivity, text: String) = find(activity, text).performClick()

    @Test
    fun showsTitleBodyInWebViewAndBanner() {
        val activity = open()
        assertTrue(views(activity.window.decorView).any { it is TextView && it.text == "Final" && it.isShown })
        // The body alone is loaded, with no header or footer around it.
        assertEquals("Won by <b>5</b> runs", shadowOf(activity.binding.myWebView).lastLoadDataWithBaseURL.data)
        assertTrue(activity.binding.adContainer.getChildAt(0) is AdView)
    }

    @Test
    fun sharesTitleBodyAppLineAndStoreLinkToAnyFacebookAndWhatsapp() {
        val activity = open()
        // Expected text: title, body without tags, a blank line, the app line, then the store
        // link.
        val text = "Final\nWon by 5 runs\n\nYou can see more on Circle Boss\n" +
            "https://play.google.com/store/apps/details?id=com.example.sportsapp"

        tap(activity, "Share")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val any = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(text, any.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Update from Circle Boss", any.getStringExtra(Intent.EXTRA_SUBJECT))

        // Each app button sends ACTION_SEND with the same text to one package.
        for ((button, pkg) in listOf("Facebook" to "com.facebook.katana", "WhatsApp" to "com.whatsapp")) {
            tap(activity, button)
            val sent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_SEND, sent.action)
            assertEquals(pkg, sent.`package`)
            assertEquals(text, sent.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun adminEditsAndDeletes() {
        // For a non-admin the Edit button exists but is not shown; find would fail outright if it
        // were missing.
        assertFalse(find(open(), "Edit").isShown)

        // With IS_ADMIN set, Edit hands the same item to PostNewsActivity and closes the screen.
        AppSession.getInstance().putBoolean("IS_ADMIN", true)
        val editing = open()
        tap(editing, "Edit")
        val edit = shadowOf(editing).nextStartedActivity
        assertEquals(PostNewsActivity::class.java.name, edit.component!!.className)
        assertEquals("n1", (edit.getSerializableExtra("PUT_EXTRA_BUNDLE") as ModelNews).id)
        assertTrue(editing.isFinishing)

        // The item is stored first so that the delete has a document to remove.
        val doc = DatabasePaths.getInstance().newsUpdatesCollection.document("n1")
        doc.set(item)
        val deleting = open()
        tap(deleting, "Delete")
        ShadowLooper.idleMainLooper()
        var exists = true
        // get() completes through its listener, so the looper is idled again before exists is
        // read.
        doc.get().addOnSuccessListener { exists = it.exists() }
        ShadowLooper.idleMainLooper()
        assertFalse(exists)
        assertEquals(deleting.getString(R.string.deleted_successfully), ShadowToast.getTextOfLatestToast())
        assertTrue(deleting.isFinishing)
    }
}
