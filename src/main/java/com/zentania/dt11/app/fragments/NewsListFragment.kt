/*
 * Lists news from the news-updates collection and keeps the list current. A one-shot fetch fills
 * it at start, and a snapshot listener on the collection starts a fresh fetch whenever the
 * collection changes. onViewCreated places the adapter in the RecyclerView of the included layout,
 * then starts the fetch and the listener, and onDestroyView removes the listener. Fetch errors are
 * only logged, and no ad is shown.
 */
package com.zentania.dt11.app.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding2.FragmentPollsBinding
import app.ui.adapter.ItemAdapter
import app.ui.callback.ItemClickCallback
import app.ui.fragment.AppFragment
import app.ui.util.EmptyStateHelper
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.gson.Gson
import com.mobtown.circleboss.R
import com.zentania.dt11.app.activities.NewsDetailActivity
import com.zentania.dt11.app.activities.PostNewsActivity
import com.zentania.dt11.app.d.DatabasePaths
import com.zentania.dt11.app.models.ModelNews

class NewsListFragment : AppFragment() {

    val logTag = this::class.java.simpleName
    lateinit var binding: FragmentPollsBinding
    private lateinit var adapter: ItemAdapter<ModelNews>
    private var listener: ListenerRegistration? = null

    /**
     * Queries again, ordered by timeStamp with the newest first, instead of reusing the snapshot,
     * so the list stays sorted. Each completed fetch clears the adapter before adding, so when
     * fetches overlap the list holds the result of whichever finishes last.
     */
    private fun loadNews() {
        showRefreshing()
        DatabasePaths.getInstance().getNewsUpdatesCollection()
            .orderBy("timeStamp", Query.Direction.DESCENDING)
            .get()
            .addOnCompleteListener {
                // The fetch may complete after the fragment is detached; returning early keeps the
                // binding and the string resources from being used then.
                if (context == null) return@addOnCompleteListener
                hideRefreshing()
                if (it.isSuccessful) {
                    val modelUpdates = arrayListOf<ModelNews>()
                    for (document in it.result!!) {
                        Log.d(logTag, document.id + " => " + document.data)
                        // The document's field map goes through JSON to become a ModelNews, and
                        // the id comes from the document, not from the map.
                        val modelUpdate = Gson()
                            .fromJson(Gson().toJson(document.data), ModelNews::class.java)
                        modelUpdate.id = document.id
                        modelUpdates.add(modelUpdate)
                    }
                    adapter.clearItems()
                    adapter.addItems(modelUpdates)
                } else {
                    Log.w(logTag, "Error getting documents.", it.exception)
                }
                updateEmptyState()
            }
    }

    private fun updateEmptyState() {
        if (adapter.itemCount == 0) EmptyStateHelper.show(
            binding.root,
            getString(R.string.title_nodata_news),
            getString(R.string.msg_nodata_news),
            R.drawable.ic_placeholder_news
        ) else EmptyStateHelper.hideView(binding.root)
    }

    /**
     * Firestore delivers a first snapshot right after registration, so together with the direct
     * loadNews call in onViewCreated, two fetches run at start. The snapshot contents are only
     * logged; any non-null snapshot just triggers loadNews, and on error the list stays as it was.
     */
    private fun startListening() {
        // The registration is kept so that onDestroyView can stop callbacks once the view, and
        // with it the binding, is gone.
        listener = DatabasePaths.getInstance().getNewsUpdatesCollection()
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    Log.w(logTag, "Listen failed.", e)
                    return@addSnapshotListener
                }
                if (snapshot != null) {
                    Log.d(logTag, "Current data: " + snapshot.documents)
                    loadNews()
                } else {
                    Log.d(logTag, "Current data: null")
                }
            }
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
        binding = FragmentPollsBinding.inflate(inflater, container, false)
        // The admin flag is read from the host toolbar activity only once, at inflation.
        binding.isAdmin = toolbarActivity.isAdmin
        binding.fragment = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener?.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ItemAdapter(R.layout.row_news, arrayListOf(), object : ItemClickCallback<Any?> {
            override fun onItemClick(view: View, item: Any?) {
                val intent = Intent(activity, NewsDetailActivity::class.java)
                startActivity(intent.putExtra("PUT_EXTRA_BUNDLE", item as ModelNews))
            }
        })

        // The RecyclerView sits inside an included layout, which is why it is reached through the
        // nested binding.
        val rv = binding.includedRv.rvDefault
        rv.adapter = adapter

        loadNews()
        startListening()

        binding.swipeRefreshLayout.setOnRefreshListener { loadNews() }
    }

    fun hideRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = false
    }
}
