package com.zentania.dt11.app.ads;

import com.zentania.dt11.app.models.ModelSettings;

import app.ui.util.AppSession;

/**
 * The places that show an ad. Settings pick the provider of each place in ads_provider (keyed by
 * adPlace; 0 AdMob, 1 Facebook) and its unit id in ad_unit_ids (keyed by admob_id or
 * facebook_id_name).
 */
public enum AdPlacement {
    HOME("home", "admob_home", "facebook_home"),
    NEWS("news", "admob_news", "facebook_news"),
    NEWS_DETAIL("news_detail", "admob_news_detail", "facebook_news_detail"),
    DETAIL_MIDDLE("detail_middle", "admob_detail_middle", "facebook_detail_middle"),
    DETAIL_BOTTOM("detail_bottom", "admob_detail_bottom", "facebook_detail_bottom"),
    DETAIL_FULL_PAGE("detail_full_page", "admob_detail_full_page", "facebook_detail_full_page"),
    SETTING("setting", "admob_setting", "facebook_setting");

    /**
     * Values stored in ads_provider; any other number reaches the loaders, which handle it as
     * AdMob.
     */
    static final int PROVIDER_ADMOB = 0;
    static final int PROVIDER_FACEBOOK = 1;

    public final String adPlace;
    /**
     * A key into ad_unit_ids, not the unit id itself; the same holds for facebook_id_name.
     */
    public final String admob_id;
    public final String facebook_id_name;

    AdPlacement(String adPlace, String admob_id, String facebook_id_name) {
        this.adPlace = adPlace;
        this.admob_id = admob_id;
        this.facebook_id_name = facebook_id_name;
    }

    /**
     * The provider the saved settings pick for this place; AdMob when none is saved.
     */
    int getProvider() {
        // Read from the session on each call, so newly saved settings apply on the next load.
        ModelSettings settings = AppSession.getInstance().getSettings();
        if (settings == null || settings.getAds_provider() == null) {
            return PROVIDER_ADMOB;
        }
        Integer provider = settings.getAds_provider().get(adPlace);
        // A stored value such as 2 passes through here unchanged.
        return provider == null ? PROVIDER_ADMOB : provider;
    }

    /**
     * The unit id the saved settings give this place for the provider; empty when none is saved.
     */
    String getUnitId(int provider) {
        ModelSettings settings = AppSession.getInstance().getSettings();
        if (settings == null || settings.getAd_unit_ids() == null) {
            // Empty rather than null, so callers need no null check.
            return "";
        }
        String unitId = settings.getAd_unit_ids().get(provider == PROVIDER_FACEBOOK ? facebook_id_name : admob_id);
        return unitId == null ? "" : unitId;
    }
}
