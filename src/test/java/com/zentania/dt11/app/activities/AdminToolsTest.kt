/*
 * Covers the admin screens against the Firestore fake: the prod collection, its
 * settings_circleboss document with the home_ads subcollection, and prod/users/accounts. setUp
 * resets Firestore, clears the session, marks the user as admin and sets home_ads_version to 1, so
 * each change to the ads shows as the version rising by one. Helpers read documents through
 * get().result, run the main looper after actions and find edit fields in layout order.
 */
package com.zentania.dt11.app.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.util.AppSession
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.mobtown.circleboss.R
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdminToolsTest {

    /**
     * Getters, so each use builds the reference again from the current Firestore instance.
     */
    private val prod get() = FirebaseFirestore.getInstance().collection("prod")
    private val settingsDoc get() = prod.document("settings_circleboss")
    private val ads get() = settingsDoc.collection("home_ads")

    @Before
    fun setUp() {
        FirebaseFirestore.resetForTests()
        AppSession.getInstance().clear()
        AppSession.getInstance().putBoolean("IS_ADMIN", true)
        // The baseline of 1 makes a post or an edit show as 2 and a later delete as 3.
        settingsDoc.set(mapOf("home_ads_version" to 1))
    }

    private inline fun <reified T : Activity> start(intent: Intent? = null): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Reads the task result directly, so get() must have completed by the time this is called.
     */
    private fun doc(ref: DocumentReference) = ref.get().result!!
    /**
     * subscriptionEndDate is stored as a string of epoch milliseconds and parsed to Long here.
     */
    private fun endDate(id: String) = (doc(accounts.document(id)).get("subscriptionEndDate") as String).toLong()
    private fun version() = doc(settingsDoc).get("home_ads_version")
    /**
     * Fields come in depth-first layout order, which the tests rely on when they index [0], [1]
     * and [2].
     */
    private fun edits(a: Activity) = views(a.findViewById(android.R.id.content)).filterIsInstance<EditText>()
    /**
     * Lists the view first, then each child's subtree in child order.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
    /**
     * Presses the positive button of the latest AlertDialog, then runs the looper so the write it
     * starts completes.
     */
    private fun confirm() { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle() }
    private fun dialogMessage() = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * Runs the looper first so pending loads have reached the adapter before it is read.
     */
    private fun rows(a: Activity): RecyclerView = a.findViewById<RecyclerView>(R.id.rvDefault).also { idle() }

    private fun tap(a: Activity, id: Int) = a.findViewById<View>(id).performClick()
    private fun items(a: Activity) = rows(a).adapter!!.itemCount
    private fun emptyShown(a: Activity) = a.findViewById<View>(R.id.tvTitleNothing).visibility == View.VISIBLE

    /**
     * The extra note field lets the edit test tell a merge from an overwrite.
     */
    private fun putAd() = ads.document("ad1").set(mapOf("id" to "ad1", "image" to "https://img.example/1.png", "adUrl" to "https://ads.example/1", "note" to "kept"))

    @Test
    fun homeAdsListEmptyStateRefreshAndTap() {
        val a = start<HomeAdsAdminActivity>()
        assertEquals(0, items(a))
        assertTrue(emptyShown(a))

        putAd()
        val swipe = rows(a).parent.parent as SwipeRefreshLayout
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle()
        assertEquals(1, items(a))
        assertFalse(emptyShown(a))

        // Tapping a row opens the ad's adUrl with ACTION_VIEW.
        rows(a).getChildAt(0).performClick()
        val open = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("https://ads.example/1", open.dataString)
    }

    @Test
    fun postAdNeedsUrlAndImageThenSavesNewId() {
        val a = start<PostHomeAdActivity>()
        // The first two fields, in layout order, are the image and the URL.
        val (image, url) = edits(a)
        // With both fields empty, Post does nothing; with only the URL filled, it still writes
        // nothing and the activity stays open.
        tap(a, R.id.btnPost)
        url.setText("https://ads.example/2")
        tap(a, R.id.btnPost)
        idle()
        assertTrue(ads.get().result!!.isEmpty)
        assertFalse(a.isFinishing)

        image.setText("https://img.example/2.png")
        // The single Switch sets active to true, and the third field is the priority: "7" is
        // stored as 7L.
        views(a.findViewById(android.R.id.content)).filterIsInstance<Switch>().single().performClick()
        edits(a)[2].setText("7")
        tap(a, R.id.btnPost)
        idle()
        val saved = ads.get().result!!.documents.single()
        // The new document gets a generated id, which is also written into its id field.
        assertEquals(saved.id, saved.get("id"))
        assertEquals("https://ads.example/2", saved.get("adUrl"))
        assertEquals(listOf(true, 7L), listOf(saved.get("active"), saved.get("priority")))
        // Posting raised home_ads_version from 1 to 2.
        assertEquals(2L, version())
        assertEquals(a.getString(R.string.msg_posted), ShadowToast.getTextOfLatestToast())
        assertTrue(a.isFinishing)
    }

    @Test
    fun editMergesAndDeleteAfterConfirm() {
        putAd()
        val list = start<HomeAdsAdminActivity>()
        // btnEdit starts PostHomeAdActivity; that intent is used to build the edit screen here.
        rows(list).getChildAt(0).findViewById<View>(R.id.btnEdit).performClick()
        val edit = start<PostHomeAdActivity>(shadowOf(list).nextStartedActivity)
        // The second field is the URL, so only adUrl changes.
        edits(edit)[1].setText("https://ads.example/3")
        tap(edit, R.id.btnPost)
        idle()
        assertEquals("https://ads.example/3", doc(ads.document("ad1")).get("adUrl"))
        // The note field that the form does not show survives the edit, so the save merges into
        // the document.
        assertEquals("kept", doc(ads.document("ad1")).get("note"))
        assertEquals(2L, version())

        rows(list).getChildAt(0).findViewById<View>(R.id.btnDelete).performClick()
        // Delete waits for confirmation: the document still exists until confirm() presses the
        // positive button.
        assertTrue(doc(ads.document("ad1")).exists())
        confirm()
        assertFalse(doc(ads.document("ad1")).exists())
        // The delete raised the version from 2 to 3, and the list then reloads empty.
        assertEquals(3L, version())
        assertEquals(0, items(list))
        assertTrue(emptyShown(list))
    }

    @Test
    fun settingsAdminOpensDocumentAndResets() {
        // Seeds a version of 5 and an extra field so the reset can be seen to overwrite both.
        prod.document("settings_md11").set(mapOf("home_ads_version" to 5, "extra" to "x"))
        val admin = start<SettingsAdminActivity>()
        tap(admin, R.id.btnMD11)
        val intent = shadowOf(admin).nextStartedActivity
        // SETTING_URL carries only the document name, which UpdateSettingsActivity reads under
        // prod.
        assertEquals("settings_md11", intent.getStringExtra("SETTING_URL"))

        val update = start<UpdateSettingsActivity>(intent)
        // Once the read is done, the progress view is gone from the hierarchy entirely, not merely
        // hidden.
        assertNull(update.findViewById(R.id.ll_progressBar)) // read done, progress gone
        // Reset replaces the whole document: the version goes to 0, detail_full_page_ad_show_count
        // to 10, and the extra field is dropped.
        tap(update, R.id.btnReset)
        idle()
        val reset = doc(prod.document("settings_md11"))
        assertEquals(0L, reset.get("home_ads_version"))
        assertEquals(10L, reset.get("detail_full_page_ad_show_count"))
        assertNull(reset.get("extra"))
    }

    private val accounts get() = prod.document("users").collection("accounts")
    /**
     * The button is clicked through the binding, and the looper runs so the account lookup
     * completes.
     */
    private fun search(a: ActivatePlanActivity) { a.binding.btnSearch.performClick(); idle() }

    @Test
    fun activatePlanRefusalsAndNoAccount() {
        val a = start<ActivatePlanActivity>()
        search(a)
        assertEquals(a.getString(R.string.msg_error_invalid_email), ShadowToast.getTextOfLatestToast())

        edits(a)[0].setText("nobody@mail.example")
        a.binding.activation!!.endTimeMilli = 0L // no UI path clears the end date
        search(a)
        assertEquals(a.getString(R.string.enter_end_date), ShadowToast.getTextOfLatestToast())

        // A duration of 1 day gives an end date, so the search reaches the lookup; with no
        // matching account, a dialog reports no_user_found.
        edits(a)[1].setText("1")
        search(a)
        assertEquals(a.getString(R.string.no_user_found), dialogMessage())
    }

    @Test
    fun activatePlanWritesNowPlusDays() {
        accounts.document("u1").set(mapOf("email" to "p@mail.example", "name" to "P"))
        val a = start<ActivatePlanActivity>()
        edits(a)[0].setText("p@mail.example")
        edits(a)[1].setText("30")
        search(a)
        // Expects now plus 30 days in milliseconds, within a 60-second tolerance for the time the
        // test takes.
        assertEquals((System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30)).toDouble(), endDate("u1").toDouble(), 60_000.0)
        assertEquals(a.getString(R.string.plan_activated_successfully), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun activatePlanAsksFirstThenWritesPickedDate() {
        // An existing subscriptionEndDate of "1000" makes the search ask for confirmation before
        // writing.
        accounts.document("u2").set(mapOf("email" to "q@mail.example", "subscriptionEndDate" to "1000"))
        val a = start<ActivatePlanActivity>()
        edits(a)[0].setText("q@mail.example")
        a.binding.btnPickEndDate.performClick()
        idle()
        val dpd = a.supportFragmentManager.findFragmentByTag("Datepickerdialog") as DatePickerDialog
        // Selects a day and then presses the picker's OK button, which sets the end date on the
        // activation.
        dpd.onDayOfMonthSelected(2031, Calendar.JANUARY, 15)
        dpd.requireView().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        idle()

        search(a)
        // Before confirmation, the stored value is still 1000.
        assertEquals(1000L, endDate("u2"))
        confirm()
        val end = Calendar.getInstance().apply { timeInMillis = endDate("u2") }
        // The written end date falls on the picked year, month and day in the local calendar.
        assertEquals(listOf(2031, Calendar.JANUARY, 15), listOf(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH)))
    }
}
