// Stand-in for Google Mobile Ads' AdListener (an ad service, not served here): the failure with an error forwards to the old int form.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {}

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdFailedToLoad(LoadAdError error) { onAdFailedToLoad(error.getCode()); }

    public void onAdLoaded() {}

    public void onAdClicked() {}
}
