/*
 * Holds the texts of the refresh and change-WiFi dialogs as mutable static strings: one header,
 * one Android 10+ message and one older-Android message for each target (WiFi, mobile data, all).
 * It also provides two screen-transition helpers and a list emptiness check.
 */
package com.talverel.dev.networkrefresher;

import android.app.Activity;

import java.util.List;

/**
 * Dialog texts and small static helpers shared by the screens.
 */
public class AppConstants {

    //Refresh dialog headers
    public static String refresh_wifi_header = "Refresh WiFi";
    public static String refresh_mobile_data_header = "Refresh Mobile Data";
    public static String refresh_all_header = "Refresh All Networks";

    //Android 10 and above: apps can no longer switch networks themselves
    public static String wifi_above_android_q = "From Android 10, apps cannot turn WiFi off and on. Continue to open the WiFi settings, then switch WiFi off and on again to refresh it.";
    public static String mobile_data_above_android_q = "From Android 10, apps cannot turn mobile data off and on. Continue to open the network settings, then switch mobile data off and on again to refresh it.";
    public static String all_above_android_q = "From Android 10, apps cannot switch networks. Refresh WiFi and mobile data one by one from their tiles, which open the matching settings.";

    //Below Android 10: the app refreshes the network itself
    public static String refresh_wifi_info = "WiFi will be turned off and on again to refresh your connection.";
    public static String refresh_mobile_data_info = "Mobile data will be turned off and on again to refresh your connection.";
    public static String refresh_all_refresh_info = "WiFi and mobile data will be turned off and on again to refresh all your connections.";

    //WiFi list row dialog
    public static String change_wifi_header = "Change WiFi";
    public static String change_wifi_message = "To connect to another WiFi network, continue to the WiFi settings and pick the network there.";

    /**
     * Plays the slide-in-left and slide-out-right pair on the next activity change. Android
     * applies it only when it is called right after startActivity or finish.
     */
    public static void overridePendingTransitionEnter(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Uses the same pair as entering, so leaving a screen looks the same as opening one.
     */
    public static void overridePendingTransitionExit(Activity activity) {
        overridePendingTransitionEnter(activity);
    }

    /**
     * True both for null and for a list with no items, so callers need no separate null check.
     */
    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
