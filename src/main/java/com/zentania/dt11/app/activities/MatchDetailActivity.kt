/*
 * Shows one game passed in the launching intent and lets the user share it, clap for it, edit it
 * or delete its Firestore document. onCreate binds the game, then derives the document reference
 * from its type and id. Claps build up locally in the binding and are flushed as a single
 * Firestore increment in onPause. Ads are started in two steps: scheduleInterstitialAd runs
 * showInterstitialAd after a short delay, and that loads a banner and may queue a full-page ad
 * after a randomised delay. onDestroy cancels whichever of these steps is still pending.
 */
package com.zentania.dt11.app.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import app.databinding2.MatchDetailBinding
import app.ui.adapter.TabPagerAdapter
import app.ui.base.ToolbarActivity
import app.ui.callback.ItemClickCallback
import app.core.common.ui.dialog.LoginDialog
import app.ui.util.Analytics
import app.ui.util.DialogManager
import app.ui.util.AppSession as PrefSetup
import app.ui.util.ShareHelper
import com.google.android.gms.ads.AdSize
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.mobtown.circleboss.R
import com.zentania.dt11.app.App
import com.zentania.dt11.app.ads.AdBannerLoader
import com.zentania.dt11.app.ads.AdPlacement
import com.zentania.dt11.app.ads.InterstitialAdLoader
import com.zentania.dt11.app.d.DatabasePaths
import com.zentania.dt11.app.fragments.MatchDetailFragment
import com.zentania.dt11.app.models.ModelGame
import com.zentania.dt11.app.utils.AppUtils
import com.varunest.sparkbutton.SparkEventListener

class MatchDetailActivity : ToolbarActivity() {

    val tag = javaClass.simpleName
    /**
     * Runs adRunnable after adDelayMillis; onDestroy removes it so a destroyed activity never
     * builds ads.
     */
    private val handler = Handler()
    lateinit var binding: MatchDetailBinding
    private var matchDocument: DocumentReference? = null
    private var bannerAd: AdBannerLoader? = null
    private var interstitialAd: InterstitialAdLoader? = null
    /**
     * Holds the queued full-page ad load so onDestroy can cancel it on mainHandler.
     */
    private var pendingAdRunnable: Runnable? = null
    private val adRunnable = Runnable { this.showInterstitialAd() }
    private var loginDialog: LoginDialog? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private val adDelayMillis = 300L

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_match_detail)
        // Without the game extra there is nothing to show, so the activity closes before any setup
        // that reads binding.game.
        if (!intent.hasExtra("PUT_EXTRA_BUNDLE")) {
            finish()
            return
        }
        val modelGame = intent.getSerializableExtra("PUT_EXTRA_BUNDLE") as ModelGame
        binding.game = modelGame
        binding.activity = this
        binding.title = modelGame.gameName
        // The steps below read binding.game, so it must be bound first; initMatchDocument may
        // finish the activity if the reference cannot be built.
        setupTabs()
        incrementVisitCount()
        setupClapButton()
        initMatchDocument()
        findViewById<View>(R.id.ivShare).setOnClickListener { shareOnOtherApps() }
        binding.actions.btnDelete.setOnClickListener { confirmDelete() }
        binding.actions.btnEdit.setOnClickListener { openPostMatch() }
    }

    override fun onDestroy() {
        super.onDestroy()
        bannerAd?.destroy()
        interstitialAd?.destroy()
        handler.removeCallbacks(adRunnable)
        pendingAdRunnable?.let { mainHandler.removeCallbacks(it) }

    }

    override fun onPause() {
        super.onPause()
        saveClapsOnPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    fun confirmDelete() {
        // The listener handed to the dialog calls deleteGame.
        val confirmDialog = DialogManager.getInstance().createConfirmDialog(this@MatchDetailActivity, getString(R.string.confirm_delete), getString(R.string.msg_sure_delete), DialogInterface.OnClickListener { dialog, position -> deleteGame() })
        confirmDialog.show()
    }

    fun openPostMatch() {
        val startPostActivity = Intent(this, PostMatchActivity::class.java)
        // The current game is passed on and this screen is finished, so going back from the editor
        // does not return to it.
        startActivity(startPostActivity.putExtra("PUT_EXTRA_BUNDLE", binding.game))
        finish()
    }

    private fun deleteGame() {
        showProgress(getString(R.string.deleting))
        deleteDocument()
    }

    private fun deleteDocument() {
        // When matchDocument is null, no task is created and neither listener below runs.
        val deleteTask = matchDocument?.delete()
        // On success the user is told, the progress is hidden and the screen closes, because the
        // game no longer exists.
        deleteTask?.addOnSuccessListener { 
            showToast(getString(R.string.deleted_successfully))
            Log.d(tag, "DocumentSnapshot successfully deleted!")
            runOnUiThread { hideProgressAsync() }
            finish()
        }
        // On failure the error is reported and the progress is hidden, but the screen stays open
        // so the user can retry.
        deleteTask?.addOnFailureListener { exception ->
            App.getInstance().reportError(exception, javaClass, true)
            runOnUiThread { hideProgressAsync() }
        }
    }

    /**
     * Builds newline-separated text: game name, share message, a fixed store link, then the
     * details with HTML converted. Throws if no game is bound.
     */
    private fun buildShareText(): String {
        var message = ""
        message += binding.game!!.gameName + "\n"
        message += getString(R.string.msg_share_match) + "\n"
        message += "https://play.google.com/store/apps/details?id=com.mobtown.circleboss" + "\n"
        message += AppUtils.fromHtml(binding.game!!.details)
        return message
    }

    fun shareOnOtherApps() {
        // The subject is update_from joined directly to app_name with no separator.
        ShareHelper.getInstance().share(this, getString(R.string.update_from) + getString(R.string.app_name), buildShareText())
        Analytics.logShare(this, "share_other", "game")
    }

    fun shareOnFacebook() {
        // The package name given to ShareHelper selects the target app; the same string is logged
        // as the share method.
        ShareHelper.getInstance().share(this, "com.facebook.katana", getString(R.string.update_from) + getString(R.string.app_name), buildShareText())
        Analytics.logShare(this, "com.facebook.katana", "game")
    }

    fun shareOnFacebookLite() {
        ShareHelper.getInstance().share(
            this, "com.facebook.lite",
            getString(R.string.update_from) + getString(R.string.app_name),
            buildShareText()
        )
        Analytics.logShare(this, "com.facebook.lite", "game")
    }

    fun shareOnWhatsApp() {
        ShareHelper.getInstance().share(this, "com.whatsapp", getString(R.string.update_from) + getString(R.string.app_name), buildShareText())
        Analytics.logShare(this, "com.whatsapp", "game")
    }

    fun scheduleInterstitialAd() {
        handler.postDelayed(adRunnable, adDelayMillis)
    }

    /**
     * Both counters go up together: game.claps holds the total shown to the user, while
     * binding.claps holds the unsaved delta that saveClapsOnPause sends.
     */
    private fun incrementClaps() {
        if (binding.game != null && currentUser != null) {
            binding.game?.claps = binding.game!!.claps + 1
            binding.claps = binding.claps + 1
        }
    }

    private fun incrementVisitCount() {
        val session = PrefSetup.getInstance()
        // Counts every opening of a detail screen that carried a game. showInterstitialAd reads
        // this count.
        session.putInt("USER_VISIT_COUNT", session.getInt("USER_VISIT_COUNT") + 1)
    }

    private fun showInterstitialAd() {
        // The banner is always loaded, even when settings are missing; only the full-page ad is
        // gated below.
        val bannerAd = AdBannerLoader(this, binding.adContainer)
        bannerAd.setAdSize(AdSize.SMART_BANNER)
        bannerAd.loadPlacement(AdPlacement.DETAIL_BOTTOM)
        this.bannerAd = bannerAd
        val settings = PrefSetup.getInstance().getSettings()
        println("settings is null = ${settings == null}")
        var adShowCount = 0
        var minDelay = 0
        var maxDelay = 0
        // Without settings adShowCount stays 0, so no full-page ad is queued.
        if (settings != null) {
            adShowCount = settings.detail_full_page_ad_show_count
            minDelay = settings.min_prediction_interstitial_delay_milli
            maxDelay = settings.max_prediction_interstitial_delay_milli
        }
        val gameId = binding.game!!.id
        // Each game's full-page ad count is stored under the game's own id as the key.
        val shownCount = PrefSetup.getInstance().getInt(gameId)
        val visitCount = PrefSetup.getInstance().getInt("USER_VISIT_COUNT")
        if (adShowCount > 0) {
            // Example: adShowCount 2, shownCount 1, visitCount 7 queues an ad. Once it is closed,
            // the stored count becomes 2 and the game gets no more ads.
            if (shownCount < adShowCount && visitCount>5) {
                pendingAdRunnable = Runnable {
                    interstitialAd = InterstitialAdLoader()
                    interstitialAd?.load(
                        this,
                        AdPlacement.DETAIL_FULL_PAGE,
                        object : ShareHelper.Callback {
                            override fun onAdClosed() {
                                // shownCount was captured when the ad was queued, so this writes
                                // that value plus one, not a freshly read count.
                                PrefSetup.getInstance().putInt(binding.game!!.id, shownCount + 1)
                            }
                        },
                    )
                }
                pendingAdRunnable?.let {
                    // The delay is drawn from the settings' min and max, so with no settings both
                    // bounds are 0.
                    mainHandler.postDelayed(it, DialogManager.randomInRange(minDelay, maxDelay))
                }
            }
        }
    }

    private fun setupClapButton() {
        binding.clapBtn.setEventListener(object : SparkEventListener {
            override fun onEvent(view: ImageView, checked: Boolean) {
                // The button is unchecked straight away so it never stays toggled; every tap
                // counts as a fresh clap.
                binding.clapBtn.isChecked = false
                onClapClicked()
            }

            override fun onEventAnimationEnd(view: ImageView, checked: Boolean) {}

            override fun onEventAnimationStart(view: ImageView, checked: Boolean) {}
        })
    }

    private fun initMatchDocument() {
        try {
            val matchCollection =
                DatabasePaths.getInstance().getMatchCollection(binding.game!!.gameType)
            this.matchDocument = matchCollection.document(binding.game!!.id)
        } catch (e: Exception) {
            App.getInstance().reportError(e, MatchDetailActivity::class.java, true)
            showToast(getString(R.string.unexpected_error))
            finish()
        }
    }

    private fun setupTabs() {
        val tabPagerAdapter = TabPagerAdapter(supportFragmentManager)
        tabPagerAdapter.addFragment(MatchDetailFragment(), getString(R.string.preview))
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = tabPagerAdapter
        binding.viewPager.setPagingEnabled(false)
        // When there is only one tab, there is no need for tabs...So, lets hide it.
        if (tabPagerAdapter.count == 1) {
            binding.tabLayout.visibility = View.GONE
        } else {
            binding.tabLayout.visibility = View.VISIBLE
        }
    }

    fun onClapClicked() {
        // A user without an email is asked to sign in; a user with one has the clap counted.
        if (!hasUserEmail()) {
            showLoginDialog()
        } else {
            incrementClaps()
        }
    }

    private fun showLoginDialog() {
        loginDialog = LoginDialog(
            this@MatchDetailActivity, R.layout.dialog_ask_login,
            object : ItemClickCallback<Any> {
                override fun onItemClick(view: View?, data: Any) {
                    // Taps that report no view are ignored.
                    if (view != null) {
                        if (view.id == R.id.btnCancel) {
                            loginDialog!!.dismiss()
                            analytics.logEvent("ask_login_cancel", null)
                        } else {
                            analytics.logEvent("ask_login_yes", null)
                            startActivity(
                                Intent(
                                    applicationContext,
                                    LoginActivityNew::class.java
                                )
                            )
                            finish()
                        }
                    }
                }
            })
        loginDialog!!.show()
    }

    /**
     * Claps are written only when the count is non-zero and the user has a non-empty uid. The
     * Firestore update is sent through FieldValue.increment, and the cached entry with the same
     * game id in App.gamesMap is then updated to match.
     */
    private fun saveClapsOnPause() {
        // Saving the claps on pause
        if (binding.claps != 0) {
            // Example: game.claps 10 and three taps give game.claps 13 and binding.claps 3. The
            // update sends increment(3), binding.claps is reset to 0, and the cached game with the
            // same id gets 13.
            val user = currentUser
            if (user != null) {
                if (!isTextEmpty(user.uid)) {
                    // Updating data on Firestore
                    matchDocument?.update("claps", FieldValue.increment(binding.claps.toLong()))
                    // Resetting here stops the same delta from being sent again on the next pause,
                    // even if the update later fails.
                    binding.claps = 0
                    // Updating cached data
                    val app = App.getInstance()
                    val gamesMap = app.gamesMap
                    // The cache is keyed by game type; only the first entry whose id matches is
                    // updated.
                    if (gamesMap.containsKey(binding.game!!.gameType)) {
                        val games = gamesMap[binding.game!!.gameType]
                        if (games != null) {
                            for (game in games) {
                                if (game.id == binding.game!!.id) {
                                    game.claps = binding.game!!.claps
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A class-wide flag set in onResume and cleared in onPause. With several instances, it
         * reflects whichever instance changed it last.
         */
        private var resumed = false

        val isResumed: Boolean
            get() = resumed
    }

}
