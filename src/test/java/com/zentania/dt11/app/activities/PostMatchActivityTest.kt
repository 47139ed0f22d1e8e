/*
 * Tests the match editor screen, which opens either a new game of the type given in PUT_EXTRA_GAME
 * or the game passed in PUT_EXTRA_BUNDLE. Fields are found by their hint, and each site's details
 * are edited in a separate editor screen whose result is handed back with Robolectric's
 * receiveResult. Saving writes to the match collection for the game's type and closes the screen,
 * while a refused write shows a toast and leaves it open. start idles the looper for 100 ms after
 * setup, and reset clears Firestore and signs out, which the checks for a single stored match rely
 * on.
 */
package com.zentania.dt11.app.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.mobtown.circleboss.R
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.zentania.dt11.app.d.DatabasePaths
import com.zentania.dt11.app.models.ModelGame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PostMatchActivityTest {

    /**
     * Maps each details field's hint to the tag its editor request must carry; mapOf keeps
     * insertion order, so the edits run in this order.
     */
    private val sites = mapOf(
        R.string.act_details_free to "DT11_FREE", R.string.act_details_md11 to "DT11_MD11",
        R.string.act_details_team11 to "DT11_TEAM11", R.string.act_details_win11 to "DT11_WIN11",
        R.string.act_details_baazibro to "DT11_BAAZI_BRO", R.string.act_details_experts to "DT11_EXPERTS",
        R.string.act_details_circleboss to "DT11_CIRCLEBOSS", R.string.act_details_halachamps to "DT11_HALACHAMPS",
        R.string.act_details_gl to "DT11_GL_FREE", R.string.act_details_paid to "DT11_GL_PAID")

    @Before
    fun reset() {
        FirebaseFirestore.resetForTests()
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * The default extras open a new cricket game.
     */
    private fun start(extras: Intent = Intent().putExtra("PUT_EXTRA_GAME", "cricket")): PostMatchActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PostMatchActivity::class.java).putExtras(extras)
        return Robolectric.buildActivity(PostMatchActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun idle() = ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

    /**
     * Unlike a plain child walk, each ViewGroup is listed along with its descendants.
     */
    private fun views(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    /**
     * single() fails if no TextView, or more than one, has this hint.
     */
    private fun byHint(a: Activity, res: Int) =
        views(a.window.decorView).filterIsInstance<TextView>().single { it.hint?.toString() == a.getString(res) }

    private fun shown(a: Activity, res: Int) = byHint(a, res).text.toString()

    /**
     * The post button is found by its text, not its hint.
     */
    private fun post(a: Activity) =
        views(a.window.decorView).filterIsInstance<TextView>().single { it.text.toString() == a.getString(R.string.act_post) }.performClick()

    /**
     * Reads the task's result directly, so callers must have idled first.
     */
    private fun matches(type: String) = DatabasePaths.getInstance().getMatchCollection(type).get().result.documents

    /** Taps a site's details, checks the editor request, edits there, saves and hands the result back. */
    private fun edit(a: Activity, res: Int, html: String) {
        // Tapping a details field must start the editor for result with request code 1001 and that
        // site's tag.
        byHint(a, res).performClick()
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals(ActivityEditHtml::class.java.name, started.intent.component!!.className)
        assertEquals(1001, started.requestCode)
        assertEquals(sites[res], started.intent.getStringExtra("TAG"))
        val editor = Robolectric.buildActivity(ActivityEditHtml::class.java, started.intent).setup().get()
        // Spaces are added on purpose: later checks see the HTML trimmed, and the field shows the
        // text without tags, so "  <b>DT11_FREE</b> " shows as DT11_FREE.
        editor.findViewById<EditText>(R.id.et).setText("  $html ")
        editor.findViewById<View>(R.id.btnSave).performClick()
        // Whatever result code and intent the editor set are handed to the calling screen
        // unchanged.
        shadowOf(a).receiveResult(started.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        idle()
    }

    @Test
    fun opensNewGameOfExtraTypeOrThePassedGame() {
        // With no game passed, the new game takes its type from PUT_EXTRA_GAME.
        assertEquals("cricket", start().binding.game!!.gameType)
        val game = ModelGame().apply { id = "g1"; gameType = "football"; status = "Live"; details = "<b>Toss</b>" }
        game.team1.name = "India"
        // The passed game's own type, football, wins over the cricket extra.
        val a = start(Intent().putExtra("PUT_EXTRA_BUNDLE", game).putExtra("PUT_EXTRA_GAME", "cricket"))
        assertEquals("football", a.binding.game!!.gameType)
        assertEquals("Live", shown(a, R.string.act_status))
        assertEquals("India", shown(a, R.string.act_team1_name))
        // Details "<b>Toss</b>" show as Toss in the free field.
        assertEquals("Toss", shown(a, R.string.act_details_free))
    }

    @Test
    fun datePickerSetsTheGameDate() {
        val a = start()
        byHint(a, R.string.act_pick_date).performClick()
        idle()
        // The picker is looked up under the tag the screen shows it with.
        val dpd = a.supportFragmentManager.findFragmentByTag("Datepickerdialog") as DatePickerDialog
        dpd.onDayOfMonthSelected(2024, Calendar.MARCH, 15)
        dpd.requireView().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        idle()
        // The chosen day is shown as day, short month and year.
        assertEquals("15 Mar 2024", shown(a, R.string.act_pick_date))
    }

    @Test
    fun eachSitesDetailsAreEditedInTheEditorAndComeBackToThatSite() {
        val a = start()
        sites.keys.forEach { edit(a, it, "<b>${sites[it]}</b>") }
        sites.forEach { (res, tag) -> assertEquals(tag, shown(a, res)) }
        // Reopening a field passes its stored HTML as DETAIL; a cancelled result is ignored even
        // when it carries a different DETAIL.
        byHint(a, R.string.act_details_md11).performClick()
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals("<b>DT11_MD11</b>", started.intent.getStringExtra("DETAIL"))
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_CANCELED, Intent(started.intent).putExtra("DETAIL", "x"))
        idle()
        assertEquals("DT11_MD11", shown(a, R.string.act_details_md11))
    }

    @Test
    fun copyPutsFreeDetailsIntoCheckedSitesOnly() {
        val a = start()
        edit(a, R.string.act_details_free, "Free tip")
        edit(a, R.string.act_details_team11, "Own tip")
        // Only the checked sites get the free text: team11 keeps its own tip, and unchecked empty
        // sites stay empty.
        a.findViewById<CheckBox>(R.id.cbCopyMd11).performClick()
        a.findViewById<CheckBox>(R.id.cbCopyCircleBoss).performClick()
        a.findViewById<View>(R.id.btnCopy).performClick()
        idle()
        assertEquals("Free tip", shown(a, R.string.act_details_md11))
        assertEquals("Free tip", shown(a, R.string.act_details_circleboss))
        assertEquals("Own tip", shown(a, R.string.act_details_team11))
        assertEquals("", shown(a, R.string.act_details_win11))
        assertEquals("", shown(a, R.string.act_details_experts))
    }

    @Test
    fun saveAddsANewGameThenCloses() {
        val a = start()
        byHint(a, R.string.act_status).setText("Toss at 7")
        val before = System.currentTimeMillis()
        post(a)
        idle()
        val doc = matches("cricket").single()
        // A new game is stored under a 20-character generated id, with datePosted at the current
        // time and dateUpdated 0.
        assertEquals(20, doc.id.length)
        assertEquals("Toss at 7", doc.data!!["status"])
        assertTrue((doc.data!!["datePosted"] as Long) >= before)
        assertEquals(0L, doc.data!!["dateUpdated"])
        assertEquals(a.getString(R.string.msg_posted), ShadowToast.getTextOfLatestToast())
        assertTrue(a.isFinishing)
    }

    @Test
    fun saveOverwritesThePassedGameThenCloses() {
        // Saving an existing game keeps id g1 and datePosted 5, and sets dateUpdated above 0.
        val game = ModelGame().apply { id = "g1"; gameType = "football"; datePosted = 5; status = "Live" }
        DatabasePaths.getInstance().getMatchCollection("football").document("g1").set(game)
        val a = start(Intent().putExtra("PUT_EXTRA_BUNDLE", game))
        byHint(a, R.string.act_status).setText("Won by 3 runs")
        post(a)
        idle()
        val doc = matches("football").single()
        assertEquals("g1", doc.id)
        assertEquals("Won by 3 runs", doc.data!!["status"])
        assertEquals(5L, doc.data!!["datePosted"])
        assertTrue((doc.data!!["dateUpdated"] as Long) > 0)
        assertTrue(a.isFinishing)
    }

    @Test
    fun refusedSaveShowsAMessageAndStays() {
        val game = ModelGame().apply { id = "g1"; gameType = "football"; status = "Live" }
        DatabasePaths.getInstance().getMatchCollection("football").document("g1").set(game)
        FirebaseFirestore.getInstance().refuseWritesForTests(true)
        // Checks both paths, new and existing game: each post shows exactly one error toast, the
        // screen stays open and no ll_progressBar view is left.
        for (a in listOf(start(), start(Intent().putExtra("PUT_EXTRA_BUNDLE", game)))) {
            byHint(a, R.string.act_status).setText("Changed")
            val toasts = ShadowToast.shownToastCount()
            post(a)
            idle()
            assertEquals(toasts + 1, ShadowToast.shownToastCount())
            assertEquals("Unexpected error occurred", ShadowToast.getTextOfLatestToast())
            assertFalse(a.isFinishing)
            assertNull(a.findViewById<View>(R.id.ll_progressBar))
        }
        // Nothing is written: no cricket game exists and the football game is still Live.
        assertTrue(matches("cricket").isEmpty())
        assertEquals("Live", matches("football").single().data!!["status"])
    }
}
