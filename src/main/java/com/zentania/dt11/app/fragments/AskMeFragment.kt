/*
 * Shows a list of help articles read from a Firestore collection, opens a detail screen when an
 * article is tapped, and offers a support email action. onCreateView inflates the binding and then
 * calls setupViews, which builds the adapter and starts loadHelpList. The query callback fills the
 * adapter, and updateEmptyView then chooses between the empty state and the list. The binding must
 * be assigned before setupViews, because the loading helpers read binding.root. onViewCreated sets
 * the fragment as the layout's handler, so layout actions can call sendSupportEmail.
 */
package com.zentania.dt11.app.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.mobtown.circleboss.R
import com.zentania.dt11.app.App
import com.zentania.dt11.app.activities.FaqDetailActivity
import com.zentania.dt11.app.d.DatabasePaths
import app.databinding2.FragmentAskMeBinding
import com.zentania.dt11.app.models.ModelHelp
import app.ui.util.EmptyStateHelper
import app.ui.adapter.ItemAdapter
import app.ui.base.ToolbarActivity
import app.ui.callback.ItemClickCallback
import app.ui.fragment.AppFragment
import java.util.ArrayList

class AskMeFragment : AppFragment() {

    val TAG: String = javaClass.simpleName
    lateinit var binding: FragmentAskMeBinding
    private lateinit var adapter: ItemAdapter<ModelHelp>

    override fun setupViews() {
        super.setupViews()
        // The adapter starts with an empty list. The callback receives Any and casts it to
        // ModelHelp, which relies on the adapter holding only ModelHelp items.
        adapter = ItemAdapter(R.layout.row_help, ArrayList(), object : ItemClickCallback<Any> {
            override fun onItemClick(view: View?, item: Any?) {
                val modelHelp = item as ModelHelp
                val analyticsBundle = Bundle()
                // The id logged here is the Firestore document id that loadHelpList copies onto
                // each item.
                analyticsBundle.putString(FirebaseAnalytics.Param.METHOD, modelHelp.id)
                toolbarActivity.analytics
                    .logEvent("", analyticsBundle)
                // The whole article object travels as the extra, so FaqDetailActivity must read it
                // back under the same key.
                startActivity(
                    Intent(activity, FaqDetailActivity::class.java)
                    .putExtra("PUT_EXTRA_BUNDLE",
                        modelHelp ))
            }
        })
        binding.includedRv.rvDefault.adapter = adapter

        // setupViews runs from onCreateView, so the list reloads each time the view is recreated.
        loadHelpList()
    }
    fun hideLoading(){
        EmptyStateHelper.hideView(binding.root)
    }

    fun showLoading()
    {
        EmptyStateHelper.showLoadingView(binding.root)
    }

        private fun loadHelpList() {
        showLoading()
        val db = DatabasePaths.getInstance()
        val query = db.helpArticlesCollection.orderBy("", Query.Direction.ASCENDING)
        query
            .get()
            .addOnCompleteListener(object : OnCompleteListener<QuerySnapshot> {
            override fun onComplete(task: Task<QuerySnapshot>) {
                // The query finishes asynchronously, so if the fragment is detached by then the
                // callback returns before it touches the binding or the adapter.
                if (context == null) return
                hideLoading()
                if (task.isSuccessful) {
                    val list = ArrayList<ModelHelp>()
                    // Each document's field map goes through a Gson round trip, to JSON and back
                    // into ModelHelp, so the Firestore field names must match ModelHelp's
                    // properties. The id is not among the fields and is set from document.id
                    // afterwards.
                    for (document in task.result!!) {
                        Log.d(TAG, document.id + " => " + document.data)
                        val responseJsonString = Gson().toJson(document.data)
                        val helpItem = Gson().fromJson(responseJsonString, ModelHelp::class.java)
                        helpItem.id = document.id
                        list.add(helpItem)
                    }
                    // Clearing first makes a reload replace the rows rather than append to them.
                    adapter.clearItems()
                    adapter.addItems(list)
                } else {
                    // On failure the adapter keeps whatever it already held and the error is only
                    // logged.
                    Log.w(TAG, "Error getting documents.", task.exception)
                }

                // This runs on both outcomes, so a failed first load leaves zero items and shows
                // the empty state.
                updateEmptyView()
            }
        })
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAskMeBinding.inflate(inflater, container, false)
        // isAdmin is copied into the binding once, when the view is created.
        binding.isAdmin = toolbarActivity.isAdmin
        setupViews()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitle(R.string.ask_me)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.handler = this

    }

    /**
     * If no app handles the mailto intent, startActivity throws. The catch block reports the error
     * and shows a toast instead of crashing.
     */
    fun sendSupportEmail() {

        val intent = Intent(Intent.ACTION_SENDTO)
        intent.type = "text/plain"
        // The subject is the app name and the help string joined by one space.
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " " + getString(R.string.help))
        intent.data = Uri.parse("mailto:" + ToolbarActivity.getSupportEmail())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            App.getInstance().reportError(e, AskMeFragment::class.java, true)
            showToast(getString(R.string.msg_no_email_client))
        }

    }

    private fun updateEmptyView() {
        // A count of zero covers both an empty collection and a failed load.
        if (adapter.itemCount == 0) {
            EmptyStateHelper.showEmptyView(binding.root)
        } else {
            EmptyStateHelper.hideView(binding.root)
        }
    }


}
