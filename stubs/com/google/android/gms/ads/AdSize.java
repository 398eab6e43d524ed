// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdSize (banner sizes in dp).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    /** An anchored adaptive banner: the 320x50 ratio, 50 to 90 dp high and at most 15% of the screen. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int maxHeight = Math.min(90, Math.max(50, Math.round(metrics.heightPixels / metrics.density * 0.15f)));
        return new AdSize(width, Math.max(50, Math.min(maxHeight, Math.round(width * 50f / 320f))));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdSize && ((AdSize) other).width == width && ((AdSize) other).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
