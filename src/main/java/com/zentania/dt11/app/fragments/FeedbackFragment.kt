/*
 * Shows a feedback screen whose layout calls sendFeedbackEmail through the handler set in
 * onViewCreated. That method hands the support address and a subject built from two string
 * resources to AppUtils.sendEmail. The binding is inflated in onCreateView and must exist before
 * onViewCreated assigns the handler.
 */
package com.zentania.dt11.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mobtown.circleboss.R
import app.databinding2.FragmentFeedbackBinding
import app.ui.base.ToolbarActivity
import app.ui.fragment.AppFragment
import com.zentania.dt11.app.utils.AppUtils

class FeedbackFragment : AppFragment() {

    lateinit var binding:FragmentFeedbackBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        return  binding.root
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitle(R.string.feedback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.handler = this
    }

    fun sendFeedbackEmail() {
        // Returning early when detached avoids passing a null context to AppUtils.sendEmail.
        if (activity == null) return
        val context = activity!!
        val supportEmail = ToolbarActivity.getSupportEmail()
        val subject = getString(R.string.app_name) + "" + getString(R.string.feedback_or_bug_report)
        AppUtils.sendEmail(context, supportEmail, subject)
    }


}
