/*
 * Tests the sign-in screen by building it, capturing the sign-in request it starts, and feeding
 * each test's result code and answer intent back through Robolectric's result delivery. A verified
 * user's profile is merged into the accounts document, loaded into the session and sent home with
 * a cleared task. An unverified user or a refused write is signed out and shown a dialog, with the
 * screen left open. An error answer shows a dialog whose button starts sign-in again, while a
 * cancel with no data finishes the screen. Each test signs its user in before the result is
 * delivered.
 */
package com.zentania.dt11.app.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ui.util.AppSession
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.FirebaseUiException
import com.firebase.ui.auth.IdpResponse
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.mobtown.circleboss.R
import com.zentania.dt11.app.models.ModelSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** LoginActivityNew: the FirebaseUI sign-in request and each kind of answer to it. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * A getter, so each use goes through FirebaseFirestore.getInstance() again and sees the store
     * as setUp left it.
     */
    private val accounts get() = FirebaseFirestore.getInstance().collection("prod").document("users").collection("accounts")

    @Before
    fun setUp() {
        FirebaseFirestore.resetForTests()
        FirebaseAuth.getInstance().signOut()
    }

    /** Starts the screen, checks its sign-in request and answers it. */
    private fun signIn(resultCode: Int, data: Intent?): LoginActivityNew {
        // setup() runs create, start and resume, and the sign-in request must already have been
        // started by then, since it is read straight away.
        val login = Robolectric.buildActivity(LoginActivityNew::class.java).setup().get()
        val request = shadowOf(login).nextStartedActivityForResult
        // The screen must use this request code and the FirebaseUI sign-in action; the retry test
        // below expects the same code again.
        assertEquals(1005, request.requestCode)
        assertEquals(AuthUI.ACTION_SIGN_IN, request.intent.action)
        shadowOf(login).receiveResult(request.intent, resultCode, data)
        // Idling runs the work the result sets off, such as the profile write and any dialog,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
        return login
    }

    /**
     * Reads the text of the platform's standard message view; the !! fails the test if the dialog
     * has none.
     */
    private fun message(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun verifiedUserIsMergedIntoAccountsLoadedAndSentHome() {
        // Listing the user's email among the admins is what makes IS_ADMIN true after sign-in.
        AppSession.getInstance().saveSettings(ModelSettings().apply { admins = listOf("ann@circle.example") })
        // A field already in the account document; the expected map keeps it beside the new
        // fields, so the profile is merged, not replaced, and the 3 reads back as 3L because
        // Firestore returns whole numbers as Long.
        accounts.document("u1").set(mapOf("adClickToday" to 3))
        FirebaseAuth.getInstance().signInForTests("u1", "ann@circle.example", "Ann", "+15550100", true)
        val login = signIn(Activity.RESULT_OK, IdpResponse.createForTests("google.com", "ann@circle.example").toIntent())

        assertEquals(mapOf("adClickToday" to 3L, "uid" to "u1", "email" to "ann@circle.example",
            "name" to "Ann", "number" to "+15550100"), accounts.document("u1").get().result.data)
        // The session user shows both the signed-in name and the stored adClickToday of 3, so the
        // merged document is what gets loaded.
        val user = AppSession.getInstance().user
        assertEquals("Ann", user.name)
        assertEquals(3, user.adClickToday)
        assertTrue(AppSession.getInstance().getBoolean("IS_ADMIN"))
        val home = shadowOf(login).nextStartedActivity
        assertEquals(ActivityHome::class.java.name, home.component!!.className)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(login.isFinishing)
    }

    @Test
    fun verifiedUserWithoutEmailInTheAnswerIsSavedWithTheAccountEmail() {
        FirebaseAuth.getInstance().signInForTests("u4", "dee@circle.example", "Dee", null, true)
        // The answer carries no email, so the email saved must come from the signed-in account
        // instead.
        val login = signIn(Activity.RESULT_OK, IdpResponse.createForTests("google.com", null).toIntent())

        assertEquals("dee@circle.example", accounts.document("u4").get().result.get("email"))
        assertEquals(ActivityHome::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun refusedProfileWriteSignsOutAndShowsTheError() {
        // With writes refused the merge fails, the user is signed out, no document exists and the
        // dialog shows the error text starting with PERMISSION_DENIED.
        FirebaseFirestore.getInstance().refuseWritesForTests(true)
        FirebaseAuth.getInstance().signInForTests("u3", "cy@circle.example", "Cy", null, true)
        val login = signIn(Activity.RESULT_OK, IdpResponse.createForTests("google.com", "cy@circle.example").toIntent())

        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(accounts.document("u3").get().result.data)
        assertTrue(message(ShadowDialog.getLatestDialog() as AlertDialog).startsWith("PERMISSION_DENIED"))
        assertFalse(login.isFinishing)
    }

    @Test
    fun unverifiedUserIsSignedOutAndToldToVerify() {
        // The final false marks the account unverified, so no profile is written and the user is
        // signed out.
        FirebaseAuth.getInstance().signInForTests("u2", "bob@circle.example", null, null, false)
        val login = signIn(Activity.RESULT_OK, IdpResponse.createForTests("password", "bob@circle.example").toIntent())

        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(accounts.document("u2").get().result.data)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(login.getString(R.string.msg_sent_verification_email), message(dialog))
        assertFalse(login.isFinishing)
        // Only confirming the verification dialog finishes the screen; until then it stays open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(login.isFinishing)
    }

    @Test
    fun errorIsShownAndDismissRetriesWhileCancelCloses() {
        // A cancelled result that carries an error shows the error text and waits: no new request
        // is made until the dialog's positive button is pressed, which starts sign-in again with
        // the same request code.
        val login = signIn(Activity.RESULT_CANCELED, IdpResponse.from(FirebaseUiException(1, "Network down")).toIntent())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Network down", message(dialog))
        assertNull(shadowOf(login).nextStartedActivityForResult)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1005, shadowOf(login).nextStartedActivityForResult.requestCode)
        assertFalse(login.isFinishing)

        // A cancelled result with no data at all finishes the screen instead.
        assertTrue(signIn(Activity.RESULT_CANCELED, null).isFinishing)
    }
}
