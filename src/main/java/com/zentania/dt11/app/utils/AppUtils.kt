/*
 * Groups stateless activity helpers: drawer entries, Google and Firebase sign-out, list and HTML
 * setup, an email intent and WebView teardown. Errors thrown during sign-out, email launch and
 * WebView teardown are caught and passed to App.reportError instead of propagating. logout runs
 * the same sign-out sequence as signOut, then clears AppSession, drops App's current fragment and
 * finishes the activity.
 */
package com.zentania.dt11.app.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.ViewGroup
import android.webkit.WebView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.auth.FirebaseAuth
import com.mobtown.circleboss.R
import com.zentania.dt11.app.App

import app.ui.base.GoogleSignInActivity
import app.ui.base.ToolbarActivity
import com.zentania.dt11.defaultClasses.beansDefault.BeanNavigationItems as DrawerItem
import app.ui.util.AppSession
import com.zentania.dt11.defaultClasses.fragmentsBase.FragmentNames as FragmentType

object AppUtils {

    /**
     * Builds a new list of seven entries in fixed display order, each pairing an icon, a label
     * read from resources and the FragmentType it opens.
     */
    fun getMenuItems(activity: ToolbarActivity): ArrayList<DrawerItem> {
        val drawerItems = ArrayList<DrawerItem>()
        drawerItems.add(DrawerItem(R.drawable.ic_home_black_24dp, App.getAppResources().getString(R.string.home), FragmentType.FragmentHome))

        drawerItems.add(DrawerItem(R.drawable.ic_ask_me, App.getAppResources().getString(R.string.ask_me), FragmentType.FragmentAskMe))
        drawerItems.add(DrawerItem(R.drawable.ic_feedback_black_24dp, App.getAppResources().getString(R.string.feedback), FragmentType.FragmentFeedback))
        drawerItems.add(DrawerItem(R.drawable.ic_settings_black_24dp, App.getAppResources().getString(R.string.settings), FragmentType.FragmentSettings))
        drawerItems.add(DrawerItem(R.drawable.ic_favorite_heart, App.getAppResources().getString(R.string.invite_a_friend), FragmentType.FragmentShare))
        drawerItems.add(DrawerItem(R.drawable.ic_note_black_24dp, App.getAppResources().getString(R.string.privacy_policy), FragmentType.FragmentPrivacy))
        drawerItems.add(DrawerItem(R.drawable.ic_note_black_24dp, App.getAppResources().getString(R.string.terms_and_conditions), FragmentType.FragmentTerms))
        return drawerItems
    }


    fun signOut(context: Activity) {
        try {
            (context as GoogleSignInActivity).revokeAccess()
            // After the cast, context is smart-cast, so this calls GoogleSignInActivity's signOut.
            context.signOut()
            FirebaseAuth.getInstance().signOut()
        } catch (e: Exception) {
            App.getInstance().reportError(e, AppUtils::class.java, true)
        }

    }

    fun setupRecyclerView(activity: Activity, recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.itemAnimator = DefaultItemAnimator()
    }

    fun logout(context: Activity) {
        try {
            (context as GoogleSignInActivity).revokeAccess()
            context.signOut()
            FirebaseAuth.getInstance().signOut()
        } catch (e: Exception) {
            App.getInstance().reportError(e, AppUtils::class.java, true)
        }

        // Runs even when sign-out failed above, so local state is cleared and the activity
        // finished either way.
        AppSession.getInstance().clear()
        App.getInstance().fragment = null
        context.finish()
    }

    @Suppress("DEPRECATION")
    fun fromHtml(source: String?): Spanned {
        // API 24 and later use the legacy-mode overload; older releases use the deprecated
        // one-argument form that the suppression covers.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(source)
        }
    }

    fun sendEmail(activity: Activity, email: String, subject: String) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        // ACTION_SENDTO with a mailto URI targets apps that handle email addresses; the subject
        // travels as an extra.
        intent.data = Uri.parse("mailto:$email")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // If no app matches, startActivity throws and the user gets a no-email-client toast.
            activity.startActivity(intent)
        } catch (e: Exception) {
            App.getInstance().reportError(e, AppUtils::class.java, true)
            App.getInstance().showToast(App.getAppResources().getString(R.string.msg_no_email_client))
        }

    }


    fun destroyWebView(activity: Activity, webView: WebView) {
        try {
            // Detaches every view in the activity's content frame, not only the WebView, so the
            // screen is emptied before cleanup.
            val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
            rootView.removeAllViews()
            webView.clearHistory()
            webView.clearCache(true)
            webView.loadUrl("about:blank")
            webView.onPause()
            webView.removeAllViews()
            webView.destroyDrawingCache()


            // pauseTimers applies to all WebViews in the process; destroy comes last, after
            // content and views are cleared.
            webView.pauseTimers()
            webView.destroy()
        } catch (e: Exception) {
            App.getInstance().reportError(e, AppUtils::class.java, true)
        }

    }


}
