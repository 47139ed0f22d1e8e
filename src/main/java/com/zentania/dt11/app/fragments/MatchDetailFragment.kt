/*
 * Shows a game's HTML details in a WebView, taking the game from the hosting MatchDetailActivity's
 * binding and picking the details field by build flavour. The chosen text is wrapped with any
 * header and footer HTML from the stored settings. When the page finishes loading, a main-thread
 * handler runs a shared runnable after a short delay; it loads a medium-rectangle banner and asks
 * the host to schedule an interstitial. onDestroyView tears down the WebView, the banner and any
 * pending runnable. If inflating or filling the view fails, the error is reported, and a dialog
 * that closes the host is shown only for WebView errors.
 */
package com.zentania.dt11.app.fragments

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.facebook.ads.AdSize
import com.mobtown.circleboss.R
import com.zentania.dt11.BuildConfig
import com.zentania.dt11.app.App
import com.zentania.dt11.app.ads.AdBannerLoader
import com.zentania.dt11.app.ads.AdPlacement
import com.zentania.dt11.app.activities.MatchDetailActivity
import com.zentania.dt11.app.utils.AppUtils
import app.databinding2.MatchDetailFragmentBinding
import app.ui.fragment.AppFragment
import app.ui.util.DialogManager
import app.ui.util.HtmlWebViewClient
import app.ui.util.AppSession as PrefSetup

class MatchDetailFragment : AppFragment() {

    /**
     * Nullable so the page-finished callback can use null-safe calls; it is set in onCreateView.
     */
    var binding: MatchDetailFragmentBinding? = null
    private var adHelper: AdBannerLoader? = null
    /**
     * The handler and runnable are created once, on the first page finish, and kept so
     * onDestroyView can cancel the same runnable instance.
     */
    var handler: Handler? = null
    var runnable: Runnable? = null

    /**
     * Creates the loader once per fragment and reuses it on later calls, setting the size for both
     * ad networks before loading the placement; binding must already be inflated or binding!!
     * throws.
     */
    private fun setupAds() {
        if (adHelper == null) {
            adHelper = AdBannerLoader(this, binding!!.adContainer)
        }
        adHelper!!.setAdSize(AdSize.RECTANGLE_HEIGHT_250)
        adHelper!!.setGoogleAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE)
        adHelper!!.loadPlacement(AdPlacement.DETAIL_MIDDLE)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Any exception from inflating or from setupContent is caught, and returning null leaves
        // the fragment with no view.
        try {
            this.binding = MatchDetailFragmentBinding.inflate(layoutInflater, viewGroup, false)
            setupContent()
        } catch (e: Exception) {
            showLoadError(e)
            return null
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is handed to the destroy helper only while a binding exists and the fragment
        // still has an activity.
        if (binding != null) {
            val activity: Activity? = activity

            if (activity != null) {
                val webView = binding!!.myWebView
                AppUtils.destroyWebView(activity, webView)
            }
        }
        adHelper?.destroy()
        // Cancels a delayed ads run that has not fired yet; if no page ever finished, handler is
        // null and nothing was posted.
        if (handler != null) handler!!.removeCallbacks(runnable)
    }

    override fun setupContent() {
        super.setupContent()
        // With no host or no game it returns before loading, so the WebView stays empty and the
        // progress bar is never shown.
        if (activity == null) return
        if ((activity as MatchDetailActivity?)!!.binding.game == null) return
        binding?.game = (activity as MatchDetailActivity?)!!.binding.game
        binding?.progressBar?.visibility = View.VISIBLE
        binding?.myWebView!!.webViewClient =
            object : HtmlWebViewClient() {
                override fun onPageFinished(webView: WebView, url: String) {
                    super.onPageFinished(webView, url)
                    binding?.myWebView?.visibility = View.VISIBLE
                    binding?.progressBar?.visibility = View.GONE
                    if (handler == null) {
                        handler = Handler(Looper.getMainLooper())
                    }
                    // Ads and the interstitial are started shortly after the page has loaded
                    if (runnable == null) {
                        runnable = object : Runnable {
                            override fun run() {
                                // The fragment may have been detached during the delay, so ads are
                                // skipped when there is no activity.
                                if (activity == null) return
                                setupAds()
                                (activity as MatchDetailActivity?)!!.scheduleInterstitialAd()
                            }
                        }
                    }
                    // Every page finish posts the same runnable again, so each completed load
                    // starts its own ads setup 300 ms later.
                    handler!!.postDelayed(runnable, delayMillis)
                }
            }
        // The details text is chosen by the app flavour name
        var content = if (BuildConfig.FLAVOR == "grand") {
            binding!!.game!!.detailsGl
        } else if (BuildConfig.FLAVOR == "md11") {
            binding!!.game!!.detailsMd11
        } else if (BuildConfig.FLAVOR == "teams11") {
            binding!!.game!!.detailsTeams11
        } else if (BuildConfig.FLAVOR == "win11") {
            binding!!.game!!.detailsWin11
        } else if (BuildConfig.FLAVOR == "baazibro") {
            binding!!.game!!.detailsBaaziBro
        } else if (BuildConfig.FLAVOR == "experts") {
            binding!!.game!!.detailsExperts
        } else if (BuildConfig.FLAVOR == "circleboss") {
            binding!!.game!!.detailsCircleBoss
        } else if (BuildConfig.FLAVOR == "halachamps") {
            binding!!.game!!.detailsHalaChamps
        } else {
            binding!!.game!!.details
        }
        // Header and footer are added only when non-empty; for example header "A", details "B" and
        // footer "C" give "ABC".
        val settings = PrefSetup.getInstance().getSettings()
        if (settings != null) {
            if (!isTextEmpty(settings.headerHtml)) {
                content = settings.headerHtml + content
            }
            if (!isTextEmpty(settings.footerHtml)) {
                content = content + settings.footerHtml
            }
        }
        // Loaded with a null base URL as UTF-8 text/html, so the page is built only from this
        // string.
        binding!!.myWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
    }

    private fun showLoadError(e: Exception) {
        // Every failure is reported first, whether or not the dialog follows.
        App.getInstance().reportError(e, MatchDetailFragment::class.java, true)
        // The finishing dialog is only shown when the message contains "webview" in any case,
        // and any other error is only reported.
        if (e.message != null && e.message!!.contains("webview", ignoreCase = true)) {
            DialogManager.getInstance().showInfoDialog(
                activity,
                getString(R.string.webview_issue),
                getString(R.string.msg_webview_not_installed),
                object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        // The dialog's button closes the host only if the fragment is still
                        // attached.
                        if (activity != null) activity!!.finish()
                    }
                })
        }
    }

    companion object {
        /**
         * Wait in milliseconds between the page finishing and the ads runnable running.
         */
        private const val delayMillis = 300L
    }
}
