/*
 * The constructor starts an asynchronous load only when ads are not purchased, the user is a
 * Google Play user and the device is online, and the load callback stores or clears the single ad
 * field. ShowInterstitialAd reads that field: when it is null, failure is reported at once;
 * otherwise it attaches the callbacks, shows the ad and clears the field so each ad is shown no
 * more than once. Subclasses supply the two outcome handlers.
 */
package com.talverel.dev.networkrefresher.appads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.talverel.dev.networkrefresher.EUGeneralClass;
import com.talverel.dev.networkrefresher.EUGeneralHelper;
import com.talverel.dev.networkrefresher.FireBaseInitializeApp;

/**
 * Loads one interstitial when ads are allowed. The owner reacts to the outcome of
 * ShowInterstitialAd: success once a shown ad is dismissed, failure at once when none is loaded.
 */
public abstract class MyInterstitialAdsManager {

    /**
     * Null until a load completes, after a failed load, and after a show.
     */
    private InterstitialAd mInterstitialAd;

    public MyInterstitialAdsManager(Activity activity) {
        // All three conditions must hold; otherwise nothing loads and every ShowInterstitialAd
        // call reports failure.
        if (!FireBaseInitializeApp.IsAdPurchased()) {
            if (FireBaseInitializeApp.IsGooglePlayUser()) {
                if (EUGeneralClass.isOnline(activity)) {
                    LoadInterstitialAd(activity);
                }
            }
        }
    }

    private void LoadInterstitialAd(Activity activity) {
        // The load finishes later, so a ShowInterstitialAd call made before onAdLoaded finds null
        // and fails.
        InterstitialAd.load(activity, EUGeneralHelper.ad_mob_interstitial_ad_id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }

    public void ShowInterstitialAd(Activity activity) {
        // Failure is reported synchronously, inside the caller's own call.
        if (mInterstitialAd == null) {
            onFailedInterstitialAd();
            return;
        }
        // The callback is set before show so that both dismissal and show errors reach the
        // subclass handlers.
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onSuccessInterstitialAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                onFailedInterstitialAd();
            }
        });
        mInterstitialAd.show(activity);
        // A single-use ad; the app-open ad stays away while it is up.
        mInterstitialAd = null;
        EUGeneralHelper.is_show_open_ad = false;
    }

    /**
     * Called when a shown ad is dismissed.
     */
    public abstract void onSuccessInterstitialAd();

    public abstract void onFailedInterstitialAd();
}
