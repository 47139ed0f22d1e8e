/*
 * A rate-the-app dialog model driven by step. Step 0 asks whether the user enjoys the app, step 1
 * asks for a store rating, and any other step, negatives included, asks for feedback. Setting step
 * raises four binding notifications so that the title and button texts refresh. Those texts come
 * from the optional rate_title and rate_message overrides or from string resources reached through
 * App.
 */
package com.zentania.dt11.app.models

import android.text.TextUtils
import com.mobtown.circleboss.R
import com.zentania.dt11.app.App
import app.ui.model.BaseModel

class ModelRateDialog : BaseModel() {
    var rate_title: String? = null
    var rate_message: String? = null
    var step: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(49)
            notifyPropertyChanged(30)
            notifyPropertyChanged(31)
            notifyPropertyChanged(38)
        }

    // Stored values are ignored; the texts are derived from the current step
    var title: String? = null
        get() = when (step) {
            0 -> {
                // TextUtils.isEmpty treats null as empty, so a null or "" override falls back to
                // the resource string.
                if (!TextUtils.isEmpty(rate_title)) rate_title else App.getAppResources().getString(
                    R.string.enjoying_dt11
                )
            }
            1 -> {
                if (!TextUtils.isEmpty(rate_message)) rate_message else App.getAppResources().getString(
                    R.string.msg_rate_playstore
                )
            }
            else -> App.getAppResources().getString(R.string.would_you_mind_giving_us_some_feedback)
        }

    /**
     * Step 0 pairs not_really with yes; every other step pairs no_thanks with ok_sure.
     */
    var btnNegative: String? = null
        get() = if (step != 0)
            App.getAppResources().getString(R.string.no_thanks)
        else
            App.getAppResources().getString(R.string.not_really)

    var btnPositive: String? = null
        get() = if (step != 0)
            App.getAppResources().getString(R.string.ok_sure)
        else
            App.getAppResources().getString(R.string.yes)
}
