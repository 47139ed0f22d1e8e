/*
 * Loads and resets one settings document whose key arrives as the SETTING_URL extra. onCreate must
 * store that key before fetchSettings or resetToDefault runs, since both use settingUrl to pick
 * the document through getProdDocument. Each of them shows a progress indicator, then hides it
 * once the read or write completes and hands the finished task to handleTaskError.
 */
package com.zentania.dt11.app.activities

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding2.UpdateSettingsBinding
import app.ui.base.ToolbarActivity
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.mobtown.circleboss.R
import com.zentania.dt11.app.d.DatabasePaths
import com.zentania.dt11.app.models.ModelSettings

class UpdateSettingsActivity : ToolbarActivity() {

    private lateinit var settingUrl: String
    lateinit var binding: UpdateSettingsBinding


    private fun fetchSettings() {

        showDefaultProgress()
        DatabasePaths.getInstance()
                .getProdDocument(settingUrl)
                .get()
                .addOnCompleteListener { t: Task<DocumentSnapshot> ->
                    hideProgressAsync()
                    handleTaskError(this::class.java, t)
                }
    }

    private fun resetToDefault() {
        // setDefault fills a fresh ModelSettings, and set then overwrites the whole stored
        // document with it.
        val settings = ModelSettings()
        settings.setDefault()

        showProgress(getString(R.string.resetting))

        DatabasePaths.getInstance().getProdDocument(settingUrl)
                .set(settings)
                .addOnCompleteListener { t: Task<Void> ->
                    hideProgressAsync()
                    handleTaskError(this::class.java, t)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_settings)

        // The !! throws if the extra is absent, so this screen must be opened with SETTING_URL, as
        // SettingsAdminActivity does.
        settingUrl = intent.getStringExtra("SETTING_URL")!!
        showProgress(settingUrl)

        binding.btnReset.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                resetToDefault()
            }

        })

        fetchSettings()
    }
}
