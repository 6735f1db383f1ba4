/*
 * Shows an AdMob app-open ad whenever the whole app returns to the foreground. The constructor
 * hooks the instance into two lifecycles. The process lifecycle fires onStart, and the
 * per-activity callbacks keep currentActivity pointing at the activity last started or resumed.
 * onStart asks for a fresh ad each time its checks pass. The load is asynchronous, so the ad is
 * shown on whichever activity is current when the load callback arrives.
 */
package com.talverel.dev.networkrefresher;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad each time the app comes to the foreground, when ads are allowed and
 * EUGeneralHelper.is_show_open_ad is set. AppOpenManager_LifecycleAdapter calls onStart.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private final Application myApplication;
    private Activity currentActivity;
    /**
     * Set true only once the ad is actually on screen, and set back to false on dismiss or on a
     * failed load.
     */
    private boolean isShowingAd = false;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // The process-level observer gets ON_START once per return of the app to the foreground,
        // not once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Same checks, in the same order, as AdNetworkClass.
        if (!FireBaseInitializeApp.IsAdPurchased() && FireBaseInitializeApp.IsGooglePlayUser() && EUGeneralClass.isOnline(myApplication)
                && EUGeneralHelper.is_show_open_ad && !isShowingAd) {
            LoadAndShowAd();
        }
    }

    private void LoadAndShowAd() {
        AppOpenAd.load(myApplication, EUGeneralHelper.ad_mob_open_ads_ad_id, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd appOpenAd) {
                        // With no live activity (for example, the last one was destroyed while the
                        // ad loaded) the loaded ad is simply dropped.
                        if (currentActivity == null) {
                            return;
                        }
                        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                isShowingAd = false;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                isShowingAd = true;
                            }
                        });
                        appOpenAd.show(currentActivity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isShowingAd = false;
                    }
                });
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared only when the destroyed activity is the current one, so an activity started
        // later stays current.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
