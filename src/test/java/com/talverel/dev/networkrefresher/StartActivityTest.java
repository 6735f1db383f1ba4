/*
 * Robolectric tests for the start screen. They cover home data read from Wi-Fi, subscriptions and
 * scans, the handling of refused and granted permissions, the Wi-Fi-off dialog, the remove-ads
 * offer and purchase, and the exit dialog. Each test seeds system state through AppTestBase
 * helpers and shadows before building StartActivity, because the screen reads that state during
 * setup.
 */
package com.talverel.dev.networkrefresher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.appizona.yehiahd.fastsave.FastSave;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.util.concurrent.TimeUnit;
import java.util.Collections;

public class StartActivityTest extends AppTestBase {

    private String text(StartActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsWifiSimsAndCountFollowingScans() {
        grantAll();
        connectWifi("HomeNet", -50);
        setScan(scan("A", "01", -40));
        SubscriptionManager sm = (SubscriptionManager) app().getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        shadowOf(sm).setActiveSubscriptionInfos(SubscriptionInfoBuilder.newBuilder().setId(1).setCarrierName("Alpha").buildSubscriptionInfo());
        // Confirms that StartActivity is the launcher entry, then starts it with that same launch
        // intent.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        StartActivity a = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // Advances the main looper 200 ms so that work the screen posts with a delay has run
        // before the texts are read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        // The SSID keeps its surrounding quotes, the form in which WifiInfo reports it.
        assertEquals("\"HomeNet\"", text(a, R.id.start_txt_wifi_name));
        assertEquals("Alpha", text(a, R.id.start_txt_sim_1));
        // Only one subscription is registered, so the second SIM slot shows the not-available
        // text.
        assertEquals("Sim 2 is not available", text(a, R.id.start_txt_sim_2));
        assertEquals("1", text(a, R.id.start_txt_wifi_count));

        setScan(scan("A", "01", -40), scan("B", "02", -60), scan("C", "03", -70));
        // A scan-results broadcast after setup must refresh the count from the new three-network
        // scan.
        app().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        idle();
        assertEquals("3", text(a, R.id.start_txt_wifi_count));
    }

    @Test
    public void permissionsRefusedForGoodOpenSettingsDialog() {
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Answers the screen's own last permission request with every entry denied, so the array
        // lengths match what it asked for.
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        int[] denied = new int[asked.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        a.onRequestPermissionsResult(1, asked, denied);
        idle();

        click(latestDialog(), R.id.dialog_conform_btn_yes);
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent points at this app through a "package:" URI, whose scheme-specific
        // part is the package name.
        assertEquals(a.getPackageName(), settings.getData().getSchemeSpecificPart());
    }

    @Test
    public void grantedPermissionsReadTheDataAgain() {
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        setScan(scan("A", "01", -40), scan("B", "02", -60));
        grantAll();
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so this reports every
        // permission as granted.
        a.onRequestPermissionsResult(1, PermissionClass.permissions(), new int[5]);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("2", text(a, R.id.start_txt_wifi_count));
        // No subscription is registered in this test, so SIM 1 shows the not-available text after
        // the reload.
        assertEquals("Sim 1 is not available", text(a, R.id.start_txt_sim_1));
    }

    @Test
    public void wifiOffListButtonOffersConnectivityPanel() {
        grantAll();
        // Wi-Fi is switched off before the activity is built, so the list button offers to turn it
        // on instead of listing networks.
        wifi().setWifiEnabled(false);
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        a.findViewById(R.id.start_btn_wifi_list).performClick();
        idle();
        assertEquals("Turn On Wifi", ((TextView) latestDialog().findViewById(R.id.dialog_conform_txt_header)).getText().toString());
        click(latestDialog(), R.id.dialog_conform_btn_yes);
        assertEquals(Settings.Panel.ACTION_INTERNET_CONNECTIVITY, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void removeAdsOfferedToPlayInstallsAndStaysUnpaidUntilAPurchaseArrives() throws Exception {
        grantAll();
        // The icon is hidden for a non-play install. The next activity is built after
        // playUser(true), because the check happens during setup.
        assertEquals(View.GONE, Robolectric.buildActivity(StartActivity.class).setup().get().findViewById(R.id.img_ad_free).getVisibility());
        playUser(true);
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        View icon = a.findViewById(R.id.img_ad_free);
        assertEquals(View.VISIBLE, icon.getVisibility());

        icon.performClick();
        idle();
        assertEquals("In-App Purchase", ((TextView) latestDialog().findViewById(R.id.dialog_conform_txt_header)).getText().toString());
        click(latestDialog(), R.id.dialog_conform_btn_yes);
        // Confirming only starts the billing flow. With no purchase delivered, the app stays
        // unpaid and the icon stays visible.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(FireBaseInitializeApp.IsAdPurchased());
        assertEquals(View.VISIBLE, icon.getVisibility());

        // A purchase for the remove-ads product with purchaseState 0, the purchased state in Play
        // Billing JSON.
        Purchase bought = new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"" + a.getPackageName()
                + "\",\"productId\":\"" + EUGeneralHelper.REMOVE_ADS_PRODUCT_ID
                + "\",\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"tok\",\"acknowledged\":true}", "sig");
        // Delivers the purchase straight to the listener. That must save REMOVE_ADS and hide both
        // the icon and the ad layout.
        a.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(bought));
        assertTrue(FastSave.getInstance().getBoolean("REMOVE_ADS", false));
        assertEquals(View.GONE, icon.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ad_layout).getVisibility());
    }

    @Test
    public void backOpensExitDialog() {
        grantAll();
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        a.onBackPressed();
        idle();
        assertNotNull(latestDialog().findViewById(R.id.dialog_exit_txt_header));
        // Cancel must keep the activity running. The second back press must then show the dialog
        // again, and continue finishes the activity.
        click(latestDialog(), R.id.dialog_exit_rel_cancel);
        assertFalse(a.isFinishing());

        a.onBackPressed();
        idle();
        click(latestDialog(), R.id.dialog_exit_rel_continue);
        assertTrue(a.isFinishing());
    }
}
