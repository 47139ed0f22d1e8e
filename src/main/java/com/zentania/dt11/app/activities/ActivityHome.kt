/*
 * Home screen that sends a first launch to the intro screen and otherwise builds the toolbar,
 * drawer menu, drawer ads and header, then opens the home fragment. Settings and the user profile
 * are cached in the session store, each with the time of its last fetch. checkSettingsUpdate and
 * checkUserDataUpdate reload them from Firestore only when that cache is older than 24 hours, and
 * otherwise act on the cached values. A fetched settings document can trigger a home-ad reload,
 * and a fetched user triggers the blocked-account check. All fragment changes go through
 * openFragment.
 */
package com.zentania.dt11.app.activities

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.messaging.FirebaseMessaging
import com.mobtown.circleboss.R
import com.zentania.dt11.app.App
import com.zentania.dt11.app.d.DatabasePaths
import com.zentania.dt11.app.d.HomeAdLoader
import com.zentania.dt11.app.fragments.GameTabsFragment
import com.zentania.dt11.app.models.ModelSettings
import com.zentania.dt11.app.models.ModelUser
import com.zentania.dt11.app.utils.AppUtils
import com.zentania.dt11.app.utils.FragmentNavigator
import app.databinding2.ActivityMainBinding
import app.ui.adapter.ItemAdapter
import app.ui.base.BaseView
import app.ui.base.GoogleSignInActivity
import com.zentania.dt11.defaultClasses.beansDefault.BeanNavigationItems
import com.zentania.dt11.defaultClasses.beansDefault.ModelAdDrawer
import com.zentania.dt11.defaultClasses.dialogs.AskUpdateDialog
import com.zentania.dt11.defaultClasses.fragmentsBase.FragmentNames
import app.ui.callback.ItemClickCallback
import app.ui.util.DialogManager
import app.ui.util.AppSession as PrefSetup
import app.ui.util.ShareHelper
import app.ui.util.MessageHelper
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

class ActivityHome : GoogleSignInActivity(), BaseView {

    /**
     * Runs once when the class is first loaded, so the flag is already set before any instance
     * inflates its layout.
     */
    companion object {
        init {
            // Enables vector drawables loaded from resources
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * Assigned only in onCreate after the intro check passes; when the intro redirect happens it
     * stays uninitialized, so nothing that touches it may run in that case.
     */
    lateinit var binding: ActivityMainBinding
    private lateinit var drawerLayout: DrawerLayout
    private var toolbar: Toolbar? = null
    private var blockedDialog: Dialog? = null
    /**
     * Filled by readIntentExtras from the launch intent and handed to the first home fragment, so
     * initViews must run before that openFragment call.
     */
    private var extraBundle: Bundle? = null
    /**
     * Set by the first back press on the game tabs screen and cleared 2000 ms later by a posted
     * callback.
     */
    private var exitPressed = false
    private var updateDialog: AskUpdateDialog? = null
    private var handler: Handler? = null
    private var delayedRunnable: Runnable? = null



    /**
     * Reads the settings document once. On success it stamps the fetch time, replaces the cached
     * settings and compares ad versions; on failure it only reports the error, so the old stamp
     * stays and the next check tries again.
     */
    private fun fetchSettings() {
        val db = DatabasePaths.getInstance()

        db.settingsDocument.get().addOnCompleteListener { task ->
            if (isFinishing) return@addOnCompleteListener
            hideProgress()
            if (task.isSuccessful && task.result != null) {
                PrefSetup.getInstance().putLong("LAST_SETTING_API_CALL_TIME", System.currentTimeMillis())

                val settings = task.result!!.toObject(ModelSettings::class.java)
                // The previous copy must be read before saveSettings overwrites it, or the version
                // comparison would see the new values on both sides.
                val oldSettings = PrefSetup.getInstance().settings
                PrefSetup.getInstance().saveSettings(settings)

                // On the first successful fetch there is no earlier copy, so no ad reload is
                // triggered from here.
                if(settings != null && oldSettings != null){
                    checkAdsVersion(settings, oldSettings)
                }
            } else {
                App.getInstance().reportError(task.exception, javaClass, true)
            }

        }
    }

    private fun logout() {
        AppUtils.logout(this)
    }


    /**
     * Returns false after starting the intro and finishing this activity when OPENED_SECOND_TIME
     * is unset; onCreate then skips all setup. The flag is not written here.
     */
    private fun checkIntroShown(): Boolean {
        val isAppOpenSecondTime = PrefSetup.getInstance().getBoolean("OPENED_SECOND_TIME")
        if (!isAppOpenSecondTime) {
            val intent = Intent(this, IntroActivity::class.java)
            addNewClearTaskFlags(intent)
            startActivity(intent)
            finish()
        }
        return isAppOpenSecondTime
    }

    private fun setupDrawer() {
        drawerLayout = findViewById(R.id.drawer)
        // The same button toggles the drawer: it closes the start drawer when open and opens it
        // otherwise.
        findViewById<ImageView>(R.id.btnDrawer).setOnClickListener {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                drawerLayout.openDrawer(GravityCompat.START)
            }
        }
    }

    /**
     * Each row click logs an analytics event under the fragment's tag and closes the drawer. The
     * share and rate entries are handled in place, and any other entry with a fragment opens it on
     * the back stack without clearing it.
     */
    private fun setupDrawerMenu() {
        val menuList = AppUtils.getMenuItems(this)
        val menuAdapter = ItemAdapter(R.layout.row_navigation_drawer, menuList
        ) { view, data ->
            val navigationItems = data as BeanNavigationItems
            val fragmentName = navigationItems.fragmentNames
            analytics.logEvent(fragmentName.tag, null)
            drawerLayout.closeDrawers()
            // Compared by identity, so only the exact FragmentShare instance takes this branch.
            if (fragmentName === FragmentNames.FragmentShare) {
                val shareMessage = getString(R.string.msg_share_app) + "\n"
                ShareHelper.getInstance().shareText(
                    this, null,
                    shareMessage + "https://play.google.com/store/apps/details?id=com.mobtown.circleboss"
                )
                return@ItemAdapter
            }
            if (fragmentName === FragmentNames.FragmentRate) {
                rateApp()
                return@ItemAdapter
            }
            // Entries whose fragment is null do nothing beyond the logging and closing above.
            if (fragmentName.fragment != null) {
                showFragment(fragmentName, true)
            }
        }
        val rv = findViewById<RecyclerView>(R.id.rvDrawerMenu)
        AppUtils.setupRecyclerView(this, rv)
        rv.adapter = menuAdapter
    }

    /**
     * Hides the back icon and makes both the toolbar wrapper and the toolbar transparent.
     */
    private fun setupToolbar() {
        hideView(R.id.iv_back)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        findViewById<LinearLayout>(R.id.llToolbar).setBackgroundColor(Color.TRANSPARENT)
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * The adapter is attached empty with its click listener first, and the ads are appended
     * afterwards only when there are any.
     */
    private fun setupDrawerAds() {
        val temp = arrayListOf<ModelAdDrawer>()

        val adListener = ItemClickCallback<Any> { v, data ->
            val adDrawer: ModelAdDrawer = data as ModelAdDrawer
            // Clicks on ads without an action URL, or whose URL has no "id" parameter, are
            // ignored. If an app with that id can be opened it is launched; otherwise the ad is
            // saved and its URL opened.
            if (!isTextEmpty(adDrawer.actionUrl)) {
                val params = DialogManager.getParams(adDrawer.actionUrl)
                val adId = params["id"] as String?
                if (isTextEmpty(adId)) return@ItemClickCallback
                if (DialogManager.canOpenApp(this, adId)) {
                    ShareHelper.openApp(this, adId)
                } else {
                    DialogManager.saveAd(this, adDrawer.actionUrl)
                    DialogManager.openUrl(this, adDrawer.actionUrl)
                }
            }
        }

        val adapter = ItemAdapter(R.layout.row_drawer_ad, temp, adListener)
        binding.rvDrawerAd.adapter = adapter

        val ads = arrayListOf<ModelAdDrawer>()
        val settings = PrefSetup.getInstance().settings
        // Ads are built index by index from parallel lists, e.g. two URLs and two images give two
        // ads.
        if (settings != null && settings.ad_image != null && settings.ad_url != null) {

            // ad_image and ad_name must be at least as long as ad_url, or the lookup throws;
            // without an ad_name list the ads have no name.
            for (index in settings.ad_url!!.indices) {
                val adImage = settings.ad_image!![index]
                val adName = settings.ad_name?.get(index)
                val adUrl = settings.ad_url!![index]
                ads.add(ModelAdDrawer(adImage, adName, adUrl))
            }
        }
        // The divider line is hidden together with the list, so an empty drawer shows no ad
        // section.
        if (isCollectionEmpty(ads)) {
            binding.rvDrawerAd.visibility = View.GONE
            binding.lineAdDrawer.visibility = View.GONE
        } else {
            binding.rvDrawerAd.visibility = View.VISIBLE
            binding.lineAdDrawer.visibility = View.VISIBLE
            adapter.addItems(ads)
        }
    }

    /**
     * Each topic's stored flag defaults to true, so topics never toggled stay subscribed. A stored
     * false unsubscribes, and since this runs on every onCreate the subscriptions are re-synced
     * each launch.
     */
    private fun subscribeTopics() {
        val topics = arrayOf("cricket", "kabaddi", "update", "football")
        for (topic in topics) {
            val subscribed =
                PrefSetup.getInstance().getBoolean(topic, true) // Subscribed by default
            if (subscribed) {
                FirebaseMessaging.getInstance().subscribeToTopic(topic)
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
            }
        }
    }

    /**
     * Only a strictly higher version reloads, e.g. 3 to 4 reloads but 4 to 4 does not.
     */
    private fun checkAdsVersion(newSettings: ModelSettings, oldSettings: ModelSettings) {
        if (newSettings.home_ads_version > oldSettings.home_ads_version) {
            HomeAdLoader.fetchHomeAds()
        }
    }

    /**
     * Called from onCreate with the settings cached before the delayed refetch runs. It shows the
     * dialog when app_version_code is above 1, e.g. 2 shows it and 1 does not.
     */
    private fun checkAppUpdate(settings: ModelSettings) {
        if (settings.app_version_code > 1) {
            showUpdateDialog(settings)
        }
    }

    /**
     * Empty, so the call in fetchSettings has no visible effect in this activity.
     */
    override fun hideProgress() {
    }


    /**
     * handleTaskError sees every completion first. Only a document with data stamps the time,
     * caches the user and runs the block check, so a missing document is retried on a later
     * resume.
     */
    private fun fetchUserData(uid: String) {
        val db = DatabasePaths.getInstance()
        db.userAccountsCollection.document(uid).get().addOnCompleteListener { task: Task<DocumentSnapshot?> ->
            handleTaskError(javaClass, task)
            if (task.isSuccessful && task.result != null && task.result!!.data != null) {
                PrefSetup.getInstance().putLong("LAST_USER_DATA_API_CALL_TIME", System.currentTimeMillis())
                PrefSetup.getInstance().user = task.result!!.toObject(ModelUser::class.java)
                if (!isFinishing) checkBlockedUser()
            }
        }

    }

    /**
     * toHours truncates, so a refetch needs more than 24 whole hours. For example, 24 h 59 min
     * gives 24 and uses the cache, while 25 h triggers the fetch one second later. With a fresh
     * cache, home ads are reloaded only if none are stored.
     */
    private fun checkSettingsUpdate() {
        val storedTime = PrefSetup.getInstance().getLong("LAST_SETTING_API_CALL_TIME")
        val currentTime = System.currentTimeMillis()
        val diff = currentTime - storedTime
        val diffInHours = TimeUnit.MILLISECONDS.toHours(diff)
        if (diffInHours > 24) {
            Handler().postDelayed({ fetchSettings() }, 1000)
        }else {
            if (isCollectionEmpty(PrefSetup.getInstance().homeAds)) {
                HomeAdLoader.fetchHomeAds()
            }
        }
    }

    /**
     * Runs on every resume and does nothing for a logged-out user. It uses the same 24-hour rule;
     * with a fresh cache it checks the block flag on the stored user.
     */
    private fun checkUserDataUpdate() {
        val storedTime = PrefSetup.getInstance().getLong("LAST_USER_DATA_API_CALL_TIME")
        val currentTime = System.currentTimeMillis()
        val diff = currentTime - storedTime
        val diffInHours = TimeUnit.MILLISECONDS.toHours(diff)
        if (isUserLoggedIn()) {
            if(diffInHours > 24){
                // The uid is read when the posted task runs, one second later, not when it is
                // posted.
                Handler().postDelayed({ fetchUserData(currentUser!!.uid) }, 1000)
            }else{
                checkBlockedUser()
            }
        }
    }

    /**
     * Shows a non-cancelable dialog when the cached user is flagged as blocked. One button leaves
     * the app and the other starts a support email carrying the app name and help text.
     */
    private fun checkBlockedUser() {
        if (isUserLoggedIn() && PrefSetup.getInstance().user!!.isBlocked) {
            blockedDialog = DialogManager.getInstance().buildDialog(this, getString(R.string.title_user_blocked), getString(R.string.msg_user_blocked),
                    getString(R.string.exit), getString(R.string.email_us),
                    DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                        val intent = Intent(Intent.ACTION_MAIN)
                        intent.addCategory(Intent.CATEGORY_HOME)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                        // The home intent is started first so the launcher is shown, then the
                        // whole process ends and no further code runs.
                        exitProcess(0)
                    },
                    DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                        AppUtils.sendEmail(
                            this,
                            getSupportEmail(),
                            getString(R.string.app_name) + " " + getString(R.string.help_disabled_account)
                        )
                    })
            blockedDialog?.setCancelable(false)
            blockedDialog?.show()
        }
    }

    /**
     * When the intent has extras but no PUT_EXTRA_BUNDLE, extraBundle is reset to null. With no
     * extras at all it keeps its current value.
     */
    private fun readIntentExtras() {
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("START_FRAGMENT")) {
                val fragmentName = intent.extras!!["START_FRAGMENT"] as FragmentNames
            }

            if (intent.extras!!.containsKey("PUT_EXTRA_BUNDLE")) {
                extraBundle = intent.extras!!.getBundle("PUT_EXTRA_BUNDLE")
            } else {
                extraBundle = null
            }
        }
    }

    /**
     * setupDrawer must come before setupDrawerMenu, because the menu's click handler uses
     * drawerLayout.
     */
    override fun initViews() {
        readIntentExtras()
        findClickableView(R.id.tvBtnLogout)
        setupToolbar()
        setupDrawer()
        setupDrawerMenu()
        setupDrawerAds()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the fragment held by the App singleton, if any.
        if (App.getInstance().fragment != null) {
            App.getInstance().fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * An open drawer is closed first. On the game tabs screen, two presses within 2000 ms are
     * needed to finish, e.g. presses at 0 s and 1.5 s exit, but at 0 s and 2.5 s they only show
     * the toast twice. Other screens use the default back handling.
     */
    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer)
        if (drawer.isDrawerOpen(GravityCompat.START)) drawer.closeDrawer(GravityCompat.START)
        else {
            val fragment = App.getInstance().fragment
            if (fragment != null && fragment is GameTabsFragment) {
                if (exitPressed) {
                    finish()
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
                } else {
                    exitPressed = true

                    MessageHelper(this).showToast(getString(R.string.press_again_to_exit))
                    Handler().postDelayed({ exitPressed = false }, 2000)
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.tvBtnLogout) {
            logout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (checkIntroShown()) {
            // Stored only while the value is still 0, so the first launch time is kept across
            // later launches.
            if (PrefSetup.getInstance().getLong("INSTALL_TIME") == 0L){
                PrefSetup.getInstance().putLong("INSTALL_TIME", System.currentTimeMillis())
            }
            binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
            initViews()
            // The home fragment opens with the stack cleared and with the launch bundle.
            openFragment(FragmentNames.FragmentHome, extraBundle, true, true)
            subscribeTopics()
            updateHeader()

            binding.header.btnLogin.setOnClickListener {
                if (DialogManager.getInstance().isNetworkAvailable(it.context)) startActivity(Intent(this@ActivityHome, LoginActivityNew::class.java))
                else DialogManager.getInstance().createDialog(
                    it.context, getString(R.string.no_internet_connection),
                    getString(R.string.msg_check_internet)
                ).show()
            }

            // The label gains an "-admin" suffix when isAdmin() is true.
            binding.tvVersion.text = getString(R.string.version) + " 1.0.0" + (if (isAdmin()) "-admin" else "")

            // The settings fetch is posted with a delay, so the update check below still uses the
            // settings cached before this launch.
            checkSettingsUpdate()

            val settings = PrefSetup.getInstance().settings
            if (settings != null) {
                checkAppUpdate(settings)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared fragment reference so later results are not forwarded to a fragment of
        // this destroyed activity.
        App.getInstance().fragment = null

        // A callback is removed only when both the handler and the runnable are set.
        if (handler != null && delayedRunnable != null) {
            handler!!.removeCallbacks(delayedRunnable!!)
        }
    }

    override fun onResume() {
        super.onResume()
        checkUserDataUpdate()
    }

    /**
     * Location and email are hidden first and shown only when they have text. Without a user, the
     * app name is shown in place of a username. The login button is visible only while logged out.
     */
    fun updateHeader() {
        val user = PrefSetup.getInstance().user
        binding.header.tvLocation.visibility = View.GONE
        binding.header.tvEmail.visibility = View.GONE
        if (user != null) {
            if (!isTextEmpty(user.name)) binding.header.tvUsername.text = user.name
            else binding.header.tvUsername.text = ""
            if (!isTextEmpty(user.number)) {
                binding.header.tvLocation.text = user.number
                binding.header.tvLocation.visibility = View.VISIBLE
            }
            if (!isTextEmpty(user.email)) {
                binding.header.tvEmail.text = user.email
                binding.header.tvEmail.visibility = View.VISIBLE
            }
        } else binding.header.tvUsername.text = getString(R.string.app_name)
        binding.header.btnLogin.visibility = if (isUserLoggedIn()) View.GONE else View.VISIBLE
    }

    /**
     * Cancel dismisses the dialog and, for a critical update, sends the user to the home screen
     * and finishes this activity. Any other view click logs the "yes" event and calls rateApp.
     */
    private fun showUpdateDialog(settings: ModelSettings) {
        updateDialog = AskUpdateDialog(
            this, R.layout.dialog_ask_update, settings
        ) { view: View?, data: Any? ->
            view?.let {
                if (view.id == R.id.btnCancel) {
                    updateDialog!!.dismiss()
                    analytics.logEvent("ask_update_cancel", null)
                    // A null flag counts as not critical, so cancelling then just closes the
                    // dialog.
                    if (settings.is_critical_update != null && settings.is_critical_update!!) {
                        val intent = Intent(Intent.ACTION_MAIN)
                        intent.addCategory(Intent.CATEGORY_HOME)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                        finish()
                    }
                } else {
                    analytics.logEvent("ask_update_yes", null)
                    rateApp()
                }
            }
        }
        updateDialog!!.setCancelable(false)
        updateDialog!!.show()
    }

    private fun showFragment(fragmentName: FragmentNames, addtoStack: Boolean) {
        openFragment(fragmentName, null, false, addtoStack)
    }

    /**
     * Does nothing while finishing. Otherwise it replaces the fragment, dismisses open dialogs
     * through DialogManager and sets the toolbar title from fragmentName.
     */
    fun openFragment(
        fragmentName: FragmentNames, bundle: Bundle?,
        clearStack: Boolean, addToBackStack: Boolean
    ) {
        if (isFinishing) return
        FragmentNavigator.replaceFragment(
            supportFragmentManager,
            fragmentName.fragment, fragmentName.tag, bundle, clearStack,
            addToBackStack, true
        )
        DialogManager.getInstance().dismissAll(this)
        updateTitle(fragmentName)
    }

    fun updateTitle(fragmentName: FragmentNames) {
        setToolbarTitle(fragmentName.title)
    }

}
