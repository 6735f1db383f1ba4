package com.talverel.dev.networkrefresher.classes;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Scan result helpers for the Wi-Fi list.
 */
public class WifiSupport {

    public static List<ScanResult> getWifiScanResult(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager == null ? null : wifiManager.getScanResults();
    }

    //Drops hidden networks (empty SSID) and repeats of a name, keeping its first entry
    public static List<ScanResult> noSameName(List<ScanResult> oldSr) {
        List<ScanResult> newSr = new ArrayList<>();
        if (oldSr == null) {
            return newSr;
        }
        Set<String> names = new HashSet<>();
        for (ScanResult result : oldSr) {
            if (result.SSID != null && !result.SSID.isEmpty() && names.add(result.SSID)) {
                newSr.add(result);
            }
        }
        return newSr;
    }

    //Signal level from 0 (-100 dBm or weaker) to 4 (-55 dBm or stronger)
    public static int getLevel(int rssi) {
        if (rssi <= -100) {
            return 0;
        } else if (rssi >= -55) {
            return 4;
        }
        return (rssi + 100) * 4 / 45;
    }
}
