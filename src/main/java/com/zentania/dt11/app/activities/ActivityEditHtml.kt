/*
 * Edits an HTML string passed in the "DETAIL" extra and returns the edited, trimmed text under the
 * same key with RESULT_OK. A checkbox swaps the text field for a WebView that renders the current
 * text. The rendered text is reloaded each time the preview is switched on.
 */
package com.zentania.dt11.app.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding2.ActivityEditHtmlBinding
import app.ui.base.ToolbarActivity
import com.mobtown.circleboss.R

class ActivityEditHtml : ToolbarActivity() {


    private lateinit var binding: ActivityEditHtmlBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_html)
        binding.et.setText(intent.getStringExtra("DETAIL"))
        binding.myWebView.webViewClient = PreviewWebViewClient()

        // Toggles between the raw HTML editor and its rendered preview
        binding.cbPreview.setOnCheckedChangeListener { _, isChecked ->
            binding.et.visibility = if (isChecked) View.GONE else View.VISIBLE
            binding.myWebView.visibility = if (isChecked) View.VISIBLE else View.GONE
            if (isChecked) loadPreview()
        }

        binding.btnSave.setOnClickListener {
            val i = Intent()
            if (intent != null) {
                if (intent.extras != null) {
                    // Copying the incoming extras returns every key the caller sent, with "DETAIL"
                    // then overwritten by the edited text.
                    i.putExtras(intent.extras!!)
                }
            }
            i.putExtra("DETAIL" , getTrimmedText(binding.et))

            setResult(Activity.RESULT_OK, i)
            finish()
        }
    }

    private fun loadPreview() {
        // With a null base URL the trimmed text is rendered as standalone UTF-8 HTML, and no file
        // is written.
        binding.myWebView.loadDataWithBaseURL(null, getTrimmedText(binding.et), "text/html", "UTF-8", null)
    }

}
