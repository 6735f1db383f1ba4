// Stand-in for Google Mobile Ads' AdSize (an ad service, not served here): no banner ever fills, so a size carries nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static final AdSize BANNER = new AdSize(), MEDIUM_RECTANGLE = new AdSize();

    private AdSize() {}

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) { return BANNER; }
}
