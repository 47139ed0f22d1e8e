/*
 * Shows an editable news item through data binding and saves it to the news collection. onCreate
 * must run first, because it binds either a ModelNews passed in the intent or a fresh one, and
 * submitNews later reads that same bound object back through binding.news. Saving adds a new
 * document when the item has no id and overwrites the document with that id otherwise. Both paths
 * close the screen on success and show an error toast on failure.
 */
package com.zentania.dt11.app.activities

import android.os.Bundle
import android.util.Log
import androidx.databinding.DataBindingUtil
import app.databinding2.PostNewsBinding
import app.ui.base.ToolbarActivity
import app.ui.utils.MessageType
import com.mobtown.circleboss.R
import com.zentania.dt11.app.d.DatabasePaths
import com.zentania.dt11.app.models.ModelNews

class PostNewsActivity : ToolbarActivity() {

    val className = PostNewsActivity::class.java.simpleName
    lateinit var binding: PostNewsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_news)

        // An item passed under PUT_EXTRA_BUNDLE keeps its id, so submitNews overwrites its
        // document; otherwise a blank ModelNews leads to a new document.
        val news = if (intent.hasExtra("PUT_EXTRA_BUNDLE"))
            intent.getSerializableExtra("PUT_EXTRA_BUNDLE") as ModelNews
        else ModelNews()

        binding.news = news
        binding.activity = this
    }

    fun submitNews() {
        // If either the body or the title is empty per isTextEmpty, nothing is saved and no
        // message is shown.
        if (isTextEmpty(binding.news!!.body) || isTextEmpty(binding.news!!.title)) {
            return
        }

        // The timestamp is refreshed on every save, so an edit replaces the earlier posting time.
        binding.news!!.timeStamp = System.currentTimeMillis()

        // No id yet: add a new document, otherwise overwrite the existing one
        if (isTextEmpty(binding.news!!.id)) {
            binding.news?.let {
                val ref = DatabasePaths.getInstance()
                        .newsUpdatesCollection.add(it)

                ref.addOnSuccessListener { documentReference ->
                    Log.d(className, "DocumentSnapshot added with ID: " + documentReference.id)
                    showToast(getString(R.string.msg_news_posted))
                    finish()
                }

                ref.addOnFailureListener { e ->
                    Log.w(className, "Error adding document", e)
                    showToast(MessageType.Error.message())
                }
            }
        } else {
            // set replaces the whole stored document under the existing id with the bound object.
            val ref = DatabasePaths.getInstance()
                    .newsUpdatesCollection.document(binding.news!!.id)
                    .set(binding.news!!)

            ref.addOnSuccessListener {
                showToast(getString(R.string.msg_news_posted))
                finish()
                Log.d(className, "DocumentSnapshot successfully deleted!")
            }

            ref.addOnFailureListener { e ->
                Log.w(className, "Error deleting document", e)
                showToast(MessageType.Error.message())
            }
        }
    }

}
