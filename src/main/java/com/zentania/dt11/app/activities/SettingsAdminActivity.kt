/*
 * Lists the settings documents an admin can edit and opens UpdateSettingsActivity for the one
 * picked. One handler is shared by every button through FunctionClickListener. It tells the
 * buttons apart by view id and passes the chosen document key under SETTING_URL, which
 * UpdateSettingsActivity requires to be present.
 */
package com.zentania.dt11.app.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding2.SettingsAdminBinding
import app.ui.base.ToolbarActivity
import com.mobtown.circleboss.R

class SettingsAdminActivity : ToolbarActivity() {
    lateinit var binding: SettingsAdminBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_admin_settings_list)

        // Of the buttons wired below, only btnSettings matches no branch, so it falls through to
        // the plain settings key.
        val event
                : (View) -> Unit = {
            val intent = Intent(this@SettingsAdminActivity, UpdateSettingsActivity::class.java)
            intent.putExtra("SETTING_URL", when (it.id) {
                // Each key names the document that UpdateSettingsActivity reads and writes through
                // getProdDocument.
                R.id.btnMD11 -> "settings_md11"
                R.id.btnBaaziTeam -> "settings_baazibro"
                R.id.btnGL -> "settings_paid"
                R.id.btnWin11 -> "settings_team11"
                R.id.btnCircleBoss -> "settings_circleboss"
                R.id.btnHalaChamps -> "settings_halachamps"
                R.id.btnExperts -> "settings_experts"
                else -> {
                    "settings"
                }
            })
            startActivity(intent)
        }

        // Each button gets its own wrapper around the same event lambda. A button left out of this
        // list would open no settings screen, even if it has a key above.
        binding.btnExperts.setOnClickListener(FunctionClickListener(event))
        binding.btnSettings.setOnClickListener(FunctionClickListener(event))
        binding.btnWin11.setOnClickListener(FunctionClickListener(event))
        binding.btnHalaChamps.setOnClickListener(FunctionClickListener(event))
        binding.btnBaaziTeam.setOnClickListener(FunctionClickListener(event))
        binding.btnGL.setOnClickListener(FunctionClickListener(event))
        binding.btnCircleBoss.setOnClickListener(FunctionClickListener(event))
        binding.btnMD11.setOnClickListener(FunctionClickListener(event))
    }
}
