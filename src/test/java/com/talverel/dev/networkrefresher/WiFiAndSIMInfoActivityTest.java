/*
 * Drives WiFiAndSIMInfoActivity under Robolectric with shadowed Wi-Fi, subscription and telephony
 * services, then checks the text its Wi-Fi, SIM 1 and SIM 2 layouts show. The single test fills
 * the shadows, builds the activity and reads its view binding, switches to the SIM 1 tab, and
 * finally revokes the phone-state permission and builds a second activity. The telephony shadow
 * field is shared by the test and the @After hook. Every service value must be set before
 * buildActivity(...).setup(), because the assertions follow it directly.
 */
package com.talverel.dev.networkrefresher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;

import com.talverel.dev.networkrefresher.databinding.LayoutSim1DetailsBinding;
import com.talverel.dev.networkrefresher.databinding.LayoutWifiDetailsBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WiFiAndSIMInfoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the application's TelephonyManager; the test sets SIM values and the permission
     * through it, and registers the same manager for subscription 1.
     */
    private final ShadowTelephonyManager telephony = shadowOf(app.getSystemService(TelephonyManager.class));

    @After
    public void restorePermission() {
        // Grants the permission back after each test, undoing the revocation at the end of the
        // test below.
        telephony.setReadPhoneStatePermission(true);
    }

    private static String text(View view) {
        // Casts without a check, so a binding field that is not a TextView throws
        // ClassCastException.
        return ((android.widget.TextView) view).getText().toString();
    }

    @Test
    public void showsConnectionAndSimValuesAndMissingSim() throws Exception {
        WifiManager wifiManager = app.getSystemService(WifiManager.class);
        wifiManager.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(info).setRssi(-55);
        shadowOf(info).setLinkSpeed(72);
        shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[]{10, 0, 0, 7}));
        shadowOf(wifiManager).setConnectionInfo(info);
        // The scan result carries the connected BSSID with WPA2-PSK capabilities; the test expects
        // these to show as "Secured".
        ScanResult scan = new ScanResult();
        scan.BSSID = "aa:bb:cc:dd:ee:ff";
        scan.capabilities = "[WPA2-PSK-CCMP][ESS]";
        shadowOf(wifiManager).setScanResults(Collections.singletonList(scan));

        // Slot 0 is ready and slot 1 absent, so SIM 2 is expected to read "SIM 2 not ready" with
        // its IMEI "Not available".
        telephony.setSimState(0, TelephonyManager.SIM_STATE_READY);
        telephony.setSimState(1, TelephonyManager.SIM_STATE_ABSENT);
        // One active subscription, id 1 in slot 0, stands for SIM 1.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo());
        // Subscription 1 maps to this same manager, so values set on its shadow answer for that
        // subscription.
        telephony.setTelephonyManagerForSubscriptionId(1, app.getSystemService(TelephonyManager.class));
        telephony.setSimOperatorName("TestCarrier");
        // Given in lower case; the SIM 1 country field is expected as "DE".
        telephony.setSimCountryIso("de");
        telephony.setImei(0, "356938035643809");
        telephony.setSimSerialNumber("8949001122334455");
        // LTE is expected to show as "4G".
        telephony.setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        telephony.setSimOperator("26201");

        WiFiAndSIMInfoActivity activity = Robolectric.buildActivity(WiFiAndSIMInfoActivity.class).setup().get();
        LayoutWifiDetailsBinding wifi = activity.binding.statisticsWifiLayout;
        assertEquals("HomeNet", text(wifi.wifiDetailTxtName));
        assertEquals("aa:bb:cc:dd:ee:ff", text(wifi.wifiDetailTxtBssid));
        assertEquals("10.0.0.7", text(wifi.wifiDetailTxtIpAddress));
        assertEquals("72 Mbps", text(wifi.wifiDetailTxtLinkSpeed));
        assertEquals("-55 dBm", text(wifi.wifiDetailTxtRssi));
        assertEquals("Secured", text(wifi.wifiDetailTxtIssecure));
        // Only checked to differ from NOT_AVAILABLE, so any level derived from -55 dBm passes.
        assertNotEquals(WiFiAndSIMInfoActivity.NOT_AVAILABLE, text(wifi.wifiDetailTxtStrength));

        LayoutSim1DetailsBinding sim1 = activity.binding.statisticsSim1Layout;
        assertEquals("TestCarrier", text(sim1.sim1detailTxtOperatorName));
        assertEquals("DE", text(sim1.sim1detailTxtCountry));
        assertEquals("356938035643809", text(sim1.sim1detailTxtImei));
        assertEquals("8949001122334455", text(sim1.sim1detailTxtSerialNo));
        // Roaming is never set, so the expected "No" rests on the shadow's default.
        assertEquals("No", text(sim1.sim1detailTxtDataRoaming));
        assertEquals("4G", text(sim1.sim1detailTxtNetworkType));
        assertEquals("26201", text(sim1.sim1detailTxtNetworkOperatorCode));
        assertEquals("SIM 2 not ready", text(activity.binding.statisticsSim2Layout.sim2detailTxtOperatorName));
        assertEquals("Not available", text(activity.binding.statisticsSim2Layout.sim2detailTxtImei));

        // the SIM 1 tab shows its details alone
        activity.binding.statisticsRelSim1Button.performClick();
        assertEquals(View.VISIBLE, activity.binding.statisticsRelSim1Main.getVisibility());
        assertEquals(View.GONE, activity.binding.statisticsRelWifiMain.getVisibility());

        // values the system refuses read "Not available", the others stay
        telephony.setReadPhoneStatePermission(false);
        // A fresh activity is built after the revocation, so it reads the services without the
        // permission.
        sim1 = Robolectric.buildActivity(WiFiAndSIMInfoActivity.class).setup().get().binding.statisticsSim1Layout;
        assertEquals("Not available", text(sim1.sim1detailTxtImei));
        assertEquals("TestCarrier", text(sim1.sim1detailTxtOperatorName));
    }
}
