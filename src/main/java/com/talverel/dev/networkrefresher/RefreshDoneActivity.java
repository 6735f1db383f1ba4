package com.talverel.dev.networkrefresher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class RefreshDoneActivity extends AppCompatActivity {

    /**
     * Holds the most recently created instance; passed to EUGeneralClass.DoConsentProcess as the
     * activity for the consent flow.
     */
    public static Activity refresh_done_activity;

    AdRequest native_ad_request;
    UnifiedNativeAd unified_native_ad;
    RelativeLayout rel_native_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_done);

        refresh_done_activity = this;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Native ad implementation
        AdMobConsent();
    }

    /**
     * Called on every resume, so the ad container's visibility is decided again each time the
     * screen comes back. Every path that does not load an ad hides the container.
     */
    private void AdMobConsent() {
        // The "Remove Ads" flag is read, but native ads are always disabled here
        FastSave.getInstance().getBoolean("REMOVE_ADS");
        if (false) {

            // Check for internet connection
            if (EUGeneralClass.isOnline(RefreshDoneActivity.this)) {
                // If user is from eu region
                if (FastSave.getInstance().getBoolean("EEA_USER")) {
                    // Check if consent is already set by user or not...
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET")) {
                        // Load native ad
                        LoadUnifiedNativeAd();
                    } else {
                        // Consent not set...get consent from user
                        EUGeneralClass.DoConsentProcess(RefreshDoneActivity.this, refresh_done_activity);
                    }
                } else {
                    // Load native ad
                    LoadUnifiedNativeAd();
                }
            } else {
                // Hide the ad view
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);
            }
        } else {
            // Hide the ad view
            rel_native_ad = findViewById(R.id.ad_layout);
            rel_native_ad.setVisibility(View.GONE);
        }
    }

    // Unified Native Ad implementation
    private void LoadUnifiedNativeAd() {

        // A AdLoader helps us to load the ad
        AdLoader.Builder builder = new AdLoader.Builder(RefreshDoneActivity.this, EUGeneralHelper.ad_mob_native_ad_id);

        // onUnifiedNativeAdLoaded() will be called, when Native Ad was loaded...
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // If this callback occurs, something has been loaded

                FrameLayout ad_layout = (FrameLayout)findViewById(R.id.native_ad_layout);

                UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView)getLayoutInflater()
                                                            .inflate(R.layout.native_ad_unified, null);
                PopulateUnifiedNativeAdView(unifiedNativeAd, unifiedNativeAdView);
                // Clearing first means a second loaded ad replaces the previous one rather than
                // stacking beside it.
                ad_layout.removeAllViews();
                ad_layout.addView(unifiedNativeAdView);

            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // The onAdFailedToLoad() will be called, when a native ad fails to load
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("Unified Native:", "Failed to load native ad!");

            }
        }).build();

        // This will be our ad request
        Bundle extras = new Bundle();
        // This bundle is attached to the request only when SHOW_NON_PERSONALIZE_ADS is set;
        // otherwise it is built and dropped.
        extras.putString("npa", "1");

        // Personalized ads are requested unless this flag is set.
        if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS")) {
            // send request with non-personalized ads
            native_ad_request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            // send request with personalized ads...
            native_ad_request = new AdRequest.Builder().build();
        }

        // Now, load new ad which will trigger one of the callbacks above !!!
        adLoader.loadAd(native_ad_request);

    }

    /**
     * Binds each asset view to the ad and fills it, hiding views whose asset is null. Keeps the ad
     * in unified_native_ad so onPause and onDestroy can release it.
     */
    private void PopulateUnifiedNativeAdView(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView unified_ad_view) {
        // Keep a reference so the ad can be destroyed later
        unified_native_ad = unifiedNativeAd;

        // The callback only forwards onVideoEnd to the default implementation.
        unifiedNativeAd.getVideoController().setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // We are getting all the assets of the ad like app icon on, headline, call to action, ...
        View adAppIconView = unified_ad_view.findViewById(R.id.ad_app_icon);
        View adHeadlineView = unified_ad_view.findViewById(R.id.ad_headline);
        View adBodyView = unified_ad_view.findViewById(R.id.ad_body);
        View adStarRatingView = unified_ad_view.findViewById(R.id.ad_stars);
        View adPriceView = unified_ad_view.findViewById(R.id.ad_price);
        View adStoreView = unified_ad_view.findViewById(R.id.ad_store);
        View adAdvertiserView = unified_ad_view.findViewById(R.id.ad_advertiser);
        View adCallToActionView = unified_ad_view.findViewById(R.id.ad_call_to_action);

        unified_ad_view.setIconView(adAppIconView);
        unified_ad_view.setHeadlineView(adHeadlineView);
        unified_ad_view.setBodyView(adBodyView);
        unified_ad_view.setStarRatingView(adStarRatingView);
        unified_ad_view.setPriceView(adPriceView);
        unified_ad_view.setStoreView(adStoreView);
        unified_ad_view.setAdvertiserView(adAdvertiserView);
        unified_ad_view.setCallToActionView(adCallToActionView);

        ImageView ad_image_view = (ImageView)unified_ad_view.findViewById(R.id.ad_image);
        // The media view is registered and the plain image view hidden, so the ad's image or video
        // shows only through MediaView.
        MediaView media_view = (MediaView)unified_ad_view.findViewById(R.id.ad_media);
        unified_ad_view.setMediaView(media_view);
        ad_image_view.setVisibility(View.GONE);

        // Set the unified native ad view assets...
        ((TextView)adHeadlineView).setText(unifiedNativeAd.getHeadline());
        ((TextView)adBodyView).setText(unifiedNativeAd.getBody());
        ((Button) adCallToActionView).setText(unifiedNativeAd.getCallToAction());

        // Adding null checks to prevent crashes
        if(unifiedNativeAd.getIcon() == null) {
            // GONE collapses the icon's space, while the price, store, rating and advertiser
            // checks below use INVISIBLE and keep their space.
            adAppIconView.setVisibility(View.GONE);
        } else {
            ((ImageView) adAppIconView).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
            adAppIconView.setVisibility(View.VISIBLE);
        }


        if(unifiedNativeAd.getPrice() == null){
            adPriceView.setVisibility(View.INVISIBLE);
        } else {
            adPriceView.setVisibility(View.VISIBLE);
            ((TextView)adPriceView).setText(unifiedNativeAd.getPrice());
        }

        if(unifiedNativeAd.getStore() == null){
            adStoreView.setVisibility(View.INVISIBLE);
        } else {
            adStoreView.setVisibility(View.VISIBLE);
            ((TextView)adStoreView).setText(unifiedNativeAd.getStore());
        }

        if(unifiedNativeAd.getStarRating() == null) {
            adStarRatingView.setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar)adStarRatingView).setRating(unifiedNativeAd.getStarRating().floatValue());
            adStarRatingView.setVisibility(View.VISIBLE);
        }

        if(unifiedNativeAd.getAdvertiser() == null){
            adAdvertiserView.setVisibility(View.INVISIBLE);
        } else {
            ((TextView)adAdvertiserView).setText(unifiedNativeAd.getAdvertiser());
            adAdvertiserView.setVisibility(View.VISIBLE);
        }

        // These run after the null checks above, so the body, rating and advertiser views end up
        // visible even when that asset is missing; only store and price stay hidden.
        adBodyView.setVisibility(View.VISIBLE);
        adStarRatingView.setVisibility(View.VISIBLE);
        adAdvertiserView.setVisibility(View.VISIBLE);

        // Store and price are always hidden
        adStoreView.setVisibility(View.GONE);
        adPriceView.setVisibility(View.GONE);

        // Now we have to assign the unified native ad to the  unified native ad view...
        unified_ad_view.setNativeAd(unifiedNativeAd);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unified_native_ad is assigned only in PopulateUnifiedNativeAdView, so it stays null when
        // no ad was ever loaded.
        if (unified_native_ad != null) {
            Log.e("Destroy :", "Native Ad destroyed...");
            unified_native_ad.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (unified_native_ad != null) {
            Log.e("Pause :", "Native Ad paused...");
            unified_native_ad.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent i = new Intent(RefreshDoneActivity.this, StartActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task and starts StartActivity as
        // its new root, so back from StartActivity leaves the app instead of returning here.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

}
