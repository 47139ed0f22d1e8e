/*
 * Shows one news item passed in through the intent, rendering its HTML body in a web view with a
 * banner ad beneath it, and offers delete, edit and share actions that layout bindings can call
 * through the activity reference set on the binding. onCreate must run first, because it fills
 * binding.news, which every action and getShareText read with a non-null assertion. The share
 * actions all build the same text from getShareText and log the share target to Analytics.
 * onDestroy tears down the web view and the ad loader.
 */
package com.zentania.dt11.app.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.facebook.ads.AdSize
import com.mobtown.circleboss.R
import com.zentania.dt11.app.ads.AdBannerLoader
import com.zentania.dt11.app.ads.AdPlacement
import com.zentania.dt11.app.d.DatabasePaths
import com.zentania.dt11.app.models.ModelNews
import com.zentania.dt11.app.utils.AppUtils
import app.databinding2.NewsDetailBinding
import app.ui.base.ToolbarActivity
import app.ui.util.ShareHelper
import app.ui.util.Analytics
import app.ui.util.HtmlWebViewClient
import app.ui.utils.MessageType
import androidx.databinding.DataBindingUtil

class NewsDetailActivity : ToolbarActivity() {

    private val className = NewsDetailActivity::class.java.simpleName

    val tag: String
        get() = className

    lateinit var binding: NewsDetailBinding

    /**
     * Null until setupAds runs in onCreate, so onDestroy reaches it with a safe call.
     */
    private var adHelper: AdBannerLoader? = null

    /**
     * Joins the title, the body converted from HTML to plain text, a blank line, a localized
     * phrase with the app name, and a fixed app store address, one per line; for a title "Win" the
     * text starts with "Win\n".
     */
    private fun getShareText(): String {
        var shareText = ""
        shareText += binding.news!!.title + "\n"
        shareText = shareText + AppUtils.fromHtml(binding.news!!.body) + "\n"

        shareText += "\n"
        shareText += getString(R.string.you_can_see) + " "
        shareText += getString(R.string.app_name) + "\n"
        shareText += "https://play.google.com/store/apps/details?id=com.example.sportsapp"
        return shareText
    }

    private fun setupAds() {
        // Banner ads shown in the layout's ad container
        adHelper = AdBannerLoader(this, binding.adContainer)
        adHelper!!.setAdSize(AdSize.BANNER_HEIGHT_50)
        adHelper!!.setGoogleAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER)
        adHelper!!.loadPlacement(AdPlacement.NEWS_DETAIL)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_detail)
        // The cast throws if the extra is missing or is not a ModelNews, since there is no
        // fallback.
        val news = intent.getSerializableExtra("PUT_EXTRA_BUNDLE") as ModelNews
        binding.news = news
        binding.setActivity(this)
        val html = binding.news!!.body
        // The client is set before the HTML is loaded so that the first load already goes through
        // it.
        binding.myWebView.webViewClient = HtmlWebViewClient()
        binding.myWebView.loadDataWithBaseURL(
            null, html, "text/html", "UTF-8", null
        )
        setupAds()
    }

    override fun onDestroy() {
        super.onDestroy()

        AppUtils.destroyWebView(this, binding.myWebView)
        adHelper?.destroy()
    }

    /**
     * Deletes the news document by its id; the screen closes only on success, while a failure
     * leaves it open with an error toast.
     */
    fun deleteNews() {
        val docRef = DatabasePaths.getInstance()
            .getNewsUpdatesCollection()
            .document(binding.news!!.id)

        // remove the document data
        val deleteDoc = docRef.delete()

        deleteDoc.addOnSuccessListener {
            showToast(getString(R.string.deleted_successfully))
            Log.d(tag, "DocumentSnapshot successfully deleted!")
            finish()
        }

        deleteDoc.addOnFailureListener {
            Log.w(tag, "Error deleting document", it)
            this.showToast(MessageType.Error.message)
        }
    }

    /**
     * Passes the current news to the editor under the same extra key this screen reads, then
     * finishes, so going back from the editor does not return here.
     */
    fun editNews() {
        startActivity(
            Intent(
                this,
                PostNewsActivity::class.java
            )
                .putExtra(
                    "PUT_EXTRA_BUNDLE",
                    binding.news
                )
        )
        finish()
    }

    fun shareOther() {
        ShareHelper
            .getInstance()
            .shareText(this, getString(R.string.update_from) + getString(R.string.app_name), getShareText())
        Analytics.logShare(this, "share_other", "news")
    }

    fun shareFacebook() {

        ShareHelper
            .getInstance()
            .shareToPackage(
                this,
                "com.facebook.katana",
                getString(R.string.update_from) + getString(R.string.app_name),
                getShareText()
            )

        Analytics.logShare(this, "facebook", "news")

    }

    fun shareWhatsapp() {
        // Unlike the other share actions, the event is logged before the share is started.
        Analytics.logShare(this, "whatsapp", "news")

        ShareHelper
            .getInstance()
            .shareToPackage(
                this,
                "com.whatsapp",
                getString(R.string.update_from) + getString(R.string.app_name),
                getShareText()
            )


    }
}
