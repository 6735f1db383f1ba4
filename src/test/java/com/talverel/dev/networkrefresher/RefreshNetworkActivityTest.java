/*
 * Exercises RefreshNetworkActivity's Wi-Fi, mobile data and refresh-all tiles, each of which opens
 * a confirm dialog whose Yes button acts. Left at the test SDK, Yes only opens a settings screen
 * or closes the dialog. refreshBelowAndroid10 sets SDK_INT to Android 9 around the tap so the
 * tiles run their own toggles, whose timing is then stepped on the main looper. A recording
 * phone-service shadow captures the cell info rates set by the mobile data refresh. A last test
 * checks that resuming a second time adds no second banner.
 */
package com.talverel.dev.networkrefresher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.internal.telephony.ITelephony;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The three tiles of the refresh screen. */
@RunWith(RobolectricTestRunner.class)
public class RefreshNetworkActivityTest {
    /**
     * A field initializer, so the fresh instance JUnit creates for each test gets its own set-up
     * activity.
     */
    private final RefreshNetworkActivity activity = Robolectric.buildActivity(RefreshNetworkActivity.class).setup().get();

    /**
     * Clicks a tile and returns the most recently shown dialog, which is the one that tile opened.
     */
    private Dialog tapTile(int tileId) {
        activity.findViewById(tileId).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void onAndroid10AndLater_tilesExplainAndOpenTheirSettings() {
        Dialog wifi = tapTile(R.id.refresh_rel_wifi_refresh);
        // On Android 10 and later the Wi-Fi dialog shows wifi_above_android_q, and Yes opens Wi-Fi
        // settings and closes the dialog.
        assertEquals(AppConstants.wifi_above_android_q, ((TextView) wifi.findViewById(R.id.dialog_conform_txt_message)).getText().toString());
        wifi.findViewById(R.id.dialog_conform_btn_yes).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(wifi.isShowing());

        tapTile(R.id.refresh_rel_mobile_data_refresh).findViewById(R.id.dialog_conform_btn_yes).performClick();
        // For mobile data, Yes opens data roaming settings.
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        Dialog all = tapTile(R.id.refresh_rel_all_refresh);
        // Refresh-all hides its No button, and its Yes only closes the dialog without starting
        // anything.
        assertEquals(View.GONE, all.findViewById(R.id.dialog_conform_btn_no).getVisibility());
        all.findViewById(R.id.dialog_conform_btn_yes).performClick();
        assertFalse(all.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Taps a tile and its Refresh button as on Android 9; returns the dialog's message. */
    private String refreshBelowAndroid10(int tileId) {
        int sdk = Build.VERSION.SDK_INT;
        // The version is changed only around the tap and the Yes click; finally restores it even
        // if a step throws, so later code sees the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            Dialog dialog = tapTile(tileId);
            dialog.findViewById(R.id.dialog_conform_btn_yes).performClick();
            return ((TextView) dialog.findViewById(R.id.dialog_conform_txt_message)).getText().toString();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void belowAndroid10_refreshAllRunsWithItsStatusLine() {
        assertEquals(AppConstants.refresh_all_refresh_info, refreshBelowAndroid10(R.id.refresh_rel_all_refresh));
        TextView status = activity.findViewById(R.id.progtext);
        // The tile is disabled while the refresh runs and enabled again once it ends.
        assertFalse(activity.findViewById(R.id.refresh_rel_all_refresh).isEnabled());
        // 200 ms in, the status reads stopping; after 70 more seconds with no usable signal it
        // ends at status_fail2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(activity.getString(R.string.status_stopping), status.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertEquals(activity.getString(R.string.status_fail2), status.getText().toString());
        assertEquals(true, activity.findViewById(R.id.refresh_rel_all_refresh).isEnabled());
    }

    @Test
    public void belowAndroid10_wifiRefreshReturnsAtOnce_andTurnsWifiBackOnFiveSecondsLater() {
        WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        refreshBelowAndroid10(R.id.refresh_rel_wifi_refresh);
        // Wi-Fi is off as soon as the call returns and comes back at exactly five seconds: still
        // off at 4999 ms, on at 5000 ms.
        assertFalse(wifi.isWifiEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertFalse(wifi.isWifiEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(wifi.isWifiEnabled());
    }

    /** The cell info rates that the refresh's radio toggle sets through the phone service. */
    static final List<Integer> rates = new ArrayList<>();

    /**
     * Declares setCellInfoListRate on the proxy next to ITelephony, so a lookup of that method on
     * the proxy class finds it.
     */
    interface CellInfoRate {
        void setCellInfoListRate(int rate);
    }

    @Implements(TelephonyManager.class)
    public static class RecordingPhoneShadow extends ShadowTelephonyManager {
        @Implementation
        protected static ITelephony getITelephony() {
            // The proxy implements both interfaces; its handler records each setCellInfoListRate
            // argument in rates and returns null for every call.
            return (ITelephony) Proxy.newProxyInstance(CellInfoRate.class.getClassLoader(), new Class<?>[]{ITelephony.class, CellInfoRate.class},
                    (proxy, method, args) -> {
                        if (method.getName().equals("setCellInfoListRate")) {
                            rates.add((Integer) args[0]);
                        }
                        return null;
                    });
        }
    }

    @Test
    @Config(shadows = RecordingPhoneShadow.class)
    public void belowAndroid10_mobileDataRefreshUndoesItsRadioToggleAfterNineSeconds() {
        // rates is static and shared by every test, so it is cleared first.
        rates.clear();
        refreshBelowAndroid10(R.id.refresh_rel_mobile_data_refresh);
        // The refresh sets rate 10 at once, and nine seconds later sets 0 to undo it.
        assertEquals(Arrays.asList(10), rates);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(Arrays.asList(10, 0), rates);
    }

    @Test
    public void resumingAgain_keepsOneBanner() {
        // Stores ad type "1" and the store-user flag in the FastSave preferences before the screen
        // is built, so the screen has a banner to show.
        activity.getSharedPreferences("FastSave", Context.MODE_PRIVATE).edit()
                .putString(EUGeneralHelper.adtype, "1").putBoolean("GOOGLE_PLAY_STORE_USER_ONLY", true).commit();
        ActivityController<RefreshNetworkActivity> screen = Robolectric.buildActivity(RefreshNetworkActivity.class).setup();
        // A full pause-to-resume cycle runs onResume a second time, and ad_layout must still hold
        // exactly one child.
        screen.pause().stop().restart().start().resume();
        RelativeLayout ad = screen.get().findViewById(R.id.ad_layout);
        assertEquals(1, ad.getChildCount());
    }
}
