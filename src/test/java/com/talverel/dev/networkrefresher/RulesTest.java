/*
 * Tests for small app rules: online status follows the active network, the Wi-Fi scan list is
 * filtered and signal levels are graded, bandwidth picks Kbps or Mbps, and pressing back on the
 * start screen either keeps the activity and shows a dialog or does not. The shared setup helpers
 * come from AppTestBase.
 */
package com.talverel.dev.networkrefresher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;

import com.appizona.yehiahd.fastsave.FastSave;
import com.talverel.dev.networkrefresher.classes.Bandwidth;
import com.talverel.dev.networkrefresher.classes.WifiSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.List;

public class RulesTest extends AppTestBase {

    @Test
    public void isOnlineFollowsTheActiveNetwork() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        assertTrue(EUGeneralClass.isOnline(app()));
        // A disconnected Wi-Fi network that is still the active one must count as offline, and so
        // must having no active network at all.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(EUGeneralClass.isOnline(app()));
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(EUGeneralClass.isOnline(app()));
    }

    @Test
    public void wifiListDropsHiddenAndRepeatedNamesAndGradesLevels() {
        // The list holds one hidden (empty) name and a repeated "Weak". The first "Weak" (BSSID
        // 01, -90) is kept even though the later one is stronger, so only two entries remain.
        List<ScanResult> kept = WifiSupport.noSameName(Arrays.asList(scan("Weak", "01", -90), scan("", "02", -30),
                scan("Weak", "03", -40), scan("Strong", "04", -45)));
        assertEquals(2, kept.size());
        assertEquals("01", kept.get(0).BSSID);
        assertEquals("Strong", kept.get(1).SSID);

        // -40 dBm maps to the top level 4 and -100 to 0, and a stronger signal must never grade
        // below a weaker one.
        assertEquals(4, WifiSupport.getLevel(-40));
        assertEquals(0, WifiSupport.getLevel(-100));
        assertTrue(WifiSupport.getLevel(-60) > WifiSupport.getLevel(-80));
    }

    @Test
    public void bandwidthPicksItsUnit() {
        Bandwidth slow = new Bandwidth(app(), 500);
        // 500 stays in Kbps. 1500 shows as 1.5 Mbps, which means the conversion divides by 1000,
        // not 1024.
        assertEquals("500Kbps", slow.getBps_db() + slow.getUnit());
        Bandwidth fast = new Bandwidth(app(), 1500);
        assertEquals("1.5Mbps", fast.getBps_db() + fast.getUnit());
    }

    /**
     * Returns true when back leaves the start screen open with a dialog showing. The paid flag and
     * play-install state are set before the activity is built, because setup reads them.
     */
    private boolean exitAsksFirst(boolean paid, boolean play, boolean online) {
        FastSave.getInstance().saveBoolean("REMOVE_ADS", paid);
        playUser(play);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so that the offline case can be undone after the check.
        // Without that, later calls in the same test would also run offline.
        NetworkInfo active = cm.getActiveNetworkInfo();
        if (!online) shadowOf(cm).setActiveNetworkInfo(null);
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        a.onBackPressed();
        idle();
        shadowOf(cm).setActiveNetworkInfo(active);
        return !a.isFinishing() && latestDialog() != null;
    }

    @Test
    public void adExitScreenOnlyForUnpaidOnlinePlayUsers() {
        // Only an unpaid, online, play-installed user gets no in-activity dialog. Each of the
        // other three cases changes one of those conditions.
        assertFalse(exitAsksFirst(false, true, true));
        assertTrue(exitAsksFirst(true, true, true));
        assertTrue(exitAsksFirst(false, true, false));
        assertTrue(exitAsksFirst(false, false, true));
    }
}
