/** Stand-in for AdMob's AdView: an empty view that loads no ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public final class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    /** Shows nothing, so it takes no room (a plain View would fill a wrap_content parent). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /**
     * Ignored; AdMob's loadAd throws if the size or unit id is unset.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads nothing (a banner without a listener is never told of the missing fill). */
    public void loadAd(AdRequest adRequest) {
    }
}
