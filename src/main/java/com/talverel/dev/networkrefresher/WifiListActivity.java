/*
 * Lists nearby Wi-Fi networks and monetizes the screen with AdMob ads. A BroadcastReceiver is
 * registered in onResume and unregistered in onPause. Each time scan results become available, it
 * swaps in a new WifiListAdapter, and swiping down only requests another scan. Tapping a row opens
 * a dialog that can jump to the system Wi-Fi settings. On every resume, preferences stored in
 * FastSave decide whether to load a banner and an interstitial or hide the ad container. Back
 * navigation shows a loaded interstitial before finishing. The shared flag
 * EUGeneralHelper.is_show_open_ad is set false while the interstitial is shown and true on entry
 * and exit.
 */
package com.talverel.dev.networkrefresher;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.talverel.dev.networkrefresher.adapters.WifiListAdapter;
import com.talverel.dev.networkrefresher.classes.WifiBean;
import com.talverel.dev.networkrefresher.classes.WifiSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WifiListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    //Views
    RecyclerView wifi_list;
    private SwipeRefreshLayout swipeLayout;
    TextView lbl_no_data;
    //WiFi
    WifiManager wifiManager;
    WifiListAdapter wifi_list_adapter;
    WifiReceiver wifiListReceiver;
    /**
     * Raw results, replaced from wifiManager each time a results broadcast arrives.
     */
    List<ScanResult> mScanResults;
    /**
     * Filled only by sortScanResult, which runs once from SetView; every adapter built by the
     * receiver is handed this same list instance.
     */
    List<WifiBean> realWifiList = new ArrayList<>();
    //Ads
    AdRequest banner_adRequest, interstitial_adRequest;
    RelativeLayout rel_ad_layout;
    /**
     * Null until a load succeeds, and set back to null on load failure and once the ad has shown,
     * so one loaded ad is displayed at most once.
     */
    InterstitialAd ad_mob_interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppConstants.overridePendingTransitionEnter(this);
        SetView();
    }

    private void SetView() {
        setContentView(R.layout.activity_wifi_list);
        EUGeneralHelper.is_show_open_ad = true;
        setUpActionBar();
        this.lbl_no_data = (TextView) findViewById(R.id.wifi_list_txt_no_data);
        // Stays visible until the first results broadcast hides it, so an empty screen shows the
        // no-data text.
        this.lbl_no_data.setVisibility(View.VISIBLE);
        // Taken from the application context so the manager does not hold a reference to this
        // activity.
        this.wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        this.wifi_list = (RecyclerView) findViewById(R.id.wifi_list);
        this.swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        this.swipeLayout.setOnRefreshListener(this);
        this.swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        this.wifiListReceiver = new WifiReceiver();
        // onResume registers the receiver before the results broadcast from this scan can arrive.
        this.wifiManager.startScan();
        sortScanResult();
        // startScan only requests a scan, so the results read here are whatever the system already
        // holds; fresh ones arrive through WifiReceiver.
        mScanResults = wifiManager.getScanResults();
    }

    //<editor-fold desc="Admob Consent">
    private void AdMobConsent() {
        // Example: with ads not removed, the device online, EEA_USER true and ADS_CONSENT_SET
        // false, the consent flow runs instead of loading ads; removed ads or no connection hide
        // the ad container.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(this)) {
                if (FastSave.getInstance().getBoolean("EEA_USER", false)) {
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false))
                        AdsProcess();
                    else
                        EUGeneralClass.DoConsentProcess(this, WifiListActivity.this);
                } else
                    AdsProcess();
            } else
                HideViews();
        } else
            HideViews();
    }

    private void AdsProcess() {
        // Ads load only when GOOGLE_PLAY_STORE_USER_ONLY is set; otherwise the container is
        // hidden.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            LoadAdMobBannerAd();
            LoadAdMobInterstitialAd();
        } else
            HideViews();
    }

    private void HideViews() {
        // Looked up again here because rel_ad_layout is still null when no ad was ever loaded.
        rel_ad_layout = (RelativeLayout) findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }
    //</editor-fold>

    //<editor-fold desc="Ads">
    //<editor-fold desc="Ad Mob Banner Ad">
    private void LoadAdMobBannerAd() {
        Bundle extras = new Bundle();
        // The "npa" extra set to "1" asks AdMob for non-personalized ads; it is attached only when
        // SHOW_NON_PERSONALIZE_ADS is stored as true.
        extras.putString("npa", "1");
        if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false))
            banner_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        else
            banner_adRequest = new AdRequest.Builder().build();

        rel_ad_layout = (RelativeLayout) findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.VISIBLE);
        // Each resume loads a new banner in place of the last one.
        rel_ad_layout.removeAllViews();

        AdView adView = new AdView(this);
        adView.setAdSize(getAdSize());
        adView.setAdUnitId(EUGeneralHelper.ad_mob_banner_ad_id);
        adView.loadAd(banner_adRequest);
        rel_ad_layout.addView(adView);
    }

    private AdSize getAdSize() {
        // Adaptive banner sized to the current screen width in dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                getResources().getConfiguration().screenWidthDp);
    }
    //</editor-fold>

    //<editor-fold desc="Ad Mob Interstitial Ad">
    private void LoadAdMobInterstitialAd() {
        try {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            if (FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false))
                interstitial_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            else
                interstitial_adRequest = new AdRequest.Builder().build();

            // Loading is asynchronous: until onAdLoaded fires, ad_mob_interstitial stays null and
            // a back press closes the screen directly.
            InterstitialAd.load(this, EUGeneralHelper.ad_mob_interstitial_ad_id, interstitial_adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    ad_mob_interstitial = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    ad_mob_interstitial = null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void DisplayInterstitialAd() {
        if (ad_mob_interstitial != null) {
            // Both dismissal and failure to show end in BackScreen, so the screen closes only
            // after the ad is gone.
            ad_mob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    BackScreen();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    BackScreen();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Nothing reloads the interstitial until the next onResume runs AdsProcess
                    // again.
                    ad_mob_interstitial = null;
                }
            });
        }
        ad_mob_interstitial.show(WifiListActivity.this);
        EUGeneralHelper.is_show_open_ad = false;
    }
    //</editor-fold>

    private void ShowAdMobInterstitialAd() {
        if (ad_mob_interstitial != null) {
            // Uses the process-wide lifecycle, so the ad shows only while the app as a whole is at
            // least STARTED; otherwise the screen closes without an ad.
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
                DisplayInterstitialAd();
            else
                BackScreen();
        } else
            BackScreen();
    }
    //</editor-fold>

    //<editor-fold desc="Back Screen">
    private void BackScreen() {
        // Restores the flag that DisplayInterstitialAd cleared, then finishes with the exit
        // transition matching the enter transition used in onCreate.
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        AppConstants.overridePendingTransitionExit(this);
    }
    //</editor-fold>

    private void setUpActionBar() {
        Toolbar tool_abr_toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        TextView tool_txt_title = (TextView) findViewById(R.id.tool_txt_title);
        tool_txt_title.setText(getResources().getString(R.string.lbl_header_wifi_list));
        ImageView tool_img_back = (ImageView) findViewById(R.id.tool_img_back);
        tool_img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plays the press animation, then goes through onBackPressed so this button gets
                // the same interstitial-then-close handling as the system back key.
                view.startAnimation(AnimationUtils.loadAnimation(WifiListActivity.this, R.anim.view_push));
                onBackPressed();
            }
        });
        setSupportActionBar(tool_abr_toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The built-in title and up arrow are turned off; the layout's own title text and back
        // image take their place.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    //<editor-fold desc="Back Pressed">
    @Override
    public void onBackPressed() {
        // The screen is closed by BackScreen, after the interstitial when one shows.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            // Example: a store user who has not removed ads gets ShowAdMobInterstitialAd; every
            // other combination closes at once.
            if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false))
                ShowAdMobInterstitialAd();
            else
                BackScreen();
        } else
            BackScreen();
    }
    //</editor-fold>

    //<editor-fold desc="Overridden Methods">
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Routes the home item through onBackPressed so it follows the same ad and close path.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume, so no results broadcasts reach the receiver
        // while the screen is paused.
        if (this.wifiListReceiver != null)
            unregisterReceiver(this.wifiListReceiver);
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Only requests a scan; the list changes later when the results broadcast arrives, so the
        // spinner is stopped right away instead of waiting.
        this.wifiManager.startScan();
        EUGeneralClass.ShowSuccessToast(this, "Start Scanning!");
        this.swipeLayout.setRefreshing(false);
    }

    @Override
    protected void onResume() {
        if (this.wifiListReceiver != null)
            registerReceiver(this.wifiListReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        super.onResume();
        // Runs on every resume, so the banner is rebuilt and a new interstitial is requested each
        // time the screen returns to the foreground.
        AdMobConsent();
    }
    //</editor-fold>

    private class WifiReceiver extends BroadcastReceiver {
        WifiReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                    WifiListActivity.this.mScanResults = WifiListActivity.this.wifiManager.getScanResults();
                    WifiListActivity.this.lbl_no_data.setVisibility(View.GONE);
                    // A new adapter is built for each broadcast from the latest results and the
                    // shared realWifiList. Its click override opens the settings dialog for any
                    // row's main layout, whatever the position.
                    WifiListActivity.this.wifi_list_adapter = new WifiListAdapter(WifiListActivity.this, WifiListActivity.this.mScanResults, WifiListActivity.this.realWifiList) {
                        @Override
                        public void onWiFiAdapterClickItem(int position, View v) {
                            if (v.getId() == R.id.row_wifi_lin_main) {
                                ChangeInternetDialog();
                            }
                        }
                    };
                    WifiListActivity.this.wifi_list.setLayoutManager(new LinearLayoutManager(WifiListActivity.this));
                    WifiListActivity.this.wifi_list.setAdapter(WifiListActivity.this.wifi_list_adapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds realWifiList from WifiSupport.getWifiScanResult after filtering through
     * WifiSupport.noSameName. Each bean gets the SSID, the capabilities, a level string from
     * WifiSupport.getLevel and the fixed state "not connected". The list is cleared first, so an
     * empty or null result leaves it empty.
     */
    public void sortScanResult() {
        List<ScanResult> scanResultList = WifiSupport.noSameName(WifiSupport.getWifiScanResult(this));
        realWifiList.clear();
        if (!AppConstants.isNullOrEmpty(scanResultList)) {
            for (int i = 0; i < scanResultList.size(); i++) {
                WifiBean wifiBean = new WifiBean();
                wifiBean.setWifiName(scanResultList.get(i).SSID);
                wifiBean.setState("not connected");
                wifiBean.setCapabilities(scanResultList.get(i).capabilities);
                // Concatenating with "" turns getLevel's result into a String.
                wifiBean.setLevel("" + WifiSupport.getLevel(scanResultList.get(i).level));
                realWifiList.add(wifiBean);
                // Orders by WifiBean's own compareTo, so the list is fully sorted once the loop
                // ends.
                Collections.sort(realWifiList);
            }
        }
    }

    /**
     * Reuses the dialog_rate layout with the change-Wi-Fi header and message from AppConstants.
     * Continue opens Wi-Fi settings and then dismisses the dialog; cancel only dismisses it.
     */
    private void ChangeInternetDialog() {
        final Dialog conform_dialog = new Dialog(this, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_rate);
        Button dialog_conform_btn_yes = (Button) conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button dialog_conform_btn_no = (Button) conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        TextView dialog_conform_txt_header = (TextView) conform_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView dialog_conform_txt_message = (TextView) conform_dialog.findViewById(R.id.dialog_conform_txt_message);
        String change_wifi_header = AppConstants.change_wifi_header;
        String change_wifi_message = AppConstants.change_wifi_message;
        String lbl_continue = getResources().getString(R.string.lbl_continue);
        String lbl_cancel = getResources().getString(R.string.lbl_cancel);
        dialog_conform_txt_header.setText(change_wifi_header);
        dialog_conform_txt_message.setText(change_wifi_message);
        dialog_conform_btn_yes.setText(lbl_continue);
        dialog_conform_btn_no.setText(lbl_cancel);
        dialog_conform_btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoToWiFiSettingsScreen();
                conform_dialog.dismiss();
            }
        });
        dialog_conform_btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }

    private void GoToWiFiSettingsScreen() {
        ShowSettingScreen(Settings.ACTION_WIFI_SETTINGS);
    }

    private void ShowSettingScreen(String which_screen) {
        try {
            Intent intent = new Intent(which_screen);
            // Starts the settings screen as a new task rather than on top of this activity's task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            // A settings action that cannot be started, for example one with no matching activity,
            // is reported as an error toast instead of crashing.
            EUGeneralClass.ShowErrorToast(this, e.getMessage().trim());
        }
    }

    private void noConfigurationWifi(String wifi_name) {
        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        wifiConfiguration.SSID = String.format("\"%s\"", wifi_name);
        wifiConfiguration.preSharedKey = String.format("\"%s\"", "YOUR_WIFI_PASSWORD");
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int wifi_id = wifiManager.addNetwork(wifiConfiguration);
        wifiManager.disconnect();
        wifiManager.enableNetwork(wifi_id, true);
        wifiManager.reconnect();
    }
}
