/*
 * Pins the signal thresholds and the status text timeline that RefreshActivity and
 * RefreshNetworkActivity follow. gsm and cdma build SignalStrength subclasses that report only the
 * fields those rules read, and the tests feed them straight into each activity's mSignalListener.
 * The first test checks that each usable signal stops the animation and opens the next screen at 7
 * seconds, while each weak one leaves both to the 70 second fallback. The second test steps the
 * mobile data refresh through stopping, getting, finding, setting and success, and checks that
 * success then holds.
 */
package com.talverel.dev.networkrefresher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The rules the refresh screens rest on: which signal ends the wait, and the status steps. */
@RunWith(RobolectricTestRunner.class)
public class RefreshRulesTest {

    /**
     * Overrides only isGsm and getGsmSignalStrength; the cases below treat 5 and 20 as usable and
     * 4 and 99 as weak.
     */
    static SignalStrength gsm(final int asu) {
        return new SignalStrength() {
            @Override public boolean isGsm() { return true; }
            @Override public int getGsmSignalStrength() { return asu; }
        };
    }

    /**
     * A CDMA strength that reports only dBm and Ec/Io.
     */
    private static SignalStrength cdma(final int dbm, final int ecio) {
        return new SignalStrength() {
            @Override public boolean isGsm() { return false; }
            @Override public int getCdmaDbm() { return dbm; }
            @Override public int getCdmaEcio() { return ecio; }
        };
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Before
    public void mobileDataOff() {
        // Keeps the 2 s data toggle out of these runs; the signal rules do not depend on it.
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, false));
        // The operator name "Carrier" is what later appears in the setting and success status
        // lines.
        shadowOf(context.getSystemService(TelephonyManager.class)).setNetworkOperatorName("Carrier");
    }

    @Test
    public void usableSignalEndsTheAutomaticRefresh_weakOneLeavesItToTheFallback() {
        // -95 dBm passes with Ec/Io -200, -130 Ec/Io passes with -120 dBm, and -96 with -131
        // fails, so either a good dBm or a good Ec/Io is enough.
        SignalStrength[] usable = {gsm(5), cdma(-95, -200), cdma(-120, -130)};
        SignalStrength[] weak = {gsm(4), gsm(99), cdma(-96, -131)};
        for (SignalStrength[] group : new SignalStrength[][]{usable, weak}) {
            for (SignalStrength signal : group) {
                // Each signal gets its own activity and its own run of deadlines.
                RefreshActivity refresh = Robolectric.buildActivity(RefreshActivity.class).setup().get();
                refresh.mSignalListener.onSignalStrengthsChanged(signal);
                idle(7000);
                // After 7 s a usable signal has stopped the animation and started the next screen;
                // a weak one has done neither.
                assertEquals(group == usable, refresh.img_refresh_animation.getAnimation() == null);
                assertEquals(group == usable, shadowOf(refresh).getNextStartedActivity() != null);
                // 63 more seconds reach 70 s: only the weak cases start a screen then, and the
                // usable ones start nothing more.
                idle(63000);
                assertEquals(group != usable, shadowOf(refresh).getNextStartedActivity() != null);
            }
        }
    }

    @Test
    public void statusSteps_runInOrder_andUsableSignalSkipsToSuccess() {
        RefreshNetworkActivity activity = Robolectric.buildActivity(RefreshNetworkActivity.class).setup().get();
        int sdk = Build.VERSION.SDK_INT;
        // The Android 9 level is in place only during the tap and Yes, so the mobile data refresh
        // runs instead of opening settings.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            activity.findViewById(R.id.refresh_rel_mobile_data_refresh).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.dialog_conform_btn_yes).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        TextView status = activity.findViewById(R.id.progtext);
        // From the Yes click the status reads stopping by 200 ms, getting by 4 s and finding by 7
        // s.
        idle(200);
        assertEquals(activity.getString(R.string.status_stopping), status.getText().toString());
        idle(3800);
        assertEquals(activity.getString(R.string.status_getting), status.getText().toString());
        idle(3000);
        assertEquals(activity.getString(R.string.status_finding), status.getText().toString());

        // A weak 99 comes first, then a usable 20; five seconds later the setting line names the
        // operator, and two more seconds bring success.
        activity.mSignalListener.onSignalStrengthsChanged(gsm(99));
        activity.mSignalListener.onSignalStrengthsChanged(gsm(20));
        idle(5000);
        assertEquals(activity.getString(R.string.status_setting_part1) + " Carrier " + activity.getString(R.string.status_setting_part2),
                status.getText().toString());
        idle(2000);
        String success = activity.getString(R.string.status_success_part1) + " Carrier " + activity.getString(R.string.status_success_part2);
        assertEquals(success, status.getText().toString());
        // Success stays in place for a further 70 s, so the fallback does not overwrite it.
        idle(70000);
        assertEquals(success, status.getText().toString());
    }
}
