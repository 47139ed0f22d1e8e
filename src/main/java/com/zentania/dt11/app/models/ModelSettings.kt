/*
 * Holds remote app settings that Gson fills from the JSON keys named in each @SerializedName, and
 * absent keys keep the declared initial values. setDefault overwrites every field with local
 * fallbacks: zeros, empty strings and collections, a privacy link and support email from
 * ToolbarActivity, and maps keyed by AdPlacement values or localized tab names.
 */
package com.zentania.dt11.app.models

import com.google.gson.annotations.SerializedName
import com.mobtown.circleboss.R
import com.zentania.dt11.app.App
import com.zentania.dt11.app.ads.AdPlacement
import app.ui.base.ToolbarActivity
import app.ui.model.BaseModel

class ModelSettings : BaseModel() {
    @SerializedName("app_version_code") var app_version_code: Int = 0
    @SerializedName("privacy_link") var privacy_link: String? = null
    @SerializedName("support_email") var support_email: String? = null
    @SerializedName("min_prediction_interstitial_delay_milli") var min_prediction_interstitial_delay_milli: Int = 0
    @SerializedName("max_prediction_interstitial_delay_milli") var max_prediction_interstitial_delay_milli: Int = 0
    @SerializedName("detail_full_page_ad_show_count") var detail_full_page_ad_show_count: Int = 0
    @SerializedName("rate_title") var rate_title: String? = null
    @SerializedName("rate_message") var rate_message: String? = null
    @SerializedName("bottom_bar_menu") var bottom_bar_menu: HashMap<String, Boolean>? = null
    /**
     * Nullable even though it starts as false, so a JSON null reaches callers as null.
     */
    @SerializedName("is_critical_update") var is_critical_update: Boolean? = false
    @SerializedName("ad_unit_ids") var ad_unit_ids: HashMap<String, String>? = null
    @SerializedName("ads_provider") var ads_provider: HashMap<String, Int>? = null
    @SerializedName("home_ads_version") var home_ads_version: Int = 0

    @SerializedName("ad_image") var ad_image: ArrayList<String>? = null
    @SerializedName("ad_url") var ad_url: ArrayList<String>? = null
    @SerializedName("ad_name") var ad_name: ArrayList<String>? = null



    @SerializedName("headerHtml") var headerHtml: String? = null
    @SerializedName("footerHtml") var footerHtml: String? = null

    @SerializedName("admins") var admins: List<String>? = null
    @SerializedName("terms") var terms: String? = null
    @SerializedName("subscription_plans") var subscription_plans: String? = null
    @SerializedName("release_notes") var release_notes: String? = null

    fun setDefault() {
        app_version_code = 0
        privacy_link = ToolbarActivity.getPrivacyLink()
        support_email = ToolbarActivity.getSupportEmail()
        // The default delay window runs from 300 to 1000 ms, which keeps the minimum below the
        // maximum.
        min_prediction_interstitial_delay_milli = 300
        max_prediction_interstitial_delay_milli = 1000
        detail_full_page_ad_show_count = 10
        is_critical_update = false
        rate_message = ""
        rate_title = ""
        admins = emptyList()

        ads_provider = HashMap()
        // Adds one entry per AdPlacement under its adPlace key, each set to 0; placements that
        // share an adPlace collapse into one entry.
        for (placement in AdPlacement.values()) {
            ads_provider!![placement.adPlace] = 0
        }

        bottom_bar_menu = HashMap()
        // Keys are the resource strings for the current locale, so the same settings give
        // different keys in another language; all four start as false.
        bottom_bar_menu!![App.getAppResources().getString(R.string.cricket)] = false
        bottom_bar_menu!![App.getAppResources().getString(R.string.kabaddi)] = false
        bottom_bar_menu!![App.getAppResources().getString(R.string.football)] = false
        bottom_bar_menu!![App.getAppResources().getString(R.string.updates)] = false


        ad_unit_ids = HashMap()
        // Each placement adds two keys, facebook_id_name and admob_id, both mapped to an empty
        // string; three placements give up to six entries, and fewer if names repeat.
        for (placement in AdPlacement.values()) {
            ad_unit_ids!![placement.facebook_id_name] = ""
            ad_unit_ids!![placement.admob_id] = ""
        }


        subscription_plans = ""
        terms = ""
        headerHtml = ""
        footerHtml = ""

        release_notes = ""


        ad_image = ArrayList()
        ad_url = ArrayList()
        ad_name = ArrayList()
        home_ads_version = 0

    }

}
