/*
 * Shows one help entry, read from the "PUT_EXTRA_BUNDLE" extra as a serialized ModelHelp and bound
 * to the layout.
 */
package com.zentania.dt11.app.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding2.FaqDetailBinding
import app.ui.base.ToolbarActivity
import com.mobtown.circleboss.R
import com.zentania.dt11.app.models.ModelHelp

class FaqDetailActivity : ToolbarActivity() {

    lateinit var binding: FaqDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activty_faq_detail)
        // A missing extra binds null. An extra of any other type makes the cast throw
        // ClassCastException.
        binding.help = intent.getSerializableExtra("PUT_EXTRA_BUNDLE") as ModelHelp?
    }

}
