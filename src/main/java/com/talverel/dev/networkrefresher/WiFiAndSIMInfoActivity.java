/*
 * A screen with three tabs, Wi-Fi, SIM 1 and SIM 2, whose values are filled once in onCreate from
 * WifiManager and from a TelephonyManager bound to the subscription in each slot. ShowTab then
 * shows one detail panel and restyles the three buttons, using four parallel view arrays indexed
 * by tab. On each onResume the banner is loaded and a new interstitial manager is built. Back goes
 * through that manager, whose callbacks finish the screen and set the EUGeneralHelper ad flags.
 */
package com.talverel.dev.networkrefresher;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.CellSignalStrength;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.talverel.dev.networkrefresher.appads.AdNetworkClass;
import com.talverel.dev.networkrefresher.appads.MyInterstitialAdsManager;
import com.talverel.dev.networkrefresher.databinding.ActivityWifiSimInfoBinding;
import com.talverel.dev.networkrefresher.databinding.LayoutSim1DetailsBinding;
import com.talverel.dev.networkrefresher.databinding.LayoutSim2DetailsBinding;
import com.talverel.dev.networkrefresher.databinding.LayoutWifiDetailsBinding;

import java.util.List;
import java.util.Locale;

public class WiFiAndSIMInfoActivity extends AppCompatActivity {

    /**
     * Shown wherever the system gives no value, refuses one, or the Wi-Fi or SIM is unavailable.
     */
    static final String NOT_AVAILABLE = "Not available";
    /**
     * Indexed by calculateSignalLevel with five levels, so index 0 is the weakest and 4 the
     * strongest.
     */
    static final String[] WIFI_LEVELS = {"Very weak", "Weak", "Fair", "Good", "Excellent"};

    ActivityWifiSimInfoBinding binding;
    /**
     * Parallel arrays with index 0 for Wi-Fi, 1 for SIM 1 and 2 for SIM 2; ShowTab and the click
     * listeners rely on all four having the same length and order.
     */
    RelativeLayout[] rel_buttons, rel_mains;
    TextView[] txt_headers;
    ImageView[] img_dots;

    //------------------------ Ads Manager ------------------------//
    MyInterstitialAdsManager interstitialAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetView();
    }

    private void SetView() {
        binding = ActivityWifiSimInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EUGeneralHelper.is_show_open_ad = true;

        setUpActionBar();

        // Tabs in order Wi-Fi, SIM 1, SIM 2
        rel_buttons = new RelativeLayout[]{binding.statisticsRelWifiButton, binding.statisticsRelSim1Button, binding.statisticsRelSim2Button};
        rel_mains = new RelativeLayout[]{binding.statisticsRelWifiMain, binding.statisticsRelSim1Main, binding.statisticsRelSim2Main};
        txt_headers = new TextView[]{binding.statisticsLblWifi, binding.statisticsLblSim1, binding.statisticsLblSim2};
        img_dots = new ImageView[]{binding.statisticsImgWifiDot, binding.statisticsImgSim1Dot, binding.statisticsImgSim2Dot};

        // All three panels are filled before any tab is shown, so switching tabs later only
        // changes visibility.
        SetWiFiDetails();

        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
        LayoutSim1DetailsBinding sim1 = binding.statisticsSim1Layout;
        LayoutSim2DetailsBinding sim2 = binding.statisticsSim2Layout;
        // The order of the text views must match the case numbers in SIMValue: 0 operator name, 1
        // country, 2 IMEI, 3 serial, 4 roaming, 5 network type, 6 operator code, 7 signal
        // strength.
        SetSIMDetails(0, telephonyInfo.isSIM1Ready(), new TextView[]{sim1.sim1detailTxtOperatorName, sim1.sim1detailTxtCountry,
                sim1.sim1detailTxtImei, sim1.sim1detailTxtSerialNo, sim1.sim1detailTxtDataRoaming, sim1.sim1detailTxtNetworkType,
                sim1.sim1detailTxtNetworkOperatorCode, sim1.sim1detailTxtSignalStrength});
        SetSIMDetails(1, telephonyInfo.isSIM2Ready(), new TextView[]{sim2.sim2detailTxtOperatorName, sim2.sim2detailTxtCountry,
                sim2.sim2detailTxtImei, sim2.sim2detailTxtSerialNo, sim2.sim2detailTxtDataRoaming, sim2.sim2detailTxtNetworkType,
                sim2.sim2detailTxtNetworkOperatorCode, sim2.sim2detailTxtSignalStrength});

        // The Wi-Fi tab is the one shown first.
        ShowTab(0);
        for (int i = 0; i < rel_buttons.length; i++) {
            // A final copy of the index lets each listener open its own tab.
            final int tab = i;
            rel_buttons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowTab(tab);
                }
            });
        }
    }

    /**
     * Shows the details of one tab and marks its button, as the signal strength screen does.
     */
    private void ShowTab(int tab) {
        for (int i = 0; i < rel_buttons.length; i++) {
            boolean selected = i == tab;
            rel_mains[i].setVisibility(selected ? View.VISIBLE : View.GONE);
            rel_buttons[i].setBackgroundResource(selected ? R.drawable.category_selected_bg : R.drawable.category_normal_bg);
            txt_headers[i].setTextColor(getResources().getColor(selected ? R.color.category_selected_text_color : R.color.category_normal_text_color));
            // INVISIBLE rather than GONE keeps the dot's space, so the header layout does not
            // shift between tabs.
            img_dots[i].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void SetWiFiDetails() {
        LayoutWifiDetailsBinding wifi = binding.statisticsWifiLayout;
        TextView[] values = {wifi.wifiDetailTxtName, wifi.wifiDetailTxtBssid, wifi.wifiDetailTxtIpAddress, wifi.wifiDetailTxtMacAddress,
                wifi.wifiDetailTxtLinkSpeed, wifi.wifiDetailTxtRssi, wifi.wifiDetailTxtIssecure, wifi.wifiDetailTxtStrength};

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        // A missing BSSID is taken to mean not connected; every value then reads "Not available"
        // and the name row says the Wi-Fi is not connected.
        if (!wifiManager.isWifiEnabled() || info == null || info.getBSSID() == null) {
            for (TextView value : values) {
                value.setText(NOT_AVAILABLE);
            }
            wifi.wifiDetailTxtName.setText("WiFi not connected");
            return;
        }

        // Secured or open, from the capabilities the scan reports for the connected BSSID
        String security = NOT_AVAILABLE;
        // If several scan entries match, the last one decides; if none matches, the security value
        // stays "Not available".
        for (ScanResult result : wifiManager.getScanResults()) {
            if (info.getBSSID().equalsIgnoreCase(result.BSSID)) {
                // Null capabilities count as empty and so read "Open".
                String capabilities = result.capabilities == null ? "" : result.capabilities;
                // For example "[WPA2-PSK-CCMP][ESS]" contains WPA and reads "Secured", while
                // "[ESS]" alone reads "Open".
                security = capabilities.contains("WEP") || capabilities.contains("WPA") || capabilities.contains("SAE")
                        || capabilities.contains("EAP") ? "Secured" : "Open";
            }
        }

        // Removes the quotes the SSID arrives with, so "\"Home\"" shows as Home.
        wifi.wifiDetailTxtName.setText(info.getSSID().replace("\"", ""));
        wifi.wifiDetailTxtBssid.setText(info.getBSSID());
        // Turns the int IPv4 address of WifiInfo into dotted form.
        wifi.wifiDetailTxtIpAddress.setText(Formatter.formatIpAddress(info.getIpAddress()));
        wifi.wifiDetailTxtMacAddress.setText(info.getMacAddress());
        wifi.wifiDetailTxtLinkSpeed.setText(info.getLinkSpeed() + " " + WifiInfo.LINK_SPEED_UNITS);
        wifi.wifiDetailTxtRssi.setText(info.getRssi() + " dBm");
        wifi.wifiDetailTxtIssecure.setText(security);
        // calculateSignalLevel(rssi, 5) returns 0 to 4, a valid index into WIFI_LEVELS.
        wifi.wifiDetailTxtStrength.setText(WIFI_LEVELS[WifiManager.calculateSignalLevel(info.getRssi(), WIFI_LEVELS.length)]);
    }

    /**
     * Fills one SIM's values from the TelephonyManager of the subscription in that slot.
     */
    private void SetSIMDetails(int slot, boolean isReady, TextView[] values) {
        TelephonyManager telephonyManager = null;
        // A slot-specific manager is built only for a ready slot on API 24 or later; otherwise it
        // stays null and every value reads "Not available".
        if (isReady && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // Reading subscriptions can throw SecurityException without phone-state
                // permission; the catch leaves the manager null.
                SubscriptionInfo info = SubscriptionManager.from(this).getActiveSubscriptionInfoForSimSlotIndex(slot);
                if (info != null) {
                    telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).createForSubscriptionId(info.getSubscriptionId());
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < values.length; i++) {
            // Each view gets the value whose SIMValue case matches its index.
            values[i].setText(telephonyManager == null ? NOT_AVAILABLE : SIMValue(telephonyManager, slot, i));
        }
        if (!isReady) {
            // Replaces the operator-name value with a status message, e.g. slot 0 shows "SIM 1 not
            // ready".
            values[0].setText("SIM " + (slot + 1) + " not ready");
        }
    }

    /**
     * Value number i of the SIM details (same order as the text views); a value the system refuses
     * reads "Not available".
     */
    private String SIMValue(TelephonyManager telephonyManager, int slot, int i) {
        // Stays null for a value that cannot be read, which the return below turns into "Not
        // available".
        String value = null;
        try {
            switch (i) {
                case 0:
                    value = telephonyManager.getSimOperatorName();
                    break;
                case 1:
                    // Locale.ROOT keeps the upper-casing the same in every device locale, so "us"
                    // always becomes "US".
                    value = telephonyManager.getSimCountryIso().toUpperCase(Locale.ROOT);
                    break;
                case 2:
                    // API 26 and later read getImei for the slot; earlier levels use getDeviceId
                    // for the slot.
                    value = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephonyManager.getImei(slot) : telephonyManager.getDeviceId(slot);
                    break;
                case 3:
                    value = telephonyManager.getSimSerialNumber();
                    break;
                case 4:
                    value = telephonyManager.isNetworkRoaming() ? "Yes" : "No";
                    break;
                case 5:
                    value = NetworkTypeName(telephonyManager.getDataNetworkType());
                    break;
                case 6:
                    // The MCC and MNC of the SIM's operator as one string.
                    value = telephonyManager.getSimOperator();
                    break;
                default:
                    // Signal strength is read only on API 29 and later, and only the first
                    // reported cell strength is used; earlier levels show "Not available".
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        SignalStrength signalStrength = telephonyManager.getSignalStrength();
                        List<CellSignalStrength> strengths = signalStrength == null ? null : signalStrength.getCellSignalStrengths();
                        if (strengths != null && !strengths.isEmpty()) {
                            value = strengths.get(0).getDbm() + " dBm";
                        }
                    }
            }
        } catch (SecurityException e) {
            // A value the system withholds from this app reads "Not available" instead of crashing
            // the screen.
            value = null;
        }
        // Empty strings read "Not available" as well.
        return value == null || value.isEmpty() ? NOT_AVAILABLE : value;
    }

    /**
     * Groups data network types by generation; any type not listed, including unknown, reads
     * "Unknown".
     */
    private static String NetworkTypeName(int type) {
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "Unknown";
        }
    }

    private void setUpActionBar() {
        binding.toolbarActionbar.toolTxtTitle.setText(getResources().getString(R.string.lbl_wifi_sim_info_header));
        binding.toolbarActionbar.toolImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plays the press animation and then takes the same back path as the system Back
                // key.
                view.startAnimation(AnimationUtils.loadAnimation(WiFiAndSIMInfoActivity.this, R.anim.view_push));
                onBackPressed();
            }
        });

        // The toolbar carries its own title text and back button, so the built-in title and up
        // arrow are turned off.
        setSupportActionBar(binding.toolbarActionbar.appToolbar);
        ActionBar ab = getSupportActionBar();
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
        // Up goes through the same back handling as the toolbar button.
        if (id == android.R.id.home) onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to the screen loads a banner again and replaces the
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
        AdNetworkClass.ShowBannerAd(WiFiAndSIMInfoActivity.this, adContainer);
    }

    //------------------------ Interstitial Ad ------------------------//

    private void LoadInterstitialAd() {
        // A dismissed ad finishes the screen and clears the interstitial flag; a failed show only
        // sets the flag.
        interstitialAdManager = new MyInterstitialAdsManager(this) {
            @Override
            public void onSuccessInterstitialAd() {
                BackScreen();
                EUGeneralHelper.is_show_interstitial_ad = false;
            }

            @Override
            public void onFailedInterstitialAd() {
                EUGeneralHelper.is_show_interstitial_ad = true;
            }
        };
    }

    @Override
    public void onBackPressed() {
        // With a manager, the ad decides the outcome; if no ad is loaded, onFailedInterstitialAd
        // runs inside this call.
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(WiFiAndSIMInfoActivity.this);
        } else {
            BackScreen();
            EUGeneralHelper.is_show_interstitial_ad = true;
        }
        // The default back handling runs after either branch.
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    /**
     * Sets the open-ad flag, finishes the screen and turns off the exit animation.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }
}
