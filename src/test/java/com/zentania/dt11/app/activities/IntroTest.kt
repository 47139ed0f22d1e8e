/*
 * Drives a first launch under Robolectric: the home screen is built, the intent it starts is
 * captured and used to build the intro screen, and the intro's buttons are found by walking its
 * view tree and then clicked. The order is fixed by the test: the home screen must redirect with a
 * cleared task and finish before the intro is built. The intro must then start the home screen
 * exactly once, however often its last button is tapped.
 */
package com.zentania.dt11.app.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.ui.util.AppSession
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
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

/** First launch: ActivityHome hands over to IntroActivity; Done opens ActivityHome once. */
@RunWith(RobolectricTestRunner::class)
class IntroTest {

    @Before
    fun setUp() {
        FirebaseFirestore.resetForTests()
        // Each test starts from a reset Firestore and no signed-in user.
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun firstLaunchShowsFourSlidesAndDoneOpensHomeOnce() {
        val home = Robolectric.buildActivity(ActivityHome::class.java).setup().get()
        val toIntro = shadowOf(home).nextStartedActivity
        assertEquals(IntroActivity::class.java.name, toIntro.component!!.className)
        assertTrue(toIntro.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(home.isFinishing)

        val intro = Robolectric.buildActivity(IntroActivity::class.java, toIntro).setup().get()
        // Building the intro screen is enough to set this flag, before any slide has been moved
        // past.
        assertTrue(AppSession.getInstance().getBoolean("OPENED_SECOND_TIME"))
        val buttons = buttons(intro.window.decorView)
        assertFalse(buttons.first { it.text == "SKIP" }.isShown)
        val next = buttons.first { it.text == "NEXT" }
        var slides = 1
        // Counts the slides by tapping until the button stops reading NEXT, idling the main looper
        // after each tap so the page change settles. Starting at 1 for the first slide, three taps
        // bring slides to 4.
        while (next.text == "NEXT") { next.performClick(); shadowOf(Looper.getMainLooper()).idle(); slides++ }
        assertEquals(4, slides)
        // Two taps on the renamed last button check that a second tap does not start a second home
        // screen; the null check below confirms only one start was queued.
        next.performClick()
        next.performClick()
        assertEquals(ActivityHome::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertNull(shadowOf(intro).nextStartedActivity)
        assertTrue(intro.isFinishing)
    }

    /**
     * Depth-first walk that collects every Button in child order, so first { } picks the earliest
     * match in layout order.
     */
    private fun buttons(v: View): List<Button> = when (v) {
        is Button -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) }
        else -> emptyList()
    }
}
