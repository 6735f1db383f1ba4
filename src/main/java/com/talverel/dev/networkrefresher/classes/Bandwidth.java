package com.talverel.dev.networkrefresher.classes;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * A link speed given in Kbps, shown as a number and its unit: below 1000 Kbps in Kbps, else in Mbps.
 */
public class Bandwidth {
    private final String bps_db;
    private final String unit;

    public Bandwidth(Context context, int kbps) {
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        if (Math.abs(kbps) < 1000) {
            bps_db = format.format(kbps);
            unit = "Kbps";
        } else {
            bps_db = format.format(kbps / 1000.0);
            unit = "Mbps";
        }
    }

    public String getBps_db() {
        return bps_db;
    }

    public String getUnit() {
        return unit;
    }
}
