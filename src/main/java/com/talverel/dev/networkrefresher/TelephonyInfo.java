/*
 * Reports whether SIM slots 0 and 1 hold a ready card and whether the device looks dual-SIM, using
 * whichever TelephonyManager call the running API level offers. Each getInstance call builds a new
 * object around the application context's TelephonyManager.
 */
package com.talverel.dev.networkrefresher;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * SIM slot states read from TelephonyManager for slots 0 and 1.
 */
public class TelephonyInfo {
    private final TelephonyManager telephonyManager;

    private TelephonyInfo(Context context) {
        telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static TelephonyInfo getInstance(Context context) {
        return new TelephonyInfo(context);
    }

    private int getSimState(int slot) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return telephonyManager.getSimState(slot);
        }
        // Below API 26 only the default slot can be queried, so slot 1 always reads absent there.
        return slot == 0 ? telephonyManager.getSimState() : TelephonyManager.SIM_STATE_ABSENT;
    }

    public boolean isSIM1Ready() {
        return getSimState(0) == TelephonyManager.SIM_STATE_READY;
    }

    public boolean isSIM2Ready() {
        return getSimState(1) == TelephonyManager.SIM_STATE_READY;
    }

    public boolean isDualSIM() {
        int count = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? telephonyManager.getActiveModemCount()
                : Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? telephonyManager.getPhoneCount() : 1;
        // Dual when the modem count is two or more, or when slot 1 reports any state other than
        // absent, such as a locked card; below API 23 the count is taken as 1.
        return count >= 2 || getSimState(1) != TelephonyManager.SIM_STATE_ABSENT;
    }
}
