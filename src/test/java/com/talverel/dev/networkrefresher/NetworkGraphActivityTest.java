/*
 * Checks NetworkGraphActivity's channel tab, time tab and connection panel against two shadowed
 * scan results and a connection to Home. The scans are Home at 2437 MHz and -45, and Office5 at
 * 5180 MHz and -70. setUp grants fine location and installs the scans and connection info before
 * each test, so the activity reads them during setup(). The main test switches to the time tab,
 * replaces the scans with one newer Home reading, idles for one scan period and then returns to
 * the channel tab. A second test checks the order of sources that Settings.countryCode uses.
 */
package com.talverel.dev.networkrefresher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talverel.dev.networkrefresher.graphs.GraphView;
import com.talverel.dev.networkrefresher.graphs.MainContext;
import com.talverel.dev.networkrefresher.graphs.Series;
import com.talverel.dev.networkrefresher.graphs.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NetworkGraphActivityTest {
    private WifiManager wifiManager;

    /**
     * Fills a ScanResult through its public fields; only SSID, BSSID, frequency and level are set.
     */
    private static ScanResult scan(String ssid, String bssid, int frequency, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.frequency = frequency;
        result.level = level;
        return result;
    }

    /**
     * Collects series labels depth-first: a GraphView adds its series' labels in order and is not
     * searched further, other groups recurse into their children, and any other view adds nothing.
     */
    private static List<String> labels(View root) {
        List<String> labels = new ArrayList<>();
        if (root instanceof GraphView) {
            for (Series series : ((GraphView) root).getSeries()) labels.add(series.getLabel());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) labels.addAll(labels(((ViewGroup) root).getChildAt(i)));
        }
        return labels;
    }

    @Before
    public void setUp() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        wifiManager = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                scan("Home", "00:00:00:00:00:01", 2437, -45), scan("Office5", "00:00:00:00:00:02", 5180, -70)));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.20"));
        shadowOf(info).setLinkSpeed(72);
        shadowOf(wifiManager).setConnectionInfo(info);
    }

    @Test
    public void showsNetworksInBothTabsAndConnection() {
        NetworkGraphActivity activity = Robolectric.buildActivity(NetworkGraphActivity.class).setup().get();

        View channel = activity.getSupportFragmentManager().findFragmentById(R.id.frame_channel_graph).getView();
        // Both networks appear on the channel graph in scan order.
        assertEquals(Arrays.asList("Home", "Office5"), labels(channel));
        LinearLayout connection = activity.findViewById(R.id.connection);
        assertEquals(View.VISIBLE, connection.getVisibility());
        assertEquals("Home", ((TextView) connection.getChildAt(0)).getText().toString());
        assertEquals("192.168.1.20", ((TextView) activity.findViewById(R.id.ipAddress)).getText().toString());
        assertEquals("72 Mbps", ((TextView) activity.findViewById(R.id.linkSpeed)).getText().toString());
        // With scan data present, the no-data view is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.no_data).getVisibility());

        activity.findViewById(R.id.graph_rel_time_graph).performClick();
        // Idles the main looper so work queued by the tab click runs before visibility is read.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.graph_rel_channel).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.graph_rel_time).getVisibility());
        GraphView time = (GraphView) activity.getSupportFragmentManager().findFragmentById(R.id.frame_time_graph).getView();
        assertEquals(Arrays.asList("Home", "Office5"), labels(time));
        // The time graph starts with one point per network, taken from the first scan.
        assertEquals(1, time.getSeries().get(0).getPoints().size());

        shadowOf(wifiManager).setScanResults(Arrays.asList(scan("Home", "00:00:00:00:00:01", 2437, -60)));
        // Idling exactly one scan period (scanSpeed seconds) lets one more scan run: Home gains a
        // second point at -60, while Office5, absent from the new scan, keeps its single point.
        ShadowLooper.idleMainLooper(MainContext.INSTANCE.getSettings().scanSpeed(), TimeUnit.SECONDS);
        assertEquals(2, time.getSeries().get(0).getPoints().size());
        assertEquals(-60f, time.getSeries().get(0).getPoints().get(1).y, 0f);
        assertEquals(1, time.getSeries().get(1).getPoints().size());

        activity.findViewById(R.id.graph_rel_channel_graph).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.graph_rel_channel).getVisibility());
        // Back on the channel tab the graph shows only the latest scan, which holds only Home.
        assertEquals(Arrays.asList("Home"),
                labels(activity.getSupportFragmentManager().findFragmentById(R.id.frame_channel_graph).getView()));
    }

    @Test
    public void countryCodeComesFromNetworkThenLocale() {
        Context context = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkCountryIso("jp");
        // The network ISO code "jp" comes back upper-cased as "JP".
        assertEquals("JP", new Settings(context).countryCode());
        shadowOf(telephony).setNetworkCountryIso("");
        shadowOf(telephony).setSimCountryIso("");
        // With both network and SIM ISO codes empty, the code falls back to the default locale's
        // country, upper-cased under Locale.US.
        assertEquals(Locale.getDefault().getCountry().toUpperCase(Locale.US), new Settings(context).countryCode());
    }
}
