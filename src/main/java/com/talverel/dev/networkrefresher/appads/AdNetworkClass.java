/*
 * Places AdMob banner, medium-rectangle and native ads into layouts the caller passes in. Every
 * public Show method first checks three gates from FireBaseInitializeApp and EUGeneralClass: ads
 * not purchased, a Google Play user, and a network connection. If any gate fails, the method only
 * hides the given RelativeLayout. Two static fields hold the one live banner AdView and the one
 * bound NativeAd, so each new show destroys the previous object of its kind, whichever method or
 * screen created it. ShowBannerAndNativeBannerAd chains the two kinds, swapping in a native banner
 * when the banner fails to load.
 */
package com.talverel.dev.networkrefresher.appads;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.talverel.dev.networkrefresher.EUGeneralClass;
import com.talverel.dev.networkrefresher.EUGeneralHelper;
import com.talverel.dev.networkrefresher.FireBaseInitializeApp;
import com.talverel.dev.networkrefresher.R;

public class AdNetworkClass extends Application {

    /**
     * Tag for the Log.e lines written when an ad fails to load.
     */
    private static String LOG_NAME = "AdNetworkClass";
    /**
     * Shared by all banner methods. Each call destroys the banner before it and replaces it with
     * a new AdView, so only the latest banner is reachable here.
     */
    private static AdView mBannerAdView;
    /**
     * Native ad bound most recently by PopulateNativeAdView or PopulateNativeBannerAdView; both
     * Pause methods and both Destroy methods act on this one field, so native and native banner
     * ads replace each other.
     */
    private static NativeAd mNativeAd;

    /**
     * Creates a new adaptive banner, starts its load and puts it into relAdLayout right away,
     * before the load finishes. For example, with ads purchased the first gate fails, and
     * relAdLayout is set GONE without touching mBannerAdView.
     */
    public static void ShowBannerAd(final Context mContext, final RelativeLayout relAdLayout) {
        try {
            // The gates run in order: purchase, then Google Play user, then connectivity. Each
            // failing gate leads to the same HideAdLayout call and leaves the banner field
            // untouched.
            if (!FireBaseInitializeApp.IsAdPurchased()) {
                if (FireBaseInitializeApp.IsGooglePlayUser()) {

                    if (EUGeneralClass.isOnline(mContext)) {

                        // Released before the field is overwritten; after that this class holds no
                        // reference to the old banner.
                        if (mBannerAdView != null) mBannerAdView.destroy();
                        mBannerAdView = new AdView(mContext);
                        // The size is computed from the current configuration on every call, so a
                        // call after rotation gets the new width.
                        mBannerAdView.setAdSize(AdMobBannerAdSize(mContext));
                        mBannerAdView.setAdUnitId(EUGeneralHelper.ad_mob_banner_ad_id);
                        mBannerAdView.loadAd(GetAdRequest());

                        relAdLayout.setVisibility(View.VISIBLE);
                        // Each resume shows the new banner in place of the last one.
                        relAdLayout.removeAllViews();
                        relAdLayout.addView(mBannerAdView);

                        // onAdClicked only defers to the default; onAdFailedToLoad adds a log line
                        // but leaves the unloaded banner in the visible layout.
                        mBannerAdView.setAdListener(new AdListener() {
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                Log.e(LOG_NAME, "Banner Ad Failed to Load!");
                            }
                        });


                    } else {
                        HideAdLayout(relAdLayout);
                    }
                } else {
                    HideAdLayout(relAdLayout);
                }
            } else {
                HideAdLayout(relAdLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the banner in relBanner with frameAdLayout hidden. If the banner fails to load,
     * relBanner is hidden, frameAdLayout is shown, and a native banner is requested into it.
     * relAdLayout is hidden only by the gates and is otherwise passed on to the fallback.
     */
    public static void ShowBannerAndNativeBannerAd(final Context mContext, final RelativeLayout relAdLayout,final RelativeLayout relBanner,final FrameLayout frameAdLayout,final NativeAdView nativeAdView) {
        try {
            if (!FireBaseInitializeApp.IsAdPurchased()) {
                if (FireBaseInitializeApp.IsGooglePlayUser()) {

                    if (EUGeneralClass.isOnline(mContext)) {

                        if (mBannerAdView != null) mBannerAdView.destroy();
                        mBannerAdView = new AdView(mContext);
                        mBannerAdView.setAdSize(AdMobBannerAdSize(mContext));
                        mBannerAdView.setAdUnitId(EUGeneralHelper.ad_mob_banner_ad_id);
                        mBannerAdView.loadAd(GetAdRequest());

                        // The banner slot is shown and the native frame hidden up front; only the
                        // failure callback below reverses this.
                        relBanner.setVisibility(View.VISIBLE);
                        frameAdLayout.setVisibility(View.GONE);
                        relBanner.removeAllViews();
                        relBanner.addView(mBannerAdView);

                        mBannerAdView.setAdListener(new AdListener() {
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                Log.e(LOG_NAME, "Banner Ad Failed to Load!");
                                // The visibility swap happens before the native request, so the
                                // frame is shown while that ad is still loading, or even if it
                                // also fails. ShowNativeBannerAd checks the three gates again, so
                                // being offline by then hides relAdLayout instead.
                                relBanner.setVisibility(View.GONE);
                                frameAdLayout.setVisibility(View.VISIBLE);

                                // Fall back to the native banner ad.
                                ShowNativeBannerAd(mContext,relAdLayout,frameAdLayout,nativeAdView);

                            }
                        });


                    } else {
                        HideAdLayout(relAdLayout);
                    }
                } else {
                    HideAdLayout(relAdLayout);
                }
            } else {
                HideAdLayout(relAdLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Anchored adaptive size for the full screen width in the current orientation. For example, a
     * screenWidthDp of 360 asks for a banner 360 dp wide whose height the SDK picks.
     */
    private static AdSize AdMobBannerAdSize(final Context mContext) {

        // Use the screen width in dp units to get an AdSize
        int screenWidthDp = mContext.getResources().getConfiguration().screenWidthDp;

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mContext, screenWidthDp);

    }

    /**
     * Uses a fixed 300 by 250 dp MEDIUM_RECTANGLE from its own ad unit id, with no listener, so
     * failures are not logged. It shares mBannerAdView with the banner methods, so showing a
     * rectangle destroys any banner shown before it, even one in another layout.
     */
    public static void ShowBannerRectangleAd(final Context mContext, final RelativeLayout relAdLayout) {

        try {
            if (!FireBaseInitializeApp.IsAdPurchased()) {
                if (FireBaseInitializeApp.IsGooglePlayUser()) {

                    if (EUGeneralClass.isOnline(mContext)) {

                        if (mBannerAdView != null) mBannerAdView.destroy();
                        mBannerAdView = new AdView(mContext);
                        mBannerAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                        mBannerAdView.setAdUnitId(EUGeneralHelper.ad_mob_banner_rectangle_ad_id);
                        mBannerAdView.loadAd(GetAdRequest());


                        relAdLayout.setVisibility(View.VISIBLE);
                        // Each resume shows the new banner in place of the last one.
                        relAdLayout.removeAllViews();
                        relAdLayout.addView(mBannerAdView);

                    } else {
                        HideAdLayout(relAdLayout);
                    }
                } else {
                    HideAdLayout(relAdLayout);
                }
            } else {
                HideAdLayout(relAdLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests a native ad and, when it arrives, binds it to nativeAdView and makes that view the
     * only child of frameAdLayout. This method never changes frameAdLayout's visibility, and a
     * failed load leaves the frame as it was. relAdLayout is used only when a gate fails.
     */
    public static void ShowNativeAd(final Context mContext, final FrameLayout frameAdLayout, RelativeLayout relAdLayout,final NativeAdView nativeAdView) {
        try {
            if (!FireBaseInitializeApp.IsAdPurchased()) {
                if (FireBaseInitializeApp.IsGooglePlayUser()) {

                    if (EUGeneralClass.isOnline(mContext)) {

                        final AdLoader.Builder builder = new AdLoader.Builder(mContext, EUGeneralHelper.ad_mob_native_ad_id);
                        builder.forNativeAd(
                                new NativeAd.OnNativeAdLoadedListener() {
                                    @Override
                                    public void onNativeAdLoaded(NativeAd nativeAd) {
                                        // Runs when the ad arrives, after ShowNativeAd has
                                        // returned, so the outer try does not cover this callback;
                                        // PopulateNativeAdView catches its own exceptions.
                                        PopulateNativeAdView(nativeAd,nativeAdView);
                                        frameAdLayout.removeAllViews();
                                        frameAdLayout.addView(nativeAdView);
                                    }
                                });

                        // Video assets in the native ad start with the sound off.
                        VideoOptions videoOptions = new VideoOptions.Builder()
                                .setStartMuted(true)
                                .build();

                        // The options carry only the muted-start video setting.
                        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                                .setVideoOptions(videoOptions)
                                .build();

                        builder.withNativeAdOptions(adOptions);

                        // The failure listener adds nothing to the default, so a failed native
                        // load passes silently.
                        AdLoader adLoader = builder.withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                            }
                        })
                                .build();

                        adLoader.loadAd(GetAdRequest());


                    } else {
                        HideAdLayout(relAdLayout);
                    }
                } else {
                    HideAdLayout(relAdLayout);
                }
            } else {
                HideAdLayout(relAdLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Registers each asset view with adView, fills it from nativeAd, then hands the ad to adView.
     * The views are looked up by id inside adView, so its layout must hold the ids used below. A
     * missing text or image view yields null, and the first cast or call on it throws; the
     * exception is printed and binding stops.
     */
    private static void PopulateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        try {
            // Stored before binding, so DestroyNativeAd can reach this ad even if a later step
            // throws. The ad bound before it is destroyed first.
            if (mNativeAd != null) mNativeAd.destroy();
            mNativeAd = nativeAd;

            View iconView = adView.findViewById(R.id.ad_app_icon);
            View headlineView = adView.findViewById(R.id.ad_headline);
            View bodyView = adView.findViewById(R.id.ad_body);
            View starRatingView = adView.findViewById(R.id.ad_stars);
            View priceView = adView.findViewById(R.id.ad_price);
            View storeView = adView.findViewById(R.id.ad_store);
            View advertiserView = adView.findViewById(R.id.ad_advertiser);
            View callToActionView = adView.findViewById(R.id.ad_call_to_action);

            // Register the asset views with the native ad view.
            adView.setIconView(iconView);
            adView.setHeadlineView(headlineView);
            adView.setBodyView(bodyView);
            adView.setStarRatingView(starRatingView);
            adView.setPriceView(priceView);
            adView.setStoreView(storeView);
            adView.setAdvertiserView(advertiserView);
            adView.setCallToActionView(callToActionView);

            // Set the media view.
            MediaView adMediaView = adView.findViewById(R.id.ad_media);
            adView.setMediaView(adMediaView);


            ((TextView) headlineView).setText(nativeAd.getHeadline());
            ((TextView) bodyView).setText(nativeAd.getBody());
            ((Button) callToActionView).setText(nativeAd.getCallToAction());


            // A missing body, call to action, star rating or advertiser becomes INVISIBLE and
            // keeps its space; a missing icon, price or store becomes GONE and frees its space.
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }


            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.GONE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.GONE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }

            // The rating arrives as a Double; floatValue converts it for RatingBar.
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // These four lines run after the null checks and override them: body and store always
            // end GONE, while stars and advertiser always end VISIBLE. For example, an ad with a
            // body and no star rating still shows no body, plus a visible rating bar that was
            // given no rating.
            bodyView.setVisibility(View.GONE);
            starRatingView.setVisibility(View.VISIBLE);
            advertiserView.setVisibility(View.VISIBLE);
            storeView.setVisibility(View.GONE);

            // Set the native ad.
            adView.setNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the stored native ad, whichever populate method bound it.
     */
    public static void DestroyNativeAd() {
        if (mNativeAd != null)
            mNativeAd.destroy();
    }

    /**
     * Pauses the bound ad's video; the ad itself lives on until it is destroyed or replaced.
     */
    public static void PauseNativeAd() {
        // An ad without media content has nothing to pause, so the check skips the call.
        if (mNativeAd != null && mNativeAd.getMediaContent() != null)
            mNativeAd.getMediaContent().getVideoController().pause();
    }


    /**
     * Follows the same flow as ShowNativeAd, with the same native ad unit id, but binds through
     * PopulateNativeBannerAdView and logs a failed load. It is also the fallback called from
     * ShowBannerAndNativeBannerAd, which has already made frameAdLayout visible by then.
     */
    public static void ShowNativeBannerAd(final Context mContext, final RelativeLayout relAdLayout, final FrameLayout frameAdLayout, final NativeAdView nativeAdView) {
        try {
            if (!FireBaseInitializeApp.IsAdPurchased()) {
                if (FireBaseInitializeApp.IsGooglePlayUser()) {

                    if (EUGeneralClass.isOnline(mContext)) {

                        final AdLoader.Builder builder = new AdLoader.Builder(mContext, EUGeneralHelper.ad_mob_native_ad_id);
                        builder.forNativeAd(
                                new NativeAd.OnNativeAdLoadedListener() {
                                    @Override
                                    public void onNativeAdLoaded(NativeAd nativeAd) {
                                        // Runs when the ad arrives, after this method has
                                        // returned, so the outer try does not cover this callback.
                                        PopulateNativeBannerAdView(nativeAd, nativeAdView);
                                        frameAdLayout.removeAllViews();
                                        frameAdLayout.addView(nativeAdView);
                                    }
                                });

                        VideoOptions videoOptions = new VideoOptions.Builder()
                                .setStartMuted(true)
                                .build();

                        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                                .setVideoOptions(videoOptions)
                                .build();

                        builder.withNativeAdOptions(adOptions);

                        AdLoader adLoader = builder.withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                Log.e(LOG_NAME, "Native Banner Ad Failed to Load!");
                            }
                        })
                                .build();

                        adLoader.loadAd(GetAdRequest());

                    } else {
                        HideAdLayout(relAdLayout);
                    }
                } else {
                    HideAdLayout(relAdLayout);
                }
            } else {
                HideAdLayout(relAdLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds exactly as PopulateNativeAdView does, into the same mNativeAd field, so a native
     * banner destroys any native ad bound before it, and the reverse.
     */
    private static void PopulateNativeBannerAdView(NativeAd nativeAd, NativeAdView adView) {
        try {
            if (mNativeAd != null) mNativeAd.destroy();
            mNativeAd = nativeAd;

            View iconView = adView.findViewById(R.id.ad_app_icon);
            View headlineView = adView.findViewById(R.id.ad_headline);
            View bodyView = adView.findViewById(R.id.ad_body);
            View starRatingView = adView.findViewById(R.id.ad_stars);
            View priceView = adView.findViewById(R.id.ad_price);
            View storeView = adView.findViewById(R.id.ad_store);
            View advertiserView = adView.findViewById(R.id.ad_advertiser);
            View callToActionView = adView.findViewById(R.id.ad_call_to_action);

            // Register the asset views with the native ad view.
            adView.setIconView(iconView);
            adView.setHeadlineView(headlineView);
            adView.setBodyView(bodyView);
            adView.setStarRatingView(starRatingView);
            adView.setPriceView(priceView);
            adView.setStoreView(storeView);
            adView.setAdvertiserView(advertiserView);
            adView.setCallToActionView(callToActionView);

            // Set the media view.
            MediaView adMediaView = adView.findViewById(R.id.ad_media);
            adView.setMediaView(adMediaView);


            ((TextView) headlineView).setText(nativeAd.getHeadline());
            ((TextView) bodyView).setText(nativeAd.getBody());
            ((Button) callToActionView).setText(nativeAd.getCallToAction());


            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }


            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.GONE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.GONE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }

            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            bodyView.setVisibility(View.GONE);
            starRatingView.setVisibility(View.VISIBLE);
            advertiserView.setVisibility(View.VISIBLE);
            storeView.setVisibility(View.GONE);

            // Set the native ad.
            adView.setNativeAd(nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Destroys the same stored ad as DestroyNativeAd; the two calls are interchangeable.
     */
    public static void DestroyNativeBannerAd() {
        if (mNativeAd != null)
            mNativeAd.destroy();
    }

    /**
     * Pauses the same stored ad as PauseNativeAd.
     */
    public static void PauseNativeBannerAd() {
        if (mNativeAd != null && mNativeAd.getMediaContent() != null)
            mNativeAd.getMediaContent().getVideoController().pause();
    }


    /**
     * Builds a fresh request with no targeting or extras for every load.
     */
    private static AdRequest GetAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * GONE removes the layout from measuring, so the screen closes the space an ad would take; an
     * exception from a null view is printed.
     */
    public static void HideAdLayout(RelativeLayout view) {
        try {
            view.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
