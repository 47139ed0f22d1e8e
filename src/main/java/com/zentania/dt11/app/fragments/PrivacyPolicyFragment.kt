/*
 * Shows the privacy policy page in a WebView with a progress bar, and sets the toolbar title each
 * time the fragment resumes. The content loads once, when the view is created.
 */
package com.zentania.dt11.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.databinding2.FragmentPrivacyBinding
import app.ui.base.ToolbarActivity
import app.ui.fragment.AppFragment
import com.mobtown.circleboss.R

class PrivacyPolicyFragment : AppFragment() {
    lateinit var binding: FragmentPrivacyBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrivacyBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The title is set on every resume, so it comes back whenever this screen is returned to.
     */
    override fun onResume() {
        super.onResume()
        setToolbarTitle(R.string.privacy_policy)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadContent()
    }

    override fun loadContent() {
        binding.myWebView.webChromeClient = object: WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The progress meter will automatically disappear when we reach 100%
                binding.llProgressBar.llProgressBar.visibility = View.VISIBLE
                // The bar is made visible on each update just above, so a reload after reaching
                // 100 shows it again; for example, progress 40 shows it at 40, and 100 hides it.
                binding.llProgressBar.pb.progress = newProgress
                if (newProgress == 100)
                    binding.llProgressBar.llProgressBar.visibility = View.GONE
            }
        }
        // The page comes from a link supplied by ToolbarActivity; the chrome client must be
        // set first to catch early progress.
        binding.myWebView.loadUrl(ToolbarActivity.getPrivacyLink())
    }
}
