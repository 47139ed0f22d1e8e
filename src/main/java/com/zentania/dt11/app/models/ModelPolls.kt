/*
 * A poll entry with a title, an image and an epoch-millisecond timeStamp. Both time texts are
 * formatted again from timeStamp on every call through UtilDate.
 */
package com.zentania.dt11.app.models

import app.ui.model.BaseModel
import lib.app.core.base.utils.UtilDate
import java.util.Date

class ModelPolls : BaseModel() {
    var id: String = ""
    var timeStamp: Long = 0
    var title: String? = null
    var image: String? = null

    fun getTimePosted(): String {
        return UtilDate.getInstance().getFormattedTimeString(Date(timeStamp))
    }

    fun getTimeRelative(): String {
        return UtilDate.getInstance().getRelativeTime(Date(timeStamp)).toString()
    }
}
