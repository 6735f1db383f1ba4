/*
 * Robolectric tests for the network tool screens: the Wi-Fi scan list, the tools hub, signal
 * strength, ping and network info. Each test seeds shadows for Wi-Fi, telephony or connectivity,
 * builds the screen, pumps the main looper and reads the view texts. The ping tests run real
 * lookups on background work and poll until the expected output appears.
 */
package com.talverel.dev.networkrefresher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.anastr.speedviewlib.SpeedView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.CellInfoGsmBuilder;
import org.robolectric.shadows.CellInfoNrBuilder;
import org.robolectric.shadows.CellInfoWcdmaBuilder;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.CellSignalStrengthWcdmaBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class ToolScreensTest extends AppTestBase {

    /**
     * Works from any root view: an activity's decor view, a list row or a dialog window.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void wifiListShowsRowsRescansAndOffersSettings() {
        grantAll();
        setScan(scan("Cafe", "11:22:33:44:55:66", -55), scan("Home", "aa:aa:aa:aa:aa:aa", -70));
        WifiListActivity a = Robolectric.buildActivity(WifiListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.wifi_list);
        // The adapter is read only after idling, so the scan results have been delivered to the
        // list.
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Cafe", text(row, R.id.row_wifi_txt_ssid));
        assertEquals("11:22:33:44:55:66", text(row, R.id.row_wifi_txt_mac_address));
        assertEquals("2412MHz", text(row, R.id.row_wifi_txt_frequency));
        assertEquals("-55dBm", text(row, R.id.row_wifi_txt_strength));
        // The -55 dBm network must get a fuller strength bar than the -70 dBm one.
        assertTrue(bar(list, 0) > bar(list, 1));

        setScan(scan("Cafe", "11:22:33:44:55:66", -55));
        ((SwipeRefreshLayout.OnRefreshListener) a).onRefresh();
        idle();
        assertEquals("Start Scanning!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());

        // Tapping a row opens a confirm dialog, and yes sends the user to the system Wi-Fi
        // settings.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.row_wifi_lin_main).performClick();
        idle();
        click(latestDialog(), R.id.dialog_conform_btn_yes);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }

    private static int bar(RecyclerView list, int row) {
        // findViewHolderForAdapterPosition returns a holder only for rows that are laid out, so
        // this works only for rows that are on screen.
        return ((ProgressBar) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.row_wifi_progress_strength)).getProgress();
    }

    @Test
    public void toolsHubTilesOpenTheirScreens() {
        NetworkToolsActivity a = Robolectric.buildActivity(NetworkToolsActivity.class).setup().get();
        // tiles and screens are parallel arrays: the tile at index i must open the screen at the
        // same index.
        int[] tiles = {R.id.home_rel_speed_test, R.id.home_rel_signal_strength, R.id.home_rel_ping_tools,
                R.id.home_rel_network_sim_info, R.id.home_rel_network_info, R.id.home_rel_network_graph};
        Class<?>[] screens = {SpeedTestActivity.class, SignalStrengthActivity.class, PingActivity.class,
                WiFiAndSIMInfoActivity.class, NetworkInfoActivity.class, NetworkGraphActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            a.findViewById(tiles[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass checks only the
            // activity started by its own click.
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void signalStrengthShowsWifiDbmAndSwitchesTabs() {
        grantAll();
        connectWifi("HomeNet", -67);
        // Marks SIM slot 0 ready, so the screen treats that slot as present.
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setSimState(0, TelephonyManager.SIM_STATE_READY);
        SignalStrengthActivity a = Robolectric.buildActivity(SignalStrengthActivity.class).setup().get();
        idle();
        // The Wi-Fi dBm shows as float text, and the meter needle is set to the same -67.
        assertEquals("-67.0", text(a.getWindow().getDecorView(), R.id.strength_txt_wifi_dbm));
        assertEquals(-67f, ((SpeedView) a.findViewById(R.id.strength_speed_wifi)).getSpeed(), 0.01f);

        // The SIM 1 and Wi-Fi tab buttons each show their own panel and hide the other.
        a.findViewById(R.id.strength_rel_sim1_button).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.strength_rel_sim_1).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.strength_rel_wifi).getVisibility());
        a.findViewById(R.id.strength_rel_wifi_button).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.strength_rel_wifi).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.strength_rel_sim_1).getVisibility());
    }

    @Test
    public void signalStrengthPutsEachServingCellOnItsSim() {
        grantAll();
        TelephonyManager tm = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(0, TelephonyManager.SIM_STATE_READY);
        shadowOf(app().getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setCarrierName("Alpha").buildSubscriptionInfo());
        SignalStrengthActivity a = Robolectric.buildActivity(SignalStrengthActivity.class).setup().get();
        View root = a.getWindow().getDecorView();

        // One SIM on 2G, with an LTE neighbour listed first.
        shadowOf(tm).setAllCellInfo(Arrays.asList(lte(-100, false), CellInfoGsmBuilder.newBuilder().setRegistered(true)
                .setCellSignalStrength(CellSignalStrengthGsmBuilder.newBuilder().setRssi(-85).build()).build()));
        // Calls the reading directly rather than waiting for the screen's polling, so each cell
        // list is checked at once.
        a.getSIMCardDBM();
        // The unregistered LTE neighbour listed first is skipped. The registered GSM cell gives
        // the 2G label and its -85 RSSI.
        assertEquals("Alpha (2G)", text(root, R.id.strength_txt_sim1_type));
        assertEquals("-85", text(root, R.id.strength_txt_sim_1_dbm));

        // A serving LTE cell at an ordinary -84 dBm, then a neighbour.
        shadowOf(tm).setAllCellInfo(Arrays.asList(lte(-84, true), lte(-100, false)));
        // A registered LTE cell gives 4G, and the neighbour after it does not replace the SIM 1
        // value.
        a.getSIMCardDBM();
        assertEquals("Alpha (4G)", text(root, R.id.strength_txt_sim1_type));
        assertEquals("-84", text(root, R.id.strength_txt_sim_1_dbm));

        // Two SIMs: 3G WCDMA on SIM 1, LTE on SIM 2.
        shadowOf(tm).setAllCellInfo(Arrays.asList(CellInfoWcdmaBuilder.newBuilder().setRegistered(true)
                .setCellSignalStrength(CellSignalStrengthWcdmaBuilder.newBuilder().setRscp(-90).build()).build(), lte(-97, true)));
        // With two registered cells, the first fills SIM 1 and the second fills SIM 2.
        a.getSIMCardDBM();
        assertEquals("Alpha (3G)", text(root, R.id.strength_txt_sim1_type));
        assertEquals("-90", text(root, R.id.strength_txt_sim_1_dbm));
        assertEquals("-97", text(root, R.id.strength_txt_sim_2_dbm));

        // Two SIMs: 5G NR, which has no meter, on SIM 1 and LTE on SIM 2.
        shadowOf(tm).setAllCellInfo(Arrays.asList(CellInfoNrBuilder.newBuilder().setRegistered(true).build(), lte(-95, true)));
        // Only SIM 2 is checked, since the NR cell on SIM 1 has no meter to read.
        a.getSIMCardDBM();
        assertEquals("-95", text(root, R.id.strength_txt_sim_2_dbm));
    }

    @Test
    public void signalStrengthHidesWifiTurnedOffAndStopsPollingWhenClosed() {
        grantAll();
        connectWifi("HomeNet", -67);
        TelephonyManager tm = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(0, TelephonyManager.SIM_STATE_READY);
        ActivityController<SignalStrengthActivity> controller = Robolectric.buildActivity(SignalStrengthActivity.class).setup();
        SignalStrengthActivity a = controller.get();
        View root = a.getWindow().getDecorView();
        idle();

        // Clears the connection and disables Wi-Fi, then runs 1 s of looper time so that the
        // screen's next poll hides the Wi-Fi panel.
        shadowOf(wifi()).setConnectionInfo(ShadowWifiInfo.newInstance());
        wifi().setWifiEnabled(false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, a.findViewById(R.id.strength_rel_wifi).getVisibility());

        // Snapshots both texts, destroys the screen, changes the Wi-Fi and cell inputs and
        // advances 3 s. Unchanged texts show that polling stopped on close.
        String wifiDbm = text(root, R.id.strength_txt_wifi_dbm);
        String simDbm = text(root, R.id.strength_txt_sim_1_dbm);
        controller.pause().stop().destroy();
        wifi().setWifiEnabled(true);
        connectWifi("HomeNet", -50);
        shadowOf(tm).setAllCellInfo(Collections.singletonList(lte(-97, true)));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(wifiDbm, text(root, R.id.strength_txt_wifi_dbm));
        assertEquals(simDbm, text(root, R.id.strength_txt_sim_1_dbm));
    }

    private String ping(PingActivity a, String host, int lines, boolean totals) throws InterruptedException {
        ((EditText) a.findViewById(R.id.ping_et_input_domain)).setText(host);
        a.findViewById(R.id.ping_rel_find).performClick();
        TextView out = a.findViewById(R.id.tv_pingResult);
        // Polls up to 300 times, idling and then sleeping 50 ms, about 15 s in all. It stops once
        // the output has at least `lines` lines and, when totals are expected, the min/max panel
        // is visible.
        for (int i = 0; i < 300; i++) {
            idle();
            boolean done = out.getText().toString().split("\n").length >= lines
                    && (!totals || a.findViewById(R.id.ping_lin_min_max).getVisibility() == View.VISIBLE);
            // Also requires non-empty text, because "".split("\n") has length 1 and would
            // otherwise count as one line.
            if (done && out.length() > 0) break;
            Thread.sleep(50);
        }
        return out.getText().toString();
    }

    @Test
    public void pingGivesFiveTimesAndTotals() throws Exception {
        PingActivity a = Robolectric.buildActivity(PingActivity.class).setup().get();
        String out = ping(a, "127.0.0.1", 5, true);
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one equals the
        // number of " ms\n" endings: 5 replies.
        assertEquals(out, 5, out.split(" ms\n", -1).length - 1);
        assertEquals("127.0.0.1", text(a.getWindow().getDecorView(), R.id.ping_txt_address));
        assertEquals("5", text(a.getWindow().getDecorView(), R.id.tv_totalping));
        assertTrue(text(a.getWindow().getDecorView(), R.id.ping_txt_avg).endsWith(" ms"));

        // The next run shows none of this run's statistics.
        ((EditText) a.findViewById(R.id.ping_et_input_domain)).setText("");
        // Waits for six lines. The min/max panel must then be hidden, so a failed run shows none
        // of the previous run's statistics.
        assertTrue(ping(a, "[no-such-host", 6, false).contains("[no-such-host"));
        assertEquals(View.GONE, a.findViewById(R.id.ping_lin_min_max).getVisibility());
    }

    @Test
    public void pingReportsUnknownHostAndEmptyField() throws Exception {
        PingActivity a = Robolectric.buildActivity(PingActivity.class).setup().get();
        assertTrue(ping(a, "[no-such-host", 1, false).contains("[no-such-host"));
        PingActivity b = Robolectric.buildActivity(PingActivity.class).setup().get();
        // An empty field must give exactly the invalid-address line and nothing more.
        assertEquals("Invalid Ip Address\n", ping(b, "", 1, false));
    }

    @Test
    public void networkInfoFillsPanelsAndOpensInfoDialogs() {
        grantAll();
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network gets the same interface name and a downstream bandwidth of 25000 Kbps,
        // which the panel must show as 25Mbps.
        LinkProperties lp = new LinkProperties();
        lp.setInterfaceName("wlan0");
        for (Network n : cm.getAllNetworks()) {
            shadowOf(cm).setLinkProperties(n, lp);
            NetworkCapabilities caps = new NetworkCapabilities();
            caps.setLinkDownstreamBandwidthKbps(25000);
            shadowOf(cm).setNetworkCapabilities(n, caps);
        }
        NetworkInfoActivity a = Robolectric.buildActivity(NetworkInfoActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        // More than one network is required, so the indexed "[i] Connected" entries are checked
        // for several indices.
        assertTrue(cm.getAllNetworks().length > 1);
        for (int i = 0; i < cm.getAllNetworks().length; i++) {
            assertTrue(text(root, R.id.new_net).contains("[" + i + "] Connected: "));
        }
        assertTrue(text(root, R.id.netCap).contains("Downlink Bandwidth: 25Mbps"));
        assertTrue(text(root, R.id.netProp).contains("Interface Name: wlan0"));

        // icons and titles are parallel arrays: each info icon must open a dialog headed by the
        // title at the same index.
        int[] icons = {R.id.update_info_img, R.id.update_capability_img, R.id.update_properties_img};
        int[] titles = {R.string.dialog_title_net_connectivity, R.string.dialog_title_net_capability, R.string.dialog_title_link_properties};
        for (int i = 0; i < icons.length; i++) {
            a.findViewById(icons[i]).performClick();
            idle();
            assertEquals(a.getString(titles[i]), text(latestDialog().getWindow().getDecorView(), R.id.dialog_conform_txt_header));
            click(latestDialog(), R.id.dialog_conform_btn_yes);
        }
    }

    @Test
    public void networkInfoListsNetworksWithoutLocationAndSkipsGoneOnes() {
        // Only the network-state permission is granted. The screen must still list the networks
        // without location access.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Adds network 99 with no NetworkInfo. The properties panel must count such networks as
        // null networks rather than list them.
        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(99), null);
        NetworkInfoActivity a = Robolectric.buildActivity(NetworkInfoActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        assertTrue(text(root, R.id.new_net).startsWith("Network 0:"));
        assertTrue(text(root, R.id.netCap).startsWith("Info for " + cm.getAllNetworks().length));
        assertTrue(text(root, R.id.netProp).endsWith(cm.getAllNetworks().length + " null networks\n"));
    }
}
