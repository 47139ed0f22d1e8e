/*
 * Shows news items from the news-updates collection in a list with pull-to-refresh, with a banner
 * ad underneath. onCreateView inflates the binding, and onViewCreated builds the adapter before
 * starting the first fetch and the ad load. Every fetch, whether at start or from a swipe, goes
 * through loadNews, which replaces the adapter's contents and then re-checks the empty state.
 * onDestroyView releases the ad loader along with the view.
 */
package com.zentania.dt11.app.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding2.FragmentHomeNewsChildBinding
import app.ui.adapter.ItemAdapter
import app.ui.callback.ItemClickCallback
import app.ui.fragment.AppFragment
import app.ui.util.EmptyStateHelper
import com.facebook.ads.AdSize
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.gson.Gson
import com.mobtown.circleboss.R
import com.zentania.dt11.app.App
import com.zentania.dt11.app.activities.NewsDetailActivity
import com.zentania.dt11.app.activities.PostNewsActivity
import com.zentania.dt11.app.ads.AdBannerLoader
import com.zentania.dt11.app.ads.AdPlacement
import com.zentania.dt11.app.d.DatabasePaths
import com.zentania.dt11.app.models.ModelNews

class HomeNewsFragment : AppFragment() {

    /**
     * The class's simple name, used as the tag for the per-document debug log.
     */
    val logTag = this::class.java.simpleName
    lateinit var binding: FragmentHomeNewsChildBinding
    private lateinit var adapter: ItemAdapter<ModelNews>
    private var listener: ListenerRegistration? = null

    private var adManager: AdBannerLoader? = null

    /**
     * Fetches the whole collection once, newest first by timeStamp. Repeated calls from swipes
     * replace the list rather than append to it, because the adapter is cleared before the new
     * items are added.
     */
    private fun loadNews() {
        showRefreshing()
        DatabasePaths.getInstance().getNewsUpdatesCollection()
            .orderBy("timeStamp", Query.Direction.DESCENDING)
            .get()
            .addOnCompleteListener {
                // The query completes asynchronously, so the fragment may already be detached;
                // stopping here keeps getString and the binding from being used without a context.
                if (context == null) return@addOnCompleteListener
                hideRefreshing()
                if (it.isSuccessful) {
                    val modelNewsList = arrayListOf<ModelNews>()
                    // The result is non-null whenever the task succeeded, which the enclosing
                    // branch has just checked.
                    for (document in it.result!!) {
                        Log.d(logTag, document.id + " => " + document.data)
                        // Each document's field map is written to JSON and parsed back as
                        // ModelNews, so only fields whose names match ModelNews properties are
                        // filled. The document id is not in that map, so it is set separately.
                        val newsModel = Gson()
                            .fromJson(Gson().toJson(document.data), ModelNews::class.java)
                        newsModel.id = document.id
                        modelNewsList.add(newsModel)
                    }

                    adapter.clearItems()
                    adapter.addItems(modelNewsList)
                } else {
                    // On failure the adapter keeps the items it already showed, so the empty-state
                    // check below is based on those old items.
                    App.getInstance().reportError(it.exception, javaClass, true)
                }
                updateEmptyState()
            }
    }

    private fun loadAd() {
        // The loader is kept in adManager so that onDestroyView can destroy it. Both a Facebook
        // and a Google banner size are set before the NEWS placement is loaded.
        adManager = AdBannerLoader(this, binding.adContainer).apply {
            adSize = AdSize.BANNER_HEIGHT_50
            googleAdSize = com.google.android.gms.ads.AdSize.BANNER
            println("---- loaded ad" + HomeNewsFragment::class.java.simpleName)
            loadPlacement(AdPlacement.NEWS)
        }
    }

    private fun updateEmptyState() {
        // Example: a successful fetch of zero documents leaves itemCount at 0 and shows the news
        // placeholder over the root view, while one or more items hide it.
        if (adapter.itemCount == 0) EmptyStateHelper.show(
            binding.root,
            getString(R.string.title_nodata_news),
            getString(R.string.msg_nodata_news),
            R.drawable.ic_placeholder_news
        ) else EmptyStateHelper.hideView(binding.root)
    }

    fun openPostNews() {
        startActivity(Intent(activity, PostNewsActivity::class.java))
    }

    fun showRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeNewsChildBinding.inflate(inflater, container, false)
        // The admin flag is read from the host toolbar activity only once, at inflation, so a
        // later change shows only after the view is recreated.
        binding.isAdmin = getToolbarActivity().isAdmin
        binding.fragment = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener?.remove()
        // Destroying the ad loader with the view keeps it from outliving the container it was
        // given.
        adManager?.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before loadNews runs, since that method's completion callback
        // reads it. A click opens the detail screen with the tapped ModelNews under the
        // PUT_EXTRA_BUNDLE key.
        adapter = ItemAdapter(R.layout.row_news, arrayListOf(),
            object : ItemClickCallback<Any?> {
                override fun onItemClick(view: View, item: Any?) {
                    val intent = Intent(activity, NewsDetailActivity::class.java)
                    startActivity(intent.putExtra("PUT_EXTRA_BUNDLE", item as ModelNews))
                }
            })

        binding.rvDefault.adapter = adapter

        loadNews()
        loadAd()
        // Each swipe starts a fresh full fetch; loadNews turns the spinner on, and the fetch's
        // completion turns it off.
        binding.swipeRefreshLayout.setOnRefreshListener { loadNews() }
    }

    fun hideRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = false
    }
}
