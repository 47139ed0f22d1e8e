package com.zentania.dt11.app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;

/**
 * Puts a banner of the provider that settings pick for a placement into a container. The sizes
 * are set before loadPlacement: adSize for Facebook, googleAdSize for AdMob.
 */
public class AdBannerLoader {

    private final Context context;
    private final ViewGroup container;
    /**
     * Defaults: BANNER_HEIGHT_50 for Facebook and SMART_BANNER for AdMob, unless changed before
     * loadPlacement.
     */
    private com.facebook.ads.AdSize adSize = com.facebook.ads.AdSize.BANNER_HEIGHT_50;
    private com.google.android.gms.ads.AdSize googleAdSize = com.google.android.gms.ads.AdSize.SMART_BANNER;
    private View adView;

    public AdBannerLoader(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    public AdBannerLoader(Fragment fragment, ViewGroup container) {
        // requireContext throws when the fragment is not attached, so build this only while it is.
        this(fragment.requireContext(), container);
    }

    public com.facebook.ads.AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(com.facebook.ads.AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Same as setGoogleAdSize, for callers that pass the AdMob size here.
     */
    public void setAdSize(com.google.android.gms.ads.AdSize googleAdSize) {
        this.googleAdSize = googleAdSize;
    }

    public com.google.android.gms.ads.AdSize getGoogleAdSize() {
        return googleAdSize;
    }

    public void setGoogleAdSize(com.google.android.gms.ads.AdSize googleAdSize) {
        this.googleAdSize = googleAdSize;
    }

    /**
     * Replaces whatever the container holds with a new banner for the placement and loads it.
     */
    public void loadPlacement(AdPlacement placement) {
        int provider = placement.getProvider();
        String unitId = placement.getUnitId(provider);
        // Cleared first so repeated calls never stack banners; this also removes any other view
        // the container held.
        container.removeAllViews();
        // Any provider value other than 1 falls to AdMob.
        if (provider == AdPlacement.PROVIDER_FACEBOOK) {
            com.facebook.ads.AdView facebookAdView = new com.facebook.ads.AdView(context, unitId, adSize);
            adView = facebookAdView;
            container.addView(facebookAdView);
            facebookAdView.loadAd();
        } else {
            com.google.android.gms.ads.AdView googleAdView = new com.google.android.gms.ads.AdView(context);
            // AdMob needs size and unit id before loadAd, and each can be set only once per view,
            // hence a new view each time.
            googleAdView.setAdSize(googleAdSize);
            googleAdView.setAdUnitId(unitId);
            adView = googleAdView;
            container.addView(googleAdView);
            googleAdView.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Takes the banner out of the container.
     */
    public void destroy() {
        if (adView != null) {
            // After this adView is null, so a second destroy does nothing.
            container.removeView(adView);
            adView = null;
        }
    }
}
