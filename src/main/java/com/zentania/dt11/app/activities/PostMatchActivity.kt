/*
 * Edits a game record held in the binding and saves it to the database collection chosen by its
 * gameType. onCreate builds the record from the intent, then setupListeners wires the copy button.
 * Detail texts are edited in ActivityEditHtml, which copyText starts with a tag, and
 * onActivityResult writes the returned text to the field that tag selects. onActionButtonClick
 * adds a new document when the record has no id and overwrites the stored one otherwise, finishing
 * the screen on success in both cases.
 */
package com.zentania.dt11.app.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.databinding.DataBindingUtil
import com.mobtown.circleboss.R
import com.zentania.dt11.app.d.DatabasePaths
import com.zentania.dt11.app.models.ModelGame
import app.databinding2.PostMatchBinding
import app.ui.base.BaseActivity
import app.ui.base.ToolbarActivity
import java.util.Calendar

class PostMatchActivity : ToolbarActivity() {

    lateinit var binding: PostMatchBinding
    val className: String = PostMatchActivity::class.java.simpleName

    /**
     * Tag values sent to the HTML editor and compared in onActivityResult; each one selects one
     * detail field of the game.
     */
    @get:JvmName("getDetailsLabel") val freeType = "DT11_FREE"
    @get:JvmName("getGlLabel") val glFreeType = "DT11_GL_FREE"
    @get:JvmName("getPaidDetailsLabel") val glPaidType = "DT11_GL_PAID"
    @get:JvmName("getMd11Label") val md11Type = "DT11_MD11"
    @get:JvmName("getTeams11Label") val team11Type = "DT11_TEAM11"
    @get:JvmName("getWin11Label") val win11Type = "DT11_WIN11"
    @get:JvmName("getBaaziBroLabel") val baaziBroType = "DT11_BAAZI_BRO"
    @get:JvmName("getExpertsLabel") val expertsType = "DT11_EXPERTS"
    @get:JvmName("getHalaChampsLabel") val halaChampsType = "DT11_HALACHAMPS"
    @get:JvmName("getCircleBossLabel") val circleBossType = "DT11_CIRCLEBOSS"

    fun onActionButtonClick() {
        showDefaultProgress()
        // An empty id marks a record not yet stored, so the database generates the document ID.
        if (isTextEmpty(binding.game!!.id)) {
            // New record: the posted time is now, and the updated time stays 0 until a later save.
            binding.game!!.datePosted = System.currentTimeMillis()
            binding.game!!.dateUpdated = 0
            // Add a new document with a generated ID
            binding.game?.let {
                val addTask = DatabasePaths.getInstance()
                    .getMatchCollection(binding.game!!.gameType)
                    .add(it)
                addTask
                    .addOnSuccessListener {
                        hideProgressAsync()
                        Log.d(className, "DocumentSnapshot added with ID: " + it.id)
                        showToast(getString(R.string.msg_posted))
                        finish()
                    }

                addTask
                    .addOnFailureListener {
                        hideProgressAsync()
                        Log.w(className, "Error adding document", it)
                        showToast("Unexpected error occurred")
                    }
            }
        } else {
            // Existing record: set replaces the whole stored document with this object, and only
            // the updated time changes here.
            binding.game!!.dateUpdated = System.currentTimeMillis()

            val update = DatabasePaths.getInstance()
                .getMatchCollection(binding.game!!.gameType)
                .document(binding.game!!.id)
                .set(binding.game!!)

            update.addOnSuccessListener {
                hideProgressAsync()
                showToast(getString(R.string.msg_posted))
                finish()
                Log.d(className, "DocumentSnapshot successfully deleted!")
            }

            update.addOnFailureListener {
                hideProgressAsync()
                Log.w(className, "Error deleting document", it)
                showToast("Unexpected error occurred")
            }
        }
    }

    /**
     * The picked date is stored as epoch milliseconds on the game; the safe call drops it if no
     * game is bound.
     */
    fun onDateClick() {
        showDatePicker(object : BaseActivity.DateCallback {
            override fun onDateSet(dateCalendar: Calendar) {
                binding.game?.date = dateCalendar.timeInMillis
            }
        })
    }

    /**
     * Request code 1001 is the one onActivityResult checks, and the editor's result must carry TAG
     * for it to be applied.
     */
    fun copyText(tag: String, detail: String) {
        startActivityForResult(
            Intent(this, ActivityEditHtml::class.java)
                .putExtra("TAG", tag)
                .putExtra("DETAIL", detail),
            1001
        )
    }

    override fun setupListeners() {
        super.setupListeners()
        // Copies the main details text into each field whose checkbox is ticked; unticked fields
        // keep their value, and nothing is saved until the action button is used.
        binding.btnCopy.setOnClickListener {
            if (binding.cbCopyMd11.isChecked) {
                binding.game!!.detailsMd11 = binding.game!!.details
            }

            if (binding.cbCopyTeam11.isChecked) {
                binding.game!!.detailsTeams11 = binding.game!!.details
            }

            if (binding.cbCopyWin11.isChecked) {
                binding.game!!.detailsWin11 = binding.game!!.details
            }

            if (binding.cbCopyBaaziBro.isChecked) {
                binding.game!!.detailsBaaziBro = binding.game!!.details
            }

            if (binding.cbCopyHalaChamps.isChecked) {
                binding.game!!.detailsHalaChamps = binding.game!!.details
            }

            if (binding.cbCopyCircleBoss.isChecked) {
                binding.game!!.detailsCircleBoss = binding.game!!.details
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without a TAG extra are ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("TAG")) {
            if (binding.game == null) {
                return
            }
            val detail = data.getStringExtra("DETAIL")
            val whichTag = data.getStringExtra("TAG")
            // A tag that matches none of the labels changes nothing; DETAIL may be null and is
            // assigned as it is.
            when (whichTag) {
                freeType -> binding.game!!.details = detail
                md11Type -> binding.game!!.detailsMd11 = detail
                team11Type -> binding.game!!.detailsTeams11 = detail
                win11Type -> binding.game!!.detailsWin11 = detail
                baaziBroType -> binding.game!!.detailsBaaziBro = detail
                expertsType -> binding.game!!.detailsExperts = detail
                circleBossType -> binding.game!!.detailsCircleBoss = detail
                halaChampsType -> binding.game!!.detailsHalaChamps = detail
                glFreeType -> binding.game!!.detailsGl = detail
                glPaidType -> binding.game!!.paidDetails = detail
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_match)

        // Without an existing game in the intent, a new blank one is created.
        val game = if (intent.hasExtra("PUT_EXTRA_BUNDLE")) {
            intent.getSerializableExtra("PUT_EXTRA_BUNDLE") as ModelGame
        } else {
            ModelGame()
        }

        val gameType = intent.getStringExtra("PUT_EXTRA_GAME")

        // The record's own gameType wins; only an empty one is filled from PUT_EXTRA_GAME, and the
        // non-null assertion throws if that extra is absent in that case.
        if (isTextEmpty(game.gameType)) {
            game.gameType = gameType!!
        }

        binding.game = game
        binding.setActivity(this)
        setupListeners()
    }
}
