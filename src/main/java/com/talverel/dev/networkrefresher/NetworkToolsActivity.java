/*
 * Hub screen that links to six network tools and hosts native and interstitial ads. SetView builds
 * the layout and toolbar, and gives each tile a click listener that starts its tool activity.
 * onResume reloads the native ad and builds a fresh interstitial manager each time, while onPause
 * and onDestroy pause and destroy the native ad through the static AdNetworkClass. The toolbar
 * image, the home item and the system back key all reach onBackPressed, which either hands closing
 * to the interstitial, whose success and failure callbacks both call BackScreen, or closes the
 * screen at once. Static flags on EUGeneralHelper are written here and are shared with the other
 * screens.
 */
package com.talverel.dev.networkrefresher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.talverel.dev.networkrefresher.appads.AdNetworkClass;
import com.talverel.dev.networkrefresher.appads.MyInterstitialAdsManager;

import java.lang.reflect.Method;

public class NetworkToolsActivity extends AppCompatActivity {

    /**
     * Public static reference to the most recently created instance, assigned in SetView and
     * replaced on every onCreate.
     */
    public static Activity home_activity;
    // UI
    RelativeLayout rel_speed_test, rel_signal_strength, rel_ping_tools, rel_network_sim_info, rel_network_info, rel_network_graph;
    /**
     * Loaded once in SetView; the back image loads its own copy of the same animation on each tap
     * rather than using this field.
     */
    Animation push_animation;

    // Ad Mob
    MyInterstitialAdsManager interstitialAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetView();
    }

    private void SetView() {
        setContentView(R.layout.activity_network_tools);
        home_activity = this;

        // Raised here and again in BackScreen, so the flag is true both when this screen opens and
        // when it closes.
        EUGeneralHelper.is_show_open_ad = true;
        push_animation = AnimationUtils.loadAnimation(this, R.anim.view_push);

        // Must follow setContentView, because setUpActionBar looks up the toolbar views in the
        // inflated layout.
        setUpActionBar();

        rel_speed_test = findViewById(R.id.home_rel_speed_test);
        rel_signal_strength = findViewById(R.id.home_rel_signal_strength);
        rel_ping_tools = findViewById(R.id.home_rel_ping_tools);
        rel_network_sim_info = findViewById(R.id.home_rel_network_sim_info);
        rel_network_info = findViewById(R.id.home_rel_network_info);
        rel_network_graph = findViewById(R.id.home_rel_network_graph);

        // Runs once per onCreate, before any tile listener is attached.
        ReadMobileDataEnabled();

        rel_speed_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InternetSpeedTestScreen();
            }
        });

        rel_signal_strength.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the signal-strength and SIM-info tiles clear is_ad_closed before starting
                // their screen; the other four tiles leave it untouched.
                EUGeneralHelper.is_ad_closed = false;
                SignalStrengthScreen();
            }
        });

        rel_ping_tools.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PingToolsScreen();
            }
        });

        rel_network_sim_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EUGeneralHelper.is_ad_closed = false;
                NetworkSimInfoScreen();
            }
        });

        rel_network_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkInfoScreen();
            }
        });

        rel_network_graph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkGraphScreen();
            }
        });

    }

    /**
     * Reads the mobile-data setting through reflection: getDeclaredMethod looks up
     * getMobileDataEnabled on the runtime class of the ConnectivityManager, and setAccessible
     * allows a non-public method to be invoked. A missing method, a refused access or a failed
     * invoke lands in the catch and is only printed, so the screen keeps loading.
     */
    private void ReadMobileDataEnabled() {
        ConnectivityManager conman = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);


        try {
            //noinspection JavaReflectionMemberAccess
            Method m = Class.forName(conman.getClass().getName()).getDeclaredMethod("getMobileDataEnabled");
            m.setAccessible(true);
            // invoke returns a boxed Boolean; if it were null, the unboxing on the next line would
            // throw a NullPointerException, which the same catch absorbs.
            Boolean enabled = (Boolean) m.invoke(conman);
            boolean mobileDataEnabled = enabled;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the layout's toolbar as the support action bar but hides its built-in title and up
     * arrow; the custom title TextView and back ImageView inside the toolbar take their place.
     */
    private void setUpActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);

        TextView actionbar_title = findViewById(R.id.tool_txt_title);
        actionbar_title.setText(getResources().getString(R.string.lbl_network_tools_header));

        ImageView back = findViewById(R.id.tool_img_back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Back-image taps take the same path as the system back key, so the interstitial
                // logic in onBackPressed applies to them too.
                v.startAnimation(AnimationUtils.loadAnimation(NetworkToolsActivity.this, R.anim.view_push));
                onBackPressed();
            }
        });
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home item is routed to onBackPressed, and super is still called afterwards for every
        // item.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // =============================================================================================
    //  AD
    // =============================================================================================

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a tool screen loads a new native ad and replaces
        // interstitialAdManager with a new instance.
        AdMobConsent();
    }

    private void AdMobConsent() {
        LoadNativeAd();
        LoadInterstitialAd();
    }

    private void LoadNativeAd() {
        RelativeLayout rel_ad_layout = findViewById(R.id.ad_layout);
        FrameLayout native_ad_layout = findViewById(R.id.native_ad_layout);
        // Inflated with a null parent, so the root's layout params are not applied here;
        // AdNetworkClass receives the view together with both containers.
        NativeAdView nativeAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.layout_native_ad, null);
        AdNetworkClass.ShowNativeAd(this, native_ad_layout, rel_ad_layout, nativeAdView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and destroy act on AdNetworkClass statics, not on an ad object held by this
        // activity.
        AdNetworkClass.PauseNativeAd();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdNetworkClass.DestroyNativeAd();
    }

    private void LoadInterstitialAd() {
        // Both callbacks call BackScreen, so once the interstitial is requested the activity
        // finishes whether the ad displays or fails.
        interstitialAdManager = new MyInterstitialAdsManager(NetworkToolsActivity.this) {
            @Override
            public void onSuccessInterstitialAd() {
                BackScreen();
            }

            @Override
            public void onFailedInterstitialAd() {
                BackScreen();
            }
        };
    }

    @Override
    public void onBackPressed() {

        // Three outcomes. If the flag is false, or the flag is true but no manager exists yet, the
        // screen closes immediately. If the flag is true and a manager exists, closing waits for
        // the ad callbacks.
        if (EUGeneralHelper.is_show_interstitial_ad) {
            if (interstitialAdManager != null) {
                interstitialAdManager.ShowInterstitialAd(this);
            } else {
                BackScreen();
            }
        } else {
            BackScreen();
        }

        // BackScreen closes the screen, after the interstitial when one shows.
        // Zero animation resources remove the exit transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Also clears the transition here, because the ad callbacks reach BackScreen without passing
     * through onBackPressed.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }

    // =============================================================================================
    //  Next Screen
    // =============================================================================================

    private void InternetSpeedTestScreen() {
        // Each tile starts its tool screen on top of this one without finishing it, so backing out
        // of a tool returns here and triggers onResume again.
        startActivity(new Intent(this, SpeedTestActivity.class));
    }

    private void SignalStrengthScreen() {
        startActivity(new Intent(this, SignalStrengthActivity.class));
    }

    private void PingToolsScreen() {
        startActivity(new Intent(this, PingActivity.class));
    }

    private void NetworkSimInfoScreen() {
        startActivity(new Intent(this, WiFiAndSIMInfoActivity.class));
    }

    private void NetworkInfoScreen() {
        startActivity(new Intent(this, NetworkInfoActivity.class));
    }

    private void NetworkGraphScreen() {
        startActivity(new Intent(this, NetworkGraphActivity.class));
    }

}
