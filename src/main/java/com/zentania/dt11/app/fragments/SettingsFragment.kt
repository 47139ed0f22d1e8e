/*
 * Runs the settings screen: four notification switches, a banner ad, an admin card and logout.
 * Each switch maps to a messaging topic; toggling it subscribes or unsubscribes and stores the new
 * state under the topic name, which setupContent reads back with a default of true. The layout
 * gets this fragment and the listener through binding variables, so the public open and dialog
 * methods are reached from the layout. Logout clears the sign-in state, then restarts the app at
 * the splash activity and finishes the home activity.
 */
package com.zentania.dt11.app.fragments

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.mobtown.circleboss.R
import com.zentania.dt11.app.App
import com.zentania.dt11.app.ads.AdBannerLoader
import com.zentania.dt11.app.ads.AdPlacement
import com.zentania.dt11.app.activities.ActivatePlanActivity
import com.zentania.dt11.app.activities.ActivityHome
import com.zentania.dt11.app.activities.ActivitySplash
import com.zentania.dt11.app.activities.HomeAdsAdminActivity
import com.zentania.dt11.app.activities.IntroActivity
import com.zentania.dt11.app.activities.SettingsAdminActivity
import app.databinding2.FragmentSettingBinding
import app.ui.base.GoogleSignInActivity
import app.ui.fragment.AppFragment
import app.ui.util.DialogManager
import app.ui.util.AppSession as PrefSetup

class SettingsFragment : AppFragment() {
    private var adHelper: AdBannerLoader? = null

    lateinit var binding: FragmentSettingBinding

    // Subscribes to or unsubscribes from the notification topic of the toggled switch
    private val switchListener: CompoundButton.OnCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
            val topic: String
            // Maps the toggled switch to its topic; an unknown id gives an empty topic, so nothing
            // is subscribed or stored.
            when (compoundButton.id) {
                R.id.switchCricket -> topic = "cricket"
                R.id.switchFootball -> topic = "football"
                R.id.switchKabaddi -> topic = "kabaddi"
                R.id.switchNews -> topic = "update"
                else -> topic = ""
            }
            if (!isTextEmpty(topic)) {
                if (isChecked) {
                    FirebaseMessaging.getInstance().subscribeToTopic(topic)
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                }
                // Stored under the topic name, the same key setupContent reads, so the switch
                // shows the last choice when the screen opens again.
                PrefSetup.getInstance().putBoolean(topic, isChecked)
            }
        }
    }

    private fun updateLogoutVisibility() {
        // Run on every resume, so the button follows sign-in changes made elsewhere.
        if (toolbarActivity.hasUserEmail()) {
            binding.tvBtnLogout.setVisibility(View.VISIBLE)
        } else {
            binding.tvBtnLogout.setVisibility(View.GONE)
        }
    }

    private fun performLogout() {
        // All sign-out steps share one try, so the first failure is reported and skips the rest,
        // while the visibility update and restart below still run.
        try {
            (getContext() as GoogleSignInActivity).revokeAccess()
            (getContext() as GoogleSignInActivity).signOut()
            FirebaseAuth.getInstance().signOut()
            PrefSetup.getInstance().putBoolean("IS_ADMIN", false)
            PrefSetup.getInstance().setUser(null)
        } catch (e: Exception) {
            App.getInstance().reportError(e, SettingsFragment::class.java, true)
        }

        // Casts assume the host is ActivityHome; the header is refreshed before the host finishes.
        updateLogoutVisibility()
        (getActivity() as ActivityHome).updateHeader()

        // The splash activity starts with the host helper's task flags added, and the home
        // activity then finishes.
        val intent = Intent(getActivity(), ActivitySplash::class.java)
        this.toolbarActivity.addNewClearTaskFlags(intent)
        startActivity(intent)
        (getActivity() as ActivityHome).finish()
    }

    fun openHomeAdsAdmin() {
        startActivity(Intent(getActivity(), HomeAdsAdminActivity::class.java))
    }

    fun openIntro() {
        startActivity(Intent(getActivity(), IntroActivity::class.java))
    }

    fun openSettingsAdmin() {
        startActivity(Intent(getActivity(), SettingsAdminActivity::class.java))
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = FragmentSettingBinding.inflate(layoutInflater, viewGroup, false)
        // Binding variables let the layout call this fragment's public methods and attach the
        // switch listener; setupContent runs before the root is returned.
        this.binding.fragment = this
        this.binding.switchListener = this.switchListener
        setupContent()
        return this.binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner is destroyed with the view; setupContent creates a new loader each time the
        // view is built.
        if (this.adHelper != null) {
            this.adHelper!!.destroy()
        }
    }

    public override fun onResume() {
        super.onResume()
        setToolbarTitle(R.string.settings)
        updateLogoutVisibility()
    }

    override fun setupContent() {
        val prefSetup = PrefSetup.getInstance()
        // Each switch defaults to on, so every topic counts as enabled until the user turns it
        // off.
        this.binding.switchCricket.setChecked(prefSetup.getBoolean("cricket", true))
        this.binding.switchKabaddi.setChecked(prefSetup.getBoolean("kabaddi", true))
        this.binding.switchNews.setChecked(prefSetup.getBoolean("update", true))
        this.binding.switchFootball.setChecked(prefSetup.getBoolean("football", true))
        this.adHelper = AdBannerLoader(getActivity(), this.binding.adContainer)
        this.adHelper!!.setAdSize(com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250)
        this.adHelper!!.setGoogleAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE)
        this.adHelper!!.loadPlacement(AdPlacement.SETTING)
        // The admin card is only ever shown here, never hidden.
        if (toolbarActivity.isAdmin()) {
            binding.cvAdmin.setVisibility(View.VISIBLE)
        }
    }

    fun showLogoutDialog() {
        DialogManager.getInstance().createConfirmDialog(context, getString(R.string.sure_logout), getString(R.string.sure_logout_msg), getString(R.string.yes), getString(R.string.cancel), object : DialogInterface.OnClickListener {
            override fun onClick(dialogInterface: DialogInterface, i: Int) {
                // The logout event is logged only when analytics exists, and logout runs only
                // while the fragment is attached.
                if (toolbarActivity != null && toolbarActivity!!.analytics != null)
                    toolbarActivity!!.analytics!!.logEvent("logout", null)
                if (activity != null) {
                    performLogout()
                }
            }
        }).show()
    }

    fun openActivatePlan() {
        startActivity(Intent(getActivity(), ActivatePlanActivity::class.java))
    }
}
