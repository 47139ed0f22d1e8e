/*
 * Shows the terms-and-conditions HTML from the stored app settings in a WebView. The binding is
 * inflated in onCreateView and filled in onViewCreated, and nothing is loaded when no settings are
 * stored.
 */
package com.zentania.dt11.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mobtown.circleboss.R
import app.databinding2.FragmentTermsBinding
import app.ui.fragment.AppFragment
import app.ui.util.AppSession as PrefSetup

class TermsFragment : AppFragment() {

    lateinit var binding: FragmentTermsBinding

    override fun onCreateView(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup?,
            bundle: Bundle?
    ): View? {
        this.binding = FragmentTermsBinding.inflate(layoutInflater, viewGroup, false)
        return this.binding.root
    }

    public override fun onResume() {
        super.onResume()
        setToolbarTitle(R.string.terms_and_conditions)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setupContent()
    }

    override fun setupContent() {
        val appSettings = PrefSetup.getInstance().getSettings()
        if (appSettings != null) {
            // Loaded as UTF-8 text/html with a null base URL.
            this.binding.webView.loadDataWithBaseURL(null, appSettings.terms, "text/html", "UTF-8", null)
        }
    }
}
