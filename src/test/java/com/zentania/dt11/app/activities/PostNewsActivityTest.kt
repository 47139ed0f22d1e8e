/*
 * Drives PostNewsActivity under Robolectric against the Firestore news collection. open builds the
 * activity, with an existing ModelNews in the intent when one is given; submit fills the fields
 * found by their hints and taps Submit; stored reads back every document in the collection. Each
 * step drains the main looper so that Firestore callbacks and the click handler finish before the
 * asserts run. The tests check three cases: blank input writes nothing, new news gets a time stamp
 * and closes the screen, and edited news overwrites its own document.
 */
package com.zentania.dt11.app.activities

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.*
import com.google.firebase.firestore.FirebaseFirestore
import com.zentania.dt11.app.d.DatabasePaths
import com.zentania.dt11.app.models.ModelNews
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class PostNewsActivityTest {

    // A getter, so each use asks DatabasePaths for the collection after setUp's reset rather than
    // holding one from before it.
    private val news get() = DatabasePaths.getInstance().newsUpdatesCollection

    @Before
    fun setUp() = FirebaseFirestore.resetForTests()

    // With item null the activity opens for new news; otherwise the item goes into the intent
    // under the PUT_EXTRA_BUNDLE key, which the edit test relies on.
    private fun open(item: ModelNews? = null): PostNewsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PostNewsActivity::class.java)
        if (item != null) intent.putExtra("PUT_EXTRA_BUNDLE", item)
        return Robolectric.buildActivity(PostNewsActivity::class.java, intent).setup().get()
    }

    // Flattens the view tree depth first, each parent before its children, so lookups by hint or
    // text see every TextView on screen.
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    // A null title or body leaves that field as it is. single fails the test if a hint or the
    // Submit text matches zero views or several. Idling the main looper after the click lets the
    // save and its listeners run.
    private fun submit(activity: PostNewsActivity, title: String?, body: String?) {
        val all = views(activity.window.decorView).filterIsInstance<TextView>()
        title?.let { t -> all.single { it.hint == "Title" }.text = t }
        body?.let { b -> all.single { it.hint == "Body (HTML)" }.text = b }
        all.single { it.text == "Submit" }.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun stored(): Map<String, Map<String, Any?>> {
        var docs = emptyMap<String, Map<String, Any?>>()
        // The listener fills docs only once the looper is idled; without that step the returned
        // map would still be empty. Each document id maps to its field data, so the key set shows
        // which documents exist.
        news.get().addOnSuccessListener { s -> docs = s.documents.associate { it.id to it.data!! } }
        ShadowLooper.idleMainLooper()
        return docs
    }

    @Test
    fun blankTitleOrBodySavesNothing() {
        val activity = open()
        // Each call leaves one field blank: the first never sets the body, and the second sets an
        // empty title.
        submit(activity, "Only title", null)
        submit(activity, "", "Only body")
        assertEquals(emptyMap<String, Any>(), stored())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun newNewsIsAddedWithTimeStampAndScreenCloses() {
        val before = System.currentTimeMillis()
        val activity = open()
        submit(activity, "Toss", "<p>Won</p>")
        val doc = stored().values.single()
        assertEquals("Toss", doc["title"])
        assertEquals("<p>Won</p>", doc["body"])
        // The stamp is compared with the time taken before the activity opened, so any save time
        // during the test passes.
        assertTrue((doc["timeStamp"] as Number).toLong() >= before)
        assertEquals("News posted successfully.", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun editedNewsOverwritesItsDocumentWithNewTimeStamp() {
        val old = ModelNews().apply { id = "n1"; title = "Old"; body = "Body"; image = "http://img"; timeStamp = 5 }
        news.document("n1").set(old)
        val activity = open(old)
        // Only the title changes. The body check below shows the untouched field kept its loaded
        // value, and the single key n1 shows no second document was added.
        submit(activity, "New", null)
        val docs = stored()
        assertEquals(setOf("n1"), docs.keys)
        assertEquals("New", docs["n1"]!!["title"])
        assertEquals("Body", docs["n1"]!!["body"])
        assertTrue((docs["n1"]!!["timeStamp"] as Number).toLong() > 5)
        assertTrue(activity.isFinishing)
    }
}
