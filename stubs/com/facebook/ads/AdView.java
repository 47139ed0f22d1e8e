/** Stand-in for Facebook Audience Network's AdView: an empty view that loads no ad. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** Shows nothing, so it takes no room (a plain View would fill a wrap_content parent). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /** Loads nothing (a banner without a listener is never told of the missing fill). */
    public void loadAd() {
    }
}
