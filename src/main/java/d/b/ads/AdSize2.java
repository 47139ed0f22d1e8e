/*
 * Deprecated wrapper around the Mobile Ads AdSize that exposes fixed sizes as constants. Width,
 * height, equality, hash and text form all delegate to the wrapped AdSize, so two wrappers are
 * equal exactly when their AdSize values are equal.
 */
package d.b.ads;

import com.google.android.gms.ads.AdSize;

@Deprecated
public final class AdSize2{

    private final AdSize adSize;

    public static final AdSize2 SMART_BANNER = new AdSize2(
            -1, -2,
            "mb");

    public static final AdSize2 BANNER = new AdSize2(
            320, 50,
            "mb");

    public static final AdSize2 MEDIUM_RECTANGLE = new AdSize2(
            300, 250,
            "as");

    public static final AdSize2 FULL_BANNER = new AdSize2(
            468, 60,
            "as");

    public static final AdSize2 LEADERBOARD = new AdSize2(
            728, 90,
            "as");

    public static final AdSize2 WIDE_SKYSCRAPER = new AdSize2(
            160, 600,
            "as");

    /**
     * The string argument is ignored; only width and height reach AdSize.
     */
    private AdSize2(int width, int height, String reserved) {
        this(new AdSize(width, height));
    }

    /**
     * A null AdSize is stored as is and makes every method below throw NullPointerException.
     */
    public AdSize2(AdSize adSize) {
        this.adSize = adSize;
    }

    public final int getWidth() {
        return this.adSize.getWidth();
    }

    public final int getHeight() {
        return this.adSize.getHeight();
    }

    @Override
    public final boolean equals(Object other) {
        // Also returns false for null, since instanceof is false there.
        if(!(other instanceof AdSize2)) {
            return false;
        } else {
            AdSize2 otherSize = (AdSize2)other;
            return this.adSize.equals(otherSize.adSize);
        }
    }

    @Override
    public final int hashCode() {
        return this.adSize.hashCode();
    }

    @Override
    public final String toString() {
        return this.adSize.toString();
    }
}
