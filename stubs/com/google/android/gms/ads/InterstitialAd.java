// Stand-in for Google Mobile Ads' old InterstitialAd (an ad service, not served here): never loads, show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public void loadAd(AdRequest request) {
        LoadAdError.postNoFill(adListener);
    }

    public boolean isLoaded() { return false; }

    public void show() {}
}
