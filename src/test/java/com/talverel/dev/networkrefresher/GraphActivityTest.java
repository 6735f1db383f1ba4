/*
 * Runs GraphActivity under Robolectric with shadowed telephony, subscription and Wi-Fi services,
 * then reads its gauges back to check which reading lands on which view. The first test sets one
 * ready SIM, one registered cell at -97 and a Wi-Fi connection at -58. It opens the screen, sends
 * a scan-results broadcast and idles one second before checking the gauges, the hidden second row,
 * the speedometer units and the title shimmer. The second test lists a registered WCDMA cell
 * before an LTE cell for two ready SIMs, then steps the looper to show that readings keep
 * refreshing until the activity is destroyed.
 */
package com.talverel.dev.networkrefresher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.CellInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.romainpiel.shimmer.ShimmerTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.CellInfoWcdmaBuilder;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/** The old signal screen opens with its gauges on the Wi-Fi and cell readings. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphActivityTest extends AppTestBase {

    @Test
    public void opensWithGaugesOnWifiAndCellValues() {
        // Every permission and service value is set before buildActivity().setup(), so the
        // activity sees them from its first reading.
        grantAll();
        TelephonyManager tm = app().getSystemService(TelephonyManager.class);
        // Only slot 0 is marked ready, which this test pairs with the second SIM row rel_two being
        // GONE.
        shadowOf(tm).setSimState(0, TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setAllCellInfo(Collections.singletonList(lte(-97, true)));
        shadowOf(app().getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setCarrierName("Alpha").setMcc("262").buildSubscriptionInfo());
        wifi().setWifiEnabled(true);
        connectWifi("HomeNet", -58);

        GraphActivity activity = Robolectric.buildActivity(GraphActivity.class).setup().get();
        // The broadcast plus one second of idling lets scan-driven updates and any posted work run
        // before the checks.
        app().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Gauge wifiGauge = activity.findViewById(R.id.gauge);
        assertEquals(-58f, wifiGauge.value, 0f);
        // The SSID reaches the gauge's upper text with its surrounding quotes kept.
        assertEquals("\"HomeNet\"", wifiGauge.upperText);
        // The lower text is the float value turned into a string, so -58 becomes "-58.0".
        assertEquals("-58.0", wifiGauge.lowerText);
        Gauge sim1 = activity.findViewById(R.id.gauge_sim1);
        assertEquals(-97f, sim1.value, 0f);
        assertEquals("Alpha", sim1.upperText);
        assertEquals("Alpha (4G)", ((TextView) activity.findViewById(R.id.txt_sim1_type)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.rel_two).getVisibility());
        // The speedometer joins that same "-58.0" with "dbm" and no space.
        assertEquals("-58.0dbm", ((SpeedometerGauge) activity.findViewById(R.id.speedometer2)).unitsText);
        // Robolectric plays the endless shimmer once: its gradient has swept the whole title.
        ShimmerTextView title = activity.findViewById(R.id.shimmer_tv);
        assertTrue(title.isSetUp());
        // The half-pixel tolerance allows for float rounding in the gradient's final position.
        assertEquals(title.getWidth(), title.getGradientX(), 0.5f);
    }

    @Test
    public void cellsAfterAWcdmaCellFillTheirSimsUntilTheScreenCloses() {
        grantAll();
        TelephonyManager tm = app().getSystemService(TelephonyManager.class);
        shadowOf(tm).setSimState(0, TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setSimState(1, TelephonyManager.SIM_STATE_READY);
        // The WCDMA cell comes first and the LTE cell second, and the -97 reading of the LTE cell
        // is expected on sim2, not sim1.
        shadowOf(tm).setAllCellInfo(Arrays.<CellInfo>asList(CellInfoWcdmaBuilder.newBuilder().setRegistered(true).build(), lte(-97, true)));

        ActivityController<GraphActivity> controller = Robolectric.buildActivity(GraphActivity.class).setup();
        Gauge sim1 = controller.get().findViewById(R.id.gauge_sim1);
        Gauge sim2 = controller.get().findViewById(R.id.gauge_sim2);
        assertEquals(-97f, sim2.value, 0f);

        // With a single LTE cell at -70, ten seconds of idling gives the periodic refresh time to
        // run and move sim1 to -70.
        shadowOf(tm).setAllCellInfo(Collections.<CellInfo>singletonList(lte(-70, true)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(-70f, sim1.value, 0f);

        // After pause, stop and destroy, twenty seconds with a new -60 cell must leave sim1 at
        // -70, so the repeating refresh ends with the screen.
        controller.pause().stop().destroy();
        shadowOf(tm).setAllCellInfo(Collections.<CellInfo>singletonList(lte(-60, true)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(-70f, sim1.value, 0f);
    }
}
