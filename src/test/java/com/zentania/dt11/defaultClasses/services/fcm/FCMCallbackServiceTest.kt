/*
 * Checks the messaging service under Robolectric. The manifest must route the Firebase
 * MESSAGING_EVENT action to this one service. Its two callbacks are called directly and observed
 * through the log captured for the tag FCMCallbackService and through System.out.
 */
package com.zentania.dt11.defaultClasses.services.fcm

import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.ByteArrayOutputStream
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
class FCMCallbackServiceTest {

    private fun logs() = ShadowLog.getLogsForTag("FCMCallbackService").map { it.msg }

    @Test
    fun declaredForMessagingEvents() {
        val app = RuntimeEnvironment.getApplication()
        // Filtering by the app's own package and taking single() fails if no service, or more than
        // one, declares the action.
        val found = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(FCMCallbackService::class.java.name, found.single().serviceInfo.name)
    }

    @Test
    fun logsSenderAndOnlyThePartsAMessageHas() {
        val service = Robolectric.setupService(FCMCallbackService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("sender-1").addData("match", "7").setNotificationBodyForTests("Toss won").build())
        // The three lines must come in this order, with the data map printed as Map.toString gives
        // it.
        assertEquals(listOf("From: sender-1", "Message data payload: {match=7}", "Message Notification Body: Toss won"), logs())

        // ShadowLog keeps entries between calls, so it is cleared before the second message.
        ShadowLog.clear()
        service.onMessageReceived(RemoteMessage.Builder("sender-2").build())
        assertEquals(listOf("From: sender-2"), logs())
    }

    @Test
    fun logsNewToken() {
        val out = ByteArrayOutputStream()
        val old = System.out
        // Autoflush is on so printed text reaches the buffer at once; finally restores System.out
        // even if the call throws, so later tests keep normal output.
        System.setOut(PrintStream(out, true))
        try {
            Robolectric.setupService(FCMCallbackService::class.java).onNewToken("tok-42")
        } finally {
            System.setOut(old)
        }
        assertTrue(out.toString().contains("FCMCallbackService.onNewToken = tok-42"))
    }
}
