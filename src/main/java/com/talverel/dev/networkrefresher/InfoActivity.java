/*
 * Builds the settings screen. A reminder switch saves its state and starts or stops
 * TodayNotifyServiceNew, and three rows open the widget guide, this package's store page and the
 * more-apps link. Each onResume reloads the banner and builds a new interstitial manager. Back
 * goes through onBackPressed, which hands off to the interstitial manager once it exists and
 * otherwise closes the screen at once. In both cases the shared ad flags in EUGeneralHelper are
 * reset.
 */
package com.talverel.dev.networkrefresher;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.talverel.dev.networkrefresher.appads.AdNetworkClass;
import com.talverel.dev.networkrefresher.appads.MyInterstitialAdsManager;

/**
 * Settings: the daily reminder switch, the widget guide, rate app and more apps.
 */
public class InfoActivity extends AppCompatActivity {

    SwitchCompat switch_notification;
    RelativeLayout rel_widget_guide, rel_rate_app, rel_more_apps;

    //------------------------ Ads Manager ------------------------//
    MyInterstitialAdsManager interstitialAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetView();
    }

    private void SetView() {
        setContentView(R.layout.activity_info);
        // Resets the shared flag, so AppOpenManager may show an open ad on the next return to the
        // foreground.
        EUGeneralHelper.is_show_open_ad = true;

        setUpActionBar();

        switch_notification = findViewById(R.id.info_switch_notification);
        rel_widget_guide = findViewById(R.id.info_rel_widget_guide);
        rel_rate_app = findViewById(R.id.info_rel_rate_app);
        rel_more_apps = findViewById(R.id.info_rel_more_apps);

        // The saved state is applied before the listener is attached, so restoring it does not
        // start or stop the service.
        switch_notification.setChecked(PreferenceValues.getNotificationServiceOnOff(PreferenceValues.NOTIFICATION_KEY, this));
        switch_notification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored on every toggle, so the next onCreate restores the switch in the same
                // position.
                PreferenceValues.setNotificationServiceOnOff(PreferenceValues.NOTIFICATION_KEY, isChecked, InfoActivity.this);
                Intent service = new Intent(InfoActivity.this, TodayNotifyServiceNew.class);
                if (isChecked) {
                    startService(service);
                } else {
                    // AlarmManager.cancel matches by PendingIntent, so the request code 0 and
                    // TodayNotifyReceivernew below must be the ones the alarm was scheduled with.
                    stopService(service);
                    // The alarm that the service set stays scheduled until it is cancelled.
                    ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(PendingIntent.getBroadcast(InfoActivity.this, 0,
                            new Intent(InfoActivity.this, TodayNotifyReceivernew.class), PendingIntent.FLAG_UPDATE_CURRENT));
                }
            }
        });

        rel_widget_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(InfoActivity.this, R.anim.view_push));
                startActivity(new Intent(InfoActivity.this, WidgetGuideActivity.class));
            }
        });

        rel_rate_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(InfoActivity.this, R.anim.view_push));
                // Builds the store page of whichever package is running, so a renamed package
                // needs no URL change.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(EUGeneralHelper.rate_url + getPackageName())));
            }
        });

        rel_more_apps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(InfoActivity.this, R.anim.view_push));
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(EUGeneralHelper.more_url)));
            }
        });
    }

    private void setUpActionBar() {
        Toolbar actionBar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        TextView toolbarTitle = (TextView) findViewById(R.id.tool_txt_title);
        toolbarTitle.setText(getResources().getString(R.string.lbl_settings_header));

        ImageView img_back = (ImageView) findViewById(R.id.tool_img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(InfoActivity.this, R.anim.view_push));
                onBackPressed();
            }
        });

        setSupportActionBar(actionBar);
        ActionBar ab = getSupportActionBar();
        // The toolbar's own TextView shows the title, so the built-in title and the up arrow are
        // both hidden.
        ab.setDisplayShowTitleEnabled(false);
        ab.setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button is hidden above, but if a home event still arrives it takes the same
        // path as back.
        if (id == android.R.id.home) onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen reloads the banner and replaces the
        // interstitial manager.
        AdMobConsent();
    }

    //------------------------ Admob Consent ------------------------//

    private void AdMobConsent() {
        LoadBannerAd();
        LoadInterstitialAd();
    }

    private void LoadBannerAd() {
        RelativeLayout adContainer = findViewById(R.id.ad_layout);
        AdNetworkClass.ShowBannerAd(InfoActivity.this, adContainer);
    }

    //------------------------ Interstitial Ad ------------------------//

    private void LoadInterstitialAd() {
        interstitialAdManager = new MyInterstitialAdsManager(this) {
            @Override
            public void onSuccessInterstitialAd() {
                // A shown interstitial closes the screen itself and then turns the shared
                // interstitial flag off.
                BackScreen();
                EUGeneralHelper.is_show_interstitial_ad = false;
            }

            @Override
            public void onFailedInterstitialAd() {
                // A failed ad does not close the screen; it only keeps the shared interstitial
                // flag on.
                EUGeneralHelper.is_show_interstitial_ad = true;
            }
        };
    }

    @Override
    public void onBackPressed() {
        // The manager is null only before the first onResume. Once it exists, back is routed
        // through ShowInterstitialAd, whose callbacks above call BackScreen.
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(InfoActivity.this);
        } else {
            BackScreen();
            EUGeneralHelper.is_show_interstitial_ad = true;
        }
        // Runs on both paths, after the ad request or after BackScreen.
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    private void BackScreen() {
        // Turns the open-ad flag back on, then closes the screen with no transition animation.
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }
}
