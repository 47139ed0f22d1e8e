/*
 * A Firestore-mapped game record whose HTML detail strings are each turned into Spanned text for
 * display by AppUtils.fromHtml. Each detail setter stores its string and then raises two binding
 * notifications so bound views refresh. The gameType value picks a cover image URL and a
 * placeholder drawable, and epoch-millisecond timestamps are formatted by UtilDate on each read.
 * The computed getters carry Exclude so that Firestore neither reads nor writes them.
 */
package com.zentania.dt11.app.models

import android.text.Spanned
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import com.mobtown.circleboss.R
import com.zentania.dt11.app.utils.AppUtils
import app.ui.model.BaseModel
import lib.app.core.base.utils.UtilDate
import java.util.Date

/**
 * Document fields that have no matching property are skipped during mapping instead of causing
 * warnings.
 */
@IgnoreExtraProperties
class ModelGame : BaseModel() {
    var id: String = ""
    /**
     * Exclude sits on the backing field, so Firestore never reads or writes this flag.
     */
    @field:Exclude
    var isAdView: Boolean = false
    var datePosted: Long = 0
    var dateUpdated: Long = 0
    var gameType: String = ""
    var status: String = ""
    /**
     * This setter and the nine detail setters below follow one pattern: store the value, then
     * notify two binding ids.
     */
    var paidDetails: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(20)
            notifyPropertyChanged(32)
        }
    var details: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(9)
            notifyPropertyChanged(36)
        }
    var detailsTeams11: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(24)
            notifyPropertyChanged(39)
        }
    var detailsWin11: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(35)
            notifyPropertyChanged(21)
        }
    var detailsExperts: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(17)
            notifyPropertyChanged(12)
        }
    var detailsCircleBoss: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(40)
            notifyPropertyChanged(29)
        }
    var detailsHalaChamps: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(7)
            notifyPropertyChanged(41)
        }
    var detailsBaaziBro: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(22)
            notifyPropertyChanged(44)
        }
    var detailsMd11: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(5)
            notifyPropertyChanged(18)
        }
    var detailsGl: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(15)
            notifyPropertyChanged(43)
        }
    /**
     * Both teams start as fresh ModelTeam objects, so they are non-null before a document fills
     * them.
     */
    var team1: ModelTeam = ModelTeam()
    var team2: ModelTeam = ModelTeam()
    /**
     * Epoch milliseconds, shown through dateText; setting it notifies two binding ids.
     */
    var date: Long = 0
        set(value) {
            field = value
            notifyPropertyChanged(1)
            notifyPropertyChanged(11)
        }

    var claps: Int = 0
        set(value) {
            notifyPropertyChanged(25)
            field = value
        }

    @get:Exclude
    val gameName: String
        get() = arrayOf<String>().joinToString("")

    /**
     * Only "cricket" and "kabaddi" get their own cover; any other value, including "football" or
     * an empty string, falls to the football image.
     */
    @get:Exclude
    val imageList: String
        get() = when (gameType) {
            "cricket" -> "https://cdn.example/images/cover-cricket.jpeg"
            "kabaddi" -> "https://firebasestorage.googleapis.com/v0/b/sample-bucket.example/o/img_kabaddi.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN"
            else -> "https://firebasestorage.googleapis.com/v0/b/sample-bucket.example/o/img_football.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN"
        }

    /**
     * Only "football" and "cricket" get their own drawables; any other value, including "kabaddi"
     * or an empty string, uses the kabaddi icon.
     */
    @get:Exclude
    val placeholderImage: Int
        get() = when (gameType) {
            "football" -> R.drawable.ic_placeholder_football
            "cricket" -> R.drawable.ic_cricket_dark_bg
            else -> R.drawable.ic_kabaddi
        }

    /**
     * A datePosted of 0 formats as the start of the epoch rather than as a blank.
     */
    @get:Exclude
    val datePostedOnText: String
        get() = UtilDate.getInstance().getFormattedTimeString(Date(datePosted))

    @get:Exclude
    val dateUpdatedOnText: String
        get() = UtilDate.getInstance().getFormattedTimeString(Date(dateUpdated))

    @get:Exclude
    val dateText: String
        get() = UtilDate.getInstance().getFormattedDate(Date(date))

    /**
     * Each Spanned getter parses its HTML again on every access, and Exclude on the getter keeps
     * it out of writes.
     */
    val paidDetailsText: Spanned
        @Exclude get() = AppUtils.fromHtml(paidDetails)

    val detailsText: Spanned
        @Exclude get() = AppUtils.fromHtml(details)

    val detailsTeam11Text: Spanned
        @Exclude get() = AppUtils.fromHtml(detailsTeams11)

    val detailsWin11Text: Spanned
        @Exclude get() = AppUtils.fromHtml(detailsWin11)

    val detailsExpertsText: Spanned
        @Exclude get() = AppUtils.fromHtml(detailsExperts)

    val detailsCircleBossText: Spanned
        @Exclude get() = AppUtils.fromHtml(detailsCircleBoss)

    val detailsHalaChampsText: Spanned
        @Exclude get() = AppUtils.fromHtml(detailsHalaChamps)

    val detailsBaaziBroText: Spanned
        @Exclude get() = AppUtils.fromHtml(detailsBaaziBro)

    val detailsMd11Text: Spanned
        @Exclude get() = AppUtils.fromHtml(detailsMd11)

    val detailsGlText: Spanned
        @Exclude get() = AppUtils.fromHtml(detailsGl)

    /**
     * Line feeds are removed without adding spaces, so "Live\nNow" becomes "LiveNow".
     */
    val statusOneLine: String
        @Exclude get() = status.replace("\n", "")

}
