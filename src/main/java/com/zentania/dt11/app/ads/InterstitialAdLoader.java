package com.zentania.dt11.app.ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.ui.util.ShareHelper;

/**
 * Loads a full-page ad of the provider that settings pick for a placement and shows it as soon as
 * it has loaded. The callback hears onAdClosed only when a shown ad is closed; an ad that fails to
 * load is not shown and not reported.
 */
public class InterstitialAdLoader {

    /**
     * At most one is set per load; another load on this instance replaces the earlier ad.
     */
    private com.google.android.gms.ads.InterstitialAd googleAd;
    private com.facebook.ads.InterstitialAd facebookAd;
    /**
     * Never reset, so this loader cannot be reused after destroy.
     */
    private boolean destroyed;

    public void load(Activity activity, AdPlacement placement, final ShareHelper.Callback callback) {
        int provider = placement.getProvider();
        String unitId = placement.getUnitId(provider);
        if (provider == AdPlacement.PROVIDER_FACEBOOK) {
            facebookAd = new com.facebook.ads.InterstitialAd(activity, unitId);
            facebookAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Also fires after destroy if the ad was already showing, since the listener
                    // holds the callback.
                    callback.onAdClosed();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The listener reads the field, which destroy sets to null, so the destroyed
                    // check must come first.
                    if (!destroyed && facebookAd.isAdLoaded()) {
                        facebookAd.show();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            // Asynchronous: the ad appears whenever loading finishes, not during this call.
            facebookAd.loadAd();
        } else {
            googleAd = new com.google.android.gms.ads.InterstitialAd(activity);
            googleAd.setAdUnitId(unitId);
            googleAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Same order as for Facebook: the flag is checked before the field destroy
                    // clears.
                    if (!destroyed && googleAd.isLoaded()) {
                        googleAd.show();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdClosed() {
                    callback.onAdClosed();
                }
            });
            googleAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * An ad that finishes loading after this is not shown.
     */
    public void destroy() {
        // The listeners check this flag before touching the fields.
        destroyed = true;
        googleAd = null;
        facebookAd = null;
    }
}
