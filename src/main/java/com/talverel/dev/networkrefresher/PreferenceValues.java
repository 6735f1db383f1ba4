/*
 * Stores and reads a boolean on/off flag in the app's default shared preferences, under a key the
 * caller supplies, so every screen using the same key sees one value.
 */
package com.talverel.dev.networkrefresher;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceValues {
    public static final String NOTIFICATION_KEY ="NOTIFICATION";


    public static boolean getNotificationServiceOnOff(String key, Context con)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(con);
        // A key that has never been written reads as false.
        return preferences.getBoolean(key, false);//by default set to off
    }
    public static void setNotificationServiceOnOff(String key, Boolean value, Context con)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(con);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(key,value);
        // commit writes synchronously, so the value is saved before this method returns.
        edit.commit();
    }
}
