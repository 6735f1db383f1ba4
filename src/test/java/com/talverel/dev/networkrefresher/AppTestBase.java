package com.talverel.dev.networkrefresher;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.CellInfo;
import android.view.View;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;

/** Shared set-up for the app's tests: permissions, Wi-Fi state, ad flags and dialog lookups. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected void grantAll() {
        shadowOf(app()).grantPermissions(PermissionClass.permissions());
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
    }

    protected WifiManager wifi() {
        return (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
    }

    protected static ScanResult scan(String ssid, String bssid, int level) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.BSSID = bssid;
        r.level = level;
        r.frequency = 2412;
        r.capabilities = "[WPA2-PSK-CCMP]";
        return r;
    }

    protected static CellInfo lte(int rsrp, boolean serving) {
        return CellInfoLteBuilder.newBuilder().setRegistered(serving)
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(rsrp).build()).build();
    }

    protected void setScan(ScanResult... results) {
        shadowOf(wifi()).setScanResults(Arrays.asList(results));
    }

    protected void connectWifi(String ssid, int rssi) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(info).setRssi(rssi);
        shadowOf(wifi()).setConnectionInfo(info);
    }

    /** Ads allowed: installed by the Play Store (the app start reads it), online (Robolectric's default network), nothing bought. */
    protected void playUser(boolean play) {
        app().getPackageManager().setInstallerPackageName(app().getPackageName(), play ? "com.android.vending" : null);
        app().onCreate();
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    protected static Dialog latestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    protected static void click(Dialog d, int id) {
        View v = d.findViewById(id);
        v.performClick();
        idle();
    }
}
