// Stand-in for Google Mobile Ads' old UnifiedNativeAdView (an ad service, not served here): a frame holding the registered asset views.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.nativead.NativeAdView;

public class UnifiedNativeAdView extends NativeAdView {
    public UnifiedNativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setNativeAd(UnifiedNativeAd unifiedNativeAd) {}
}
