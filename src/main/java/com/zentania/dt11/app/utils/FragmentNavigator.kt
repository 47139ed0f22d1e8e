/*
 * Shows a fragment in main_frame_container through one FragmentManager transaction, with an
 * optional fade, reuse of an instance already registered under the tag, and either a cleared or an
 * extended back stack. The bundle replaces the chosen fragment's arguments. After commit, pending
 * transactions run at once, so the swap is done when the call returns.
 */
package com.zentania.dt11.app.utils

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.mobtown.circleboss.R
import com.zentania.dt11.app.App
import app.ui.fragment.AppFragment

object FragmentNavigator {

    fun replaceFragment(
        fm: FragmentManager, fragment: Fragment, tag: String, bundle: Bundle?,
        clearStack: Boolean, useExisting: Boolean, animate: Boolean
    ) {

        val transaction = fm.beginTransaction()

        if (animate) transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)

        // This is a substring test: if the current tag is FragmentHomeDetail, a request for
        // FragmentHome does nothing. A current fragment with a null tag throws.
        if (App.getInstance().fragment != null && App.getInstance().fragment.tag!!.contains(tag)) return

        var fragmentToShow: Fragment = fragment
        if (useExisting && fm.findFragmentByTag(tag) != null) {
            // Reusing the existing instance requires it to be an AppFragment, or the cast
            // throws.
            fragmentToShow = fm.findFragmentByTag(tag) as AppFragment
        }
        (fragmentToShow as AppFragment).arguments = bundle

        if (clearStack) {
            try {
                // pop the whole back stack
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } catch (e: Exception) {
                App.getInstance().reportError(e, FragmentNavigator::class.java, true)
            }

        } else {
            transaction.addToBackStack(tag)
        }
        transaction.replace(R.id.main_frame_container, fragmentToShow, tag)
        transaction.commit()
        fm.executePendingTransactions()
    }
}
