/*
 * Drives ActivityEditHtml started with TAG and DETAIL extras. The editor shows DETAIL first. Each
 * cbPreview click swaps the editor and the WebView, and a switch to the WebView loads the trimmed
 * editor text as HTML. btnSave finishes with RESULT_OK, returns the trimmed text as DETAIL and
 * passes TAG back.
 */
package com.zentania.dt11.app.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.mobtown.circleboss.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityEditHtmlTest {

    private fun start(): ActivityEditHtml {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityEditHtml::class.java)
            .putExtra("TAG", "DT11_MD11").putExtra("DETAIL", "<b>Pick</b> 11")
        return Robolectric.buildActivity(ActivityEditHtml::class.java, intent).setup().get()
    }

    @Test
    fun showsTheDetailAndThePreviewSwitchRendersIt() {
        val a = start()
        val et = a.findViewById<EditText>(R.id.et)
        val web = a.findViewById<WebView>(R.id.myWebView)
        assertEquals("<b>Pick</b> 11", et.text.toString())
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(et.visibility, web.visibility))
        // The surrounding spaces show that the preview trims its input: " <i>Edited</i> " loads as
        // "<i>Edited</i>".
        et.setText(" <i>Edited</i> ")
        a.findViewById<View>(R.id.cbPreview).performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(et.visibility, web.visibility))
        val loaded = shadowOf(web).lastLoadDataWithBaseURL
        assertEquals(listOf("<i>Edited</i>", "text/html"), listOf(loaded.data, loaded.mimeType))
        // A second click switches back, so cbPreview toggles rather than only turning the preview
        // on.
        a.findViewById<View>(R.id.cbPreview).performClick()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(et.visibility, web.visibility))
    }

    @Test
    fun saveReturnsTheTrimmedTextWithTheIncomingExtras() {
        val a = start()
        // The leading spaces and the trailing newline and space are all trimmed, leaving
        // "<p>New</p>" as DETAIL.
        a.findViewById<EditText>(R.id.et).setText("  <p>New</p>\n ")
        a.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        val result = shadowOf(a).resultIntent
        assertEquals(listOf("<p>New</p>", "DT11_MD11"), listOf(result.getStringExtra("DETAIL"), result.getStringExtra("TAG")))
    }
}
