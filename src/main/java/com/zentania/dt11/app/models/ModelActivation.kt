/*
 * Holds an activation's email and length in days, and turns the length into an end time in epoch
 * milliseconds whenever days is set. Setting days or endTimeMilli raises binding notifications
 * through BaseModel, and the start and end times are read back as strings formatted by UtilDate.
 */
package com.zentania.dt11.app.models

import android.text.TextUtils
import com.google.firebase.firestore.Exclude
import app.ui.model.BaseModel
import lib.app.core.base.utils.UtilDate
import java.util.Date
import java.util.concurrent.TimeUnit

class ModelActivation : BaseModel() {
    var email: String? = null
    var days: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(48)
            // The activation lasts the given number of days, counted from now
            endTimeMilli = if (value == null || TextUtils.isEmpty(value))
                System.currentTimeMillis()
            else
                System.currentTimeMillis() + TimeUnit.DAYS.toMillis(value.toLong())
            notifyPropertyChanged(33)
            notifyPropertyChanged(6)
        }
    var endTimeMilli: Long = 0
        set(value) {
            field = value
            notifyPropertyChanged(33)
            notifyPropertyChanged(6)
        }

    /**
     * Formats the current moment on every call, so it is not a stored start time.
     */
    fun getStartTimeString(): String {
        return UtilDate.getInstance().getFormattedDate(Date())
    }

    @get:Exclude
    val endTimeString: String
        get() = UtilDate.getInstance().getFormattedDate(Date(endTimeMilli))

}
