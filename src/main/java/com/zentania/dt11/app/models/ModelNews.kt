/*
 * A news item whose epoch-millisecond timeStamp is shown in two ways, as a formatted time and as
 * relative time text, both computed by UtilDate.
 */
package com.zentania.dt11.app.models

import com.google.firebase.firestore.Exclude
import app.ui.model.BaseModel
import lib.app.core.base.utils.UtilDate
import java.util.Date

class ModelNews : BaseModel() {
    var id: String = ""
    var timeStamp: Long = 0
    var title: String? = null
    var image: String? = null
    var body: String? = null

    @get:Exclude
    val timePosted: String
        get() = UtilDate.getInstance().getFormattedTimeString(Date(timeStamp))

    /**
     * Computed on each read, so the text tracks the current time.
     */
    @get:Exclude
    val timeRelative: String
        get() = UtilDate.getInstance().getRelativeTime(Date(timeStamp)).toString()
}
