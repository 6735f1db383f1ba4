/*
 * Drives the home screen: it shows the connected Wi‑Fi name, the number of Wi‑Fi scan results and
 * up to two SIM carrier names, routes taps to other screens, and sells a one-time remove-ads item
 * through Play Billing. onCreate builds the views, starts the billing connection, asks for
 * permissions and reads network data, and a granted permission answer reads that data again. The
 * Wi‑Fi count is set once right after a scan request and again by an inner receiver whenever new
 * scan results arrive. Billing results from the ownership query, the purchase flow and the
 * acknowledgement all end in storing a REMOVE_ADS flag and, for most paths, hiding the ad views.
 * onResume reloads the banner and decides again whether the ad-free icon shows.
 */
package com.talverel.dev.networkrefresher;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.test.espresso.core.internal.deps.guava.collect.ImmutableList;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.appizona.yehiahd.fastsave.FastSave;
import com.talverel.dev.networkrefresher.appads.AdNetworkClass;

import java.util.List;

import rb.exit.nativelibrary.MyExitView;

/**
 * Registered as the billing client's purchase listener in InAppBillingSetup, so every result of a
 * purchase flow launched here arrives in onPurchasesUpdated.
 */
public class StartActivity extends Activity implements PurchasesUpdatedListener {
    // Activity
    public static Activity start_activity;
    /**
     * Built once in InAppBillingSetup and used by every later billing call, so SetView must have
     * run before a purchase or query is attempted.
     */
    private BillingClient mBillingClient;

    // Components
    ImageView img_ad_free;
    /**
     * Filled by GetWiFiData and by the receiver; the SIM labels are set either directly or through
     * the delayed runnable.
     */
    TextView txt_wifi_name, txt_wifi_count, txt_sim1_no, txt_sim2_no;
    Button btn_wifi_list;
    RelativeLayout rel_network_tools, rel_settings;

    // Animations
    Animation push_animation;

    WifiManager wifi_manager;
    /**
     * Holds the receiver currently registered for scan results; GetWiFiData replaces it and
     * onDestroy unregisters it.
     */
    WifiReceiver wifiListReceiver;
    WifiInfo wInfo;
    SubscriptionManager subscriptionManager;
    /**
     * Has at least two slots so the indexes 0 and 1 read by the delayed runnable exist even with
     * one subscription; stays null when no subscriptions are reported.
     */
    String[] mCarrierNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetView();
    }

    private void SetView() {
        // Initializing Activity
        setContentView(R.layout.activity_start);
        // Kept in a static field so the exit dialog helpers receive this instance; each new
        // creation of the activity replaces it.
        start_activity = StartActivity.this;

        // Initialised with this activity before onBackPressed can open its exit screen.
        MyExitView.init(StartActivity.this);

        // Animations and Findviews
        push_animation = AnimationUtils.loadAnimation(StartActivity.this, R.anim.view_push);
        img_ad_free = findViewById(R.id.img_ad_free);

        // Started before the views are looked up; the connection completes asynchronously, so
        // owned purchases are queried from its callback, not here.
        InAppBillingSetup();

        // Finding Components By Id's
        txt_wifi_name = findViewById(R.id.start_txt_wifi_name);
        txt_wifi_count = findViewById(R.id.start_txt_wifi_count);
        txt_sim1_no = findViewById(R.id.start_txt_sim_1);
        txt_sim2_no = findViewById(R.id.start_txt_sim_2);
        btn_wifi_list = findViewById(R.id.start_btn_wifi_list);
        rel_network_tools = findViewById(R.id.start_rel_network_tools);
        rel_settings = findViewById(R.id.start_rel_settings);

        // Setting Click Listeners
        btn_wifi_list.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // If the service is null the tap does nothing.
                WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

                if (wifi != null) {
                    if (!wifi.isWifiEnabled()) {
                        // With Wi‑Fi off, the prompt replaces the list, and the user has to tap
                        // again after turning it on.
                        WifiTurnOnDialog(StartActivity.this, wifi);
                    } else {
                        WiFiListScreen();
                    }
                }
            }
        });

        rel_network_tools.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NetworkToolsScreen();
            }
        });

        rel_settings.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SettingsScreen();
            }
        });

        img_ad_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConformPurchaseDialog();
            }
        });

        // The static permission checks below are called only after PermissionClass has been
        // constructed with this activity.
        new PermissionClass(this);
        if (!PermissionClass.HasPermission()) PermissionClass.RequestPermissions();
        // Runs at once whatever the permission state; onRequestPermissionsResult runs it again if
        // access is granted afterwards.
        GetWiFiData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted: network data is read again. Denied with no rationale to show, which is the case
        // after the user chose not to be asked again: a dialog that leads to the settings is
        // shown.
        if (PermissionClass.HasPermission()) GetWiFiData();
        else if (!PermissionClass.checkRequestPermissionRationale()) PermissionClass.openSettingDialog();
    }

    //Turn on the wifi functionality
    public void WifiTurnOnDialog(Context mContext, WifiManager wifiManager) {
        // Reuses the dialog_rate layout; the header, message and both button labels are
        // overwritten so the same layout serves this prompt.
        final Dialog conform_dialog = new Dialog(mContext, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_rate);

        Button btnYes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button btnNo = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        TextView txtHeader = conform_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView txtMessage = conform_dialog.findViewById(R.id.dialog_conform_txt_message);

        txtHeader.setText("Turn On Wifi");
        txtMessage.setText("Please Turn on wifi to use all features of this app.");
        btnYes.setText("Yes");
        btnNo.setText("No");

        btnYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // From Android 10 an ordinary app can no longer switch Wi‑Fi on itself, so the
                // connectivity panel is opened for the user to do it; older versions enable it
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Intent panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                    // NEW_TASK lets the panel start even when mContext is not an activity.
                    panelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(panelIntent);
                } else {
                    wifiManager.setWifiEnabled(true);
                }
                conform_dialog.dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }

    //Open WifiList Activity
    private void WiFiListScreen() {
        EUGeneralHelper.is_show_interstitial_ad = true;
        Intent i = new Intent(this, WifiListActivity.class);
        startActivity(i);
    }

    //Open Network Tools Activity
    private void NetworkToolsScreen() {
        EUGeneralHelper.is_show_interstitial_ad = true;
        Intent i = new Intent(this, NetworkToolsActivity.class);
        startActivity(i);
    }

    //Open Info Activity
    private void SettingsScreen() {
        // Unlike the Wi‑Fi list and network tools screens, no interstitial flag is set before
        // opening this one.
        Intent i = new Intent(this, InfoActivity.class);
        startActivity(i);
    }

    public void GetWiFiData() {
        try {
            // A call after the permission answer replaces the earlier registration, and onDestroy
            // removes the last one.
            if (wifiListReceiver != null) unregisterReceiver(wifiListReceiver);
            wifiListReceiver = new WifiReceiver();
            // Registered before startScan so the broadcast from this very scan is caught.
            registerReceiver(wifiListReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));

            wifi_manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // startScan only requests a scan; the results arrive later through the receiver, so
            // the count read further down comes from the previous cached scan.
            wifi_manager.startScan();
            wInfo = wifi_manager.getConnectionInfo();
            // The returned name may be wrapped in quotes, or be a placeholder when location access
            // is missing; only null falls back to N/A.
            String ssid = wInfo.getSSID();

            if (ssid != null)
                txt_wifi_name.setText(ssid);
            else
                txt_wifi_name.setText("N/A");

            subscriptionManager = (SubscriptionManager) getSystemService(TELEPHONY_SUBSCRIPTION_SERVICE);
            // Without READ_PHONE_STATE the method returns here, which skips the SIM labels, the
            // delayed update and the Wi‑Fi count below.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
                return;

            // Lists only active subscriptions; a null or empty list, as with no SIM inserted,
            // takes the else branch.
            List<SubscriptionInfo> subsInfoList = subscriptionManager.getActiveSubscriptionInfoList();
            if (subsInfoList != null && subsInfoList.size() > 0) {

                int subscriptionCount = subsInfoList.size();
                // Example: one subscription gives length 2, index 0 holds its carrier and index 1
                // stays null, later shown as "Sim 2 is not available"; three subscriptions store
                // all three names but only two are shown.
                mCarrierNames = new String[Math.max(2, subsInfoList.size())];

                for (int i = 0; i < subscriptionCount; i++) {
                    SubscriptionInfo subscriptionInfo = subsInfoList.get(i);
                    mCarrierNames[i] = String.valueOf(subscriptionInfo.getCarrierName());
                }
            } else {
                // The labels are set at once because mCarrierNames is not assigned in this branch;
                // on a repeated call the array from the earlier call is still there and the
                // runnable overwrites these texts with its names.
                txt_sim1_no.setText("Sim 1 is not available");
                txt_sim2_no.setText("Sim 2 is not available");
            }

            // The catch keeps an empty (null) mCarrierNames from crashing the main thread; the
            // affected label then keeps whatever text it already had.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Runs 100 ms later on the main thread and reads the field as it is then,
                        // so an array replaced by a later GetWiFiData call is what gets shown.
                        if(mCarrierNames[0] != null){
                            txt_sim1_no.setText(mCarrierNames[0]);
                        } else {
                            txt_sim1_no.setText("Sim 1 is not available");
                        }

                        if(mCarrierNames[1] != null){
                            txt_sim2_no.setText(mCarrierNames[1]);
                        } else {
                            txt_sim2_no.setText("Sim 2 is not available");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }, 100);

            // These are cached results from before the scan just requested; the receiver
            // overwrites this count when that scan completes.
            List<ScanResult> results = wifi_manager.getScanResults();
            txt_wifi_count.setText(String.valueOf(results.size()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void InAppBillingSetup() {
        // With pending purchases enabled, a purchase still awaiting payment reaches
        // onPurchasesUpdated in the PENDING state, and handlePurchase leaves it alone.
        PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build();

        mBillingClient = BillingClient.newBuilder(StartActivity.this)
                .enablePendingPurchases(pendingPurchasesParams)
                .setListener(this)
                .build();

        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Purchases are queried once the connection is set up.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    private void ConformPurchaseDialog() {
        // Same reused layout as the Wi‑Fi prompt, here filled with purchase texts.
        final Dialog conform_dialog = new Dialog(StartActivity.this, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_rate);

        Button btnYes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button btnNo = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        TextView txtHeader = conform_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView txtMessage = conform_dialog.findViewById(R.id.dialog_conform_txt_message);

        txtHeader.setText("In-App Purchase");
        txtMessage.setText("With purchasing this item all ads from application will be removed.");
        btnYes.setText("Purchase");
        btnNo.setText("Cancel");

        btnYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // An exception thrown while building the query is logged and the dialog still
                    // closes; the query itself continues asynchronously.
                    InAppPurchase();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                conform_dialog.dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }

    private void InAppPurchase() {
        // Asks Play for the details of the single remove-ads product, then starts the purchase
        // flow from the callback.
        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        mBillingClient.queryProductDetailsAsync(queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    public void onProductDetailsResponse(BillingResult billingResult,
                                                         List<ProductDetails> productDetailsList) {
                        // Only an entry whose id matches the remove-ads id starts the flow, and
                        // the outcome is delivered to onPurchasesUpdated, not here.
                        for (ProductDetails productDetails : productDetailsList) {
                            String productId = productDetails.getProductId();
                            if (EUGeneralHelper.REMOVE_ADS_PRODUCT_ID.equals(productId)) {
                                ImmutableList productDetailsParamsList =
                                        ImmutableList.of(
                                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                                        .setProductDetails(productDetails)
                                                        .build()
                                        );

                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                        .setProductDetailsParamsList(productDetailsParamsList)
                                        .build();

                                // The activity is passed so the Play purchase sheet is shown over
                                // this screen.
                                BillingResult launchResult = mBillingClient.launchBillingFlow(StartActivity.this, billingFlowParams);
                                int responseCode = launchResult.getResponseCode();
                            }
                        }
                    }
                }
        );
    }

    private void queryPurchases() {
        // Restores ownership on each start: any owned in-app purchase that contains the remove-ads
        // id sets the stored flag.
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();

        mBillingClient.queryPurchasesAsync(
                queryPurchasesParams,
                new PurchasesResponseListener() {
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                        if (list == null) {
                            return;
                        } else if (!list.isEmpty()) {
                            // Process the result (!list.isEmpty())
                            for (Purchase purchase : list) {
                                if (purchase.getProducts().contains(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID)) {
                                    // Only the flag is stored; this path does not call HideViews,
                                    // so the visible ad views stay as they are until other code
                                    // reads the flag.
                                    FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                                }
                            }
                        }
                        return;
                    }
                }
        );
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        // A successful flow passes each purchase to handlePurchase, a cancel changes nothing, and
        // an already-owned response grants the flag and hides the ads at once, since the item was
        // bought before.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
            HideViews();
        }
    }

    private void handlePurchase(Purchase purchase) {

        // Only PURCHASED counts; PENDING and other states leave the flag and views untouched until
        // a later update.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
                public void onAcknowledgePurchaseResponse(BillingResult result) {
                    Log.e("result", result.getResponseCode() + "::" + result.getDebugMessage());
                    // Any result other than OK leaves the flag and views unchanged.
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                        HideViews();
                    }
                }
            };

            // A new purchase is acknowledged first and the flag is set only once Play reports OK;
            // an already acknowledged purchase is granted immediately if it holds the remove-ads
            // id.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            } else if (purchase.getProducts().contains(EUGeneralHelper.REMOVE_ADS_PRODUCT_ID)) {
                FastSave.getInstance().saveBoolean("REMOVE_ADS", true);
                HideViews();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in GetWiFiData so the receiver does not outlive the
        // activity.
        unregisterReceiver(wifiListReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the screen, so the banner and the ad-free icon follow the
        // current purchase and network state.
        AdMobConsent();
    }

    //Called on application resume
    private void AdMobConsent() {
        EUGeneralHelper.is_ad_closed = true;
        LoadBannerRectangleAd();
        ShowHideAdFreeIcon();
    }

    //Show and Hide in app purchase icon
    private void ShowHideAdFreeIcon() {
        // The icon shows only when the device is online, the user is a Google Play user and the
        // ads are not yet bought; every other combination hides it.
        if (EUGeneralClass.isOnline(StartActivity.this)) {
            if (FireBaseInitializeApp.IsGooglePlayUser()) {
                if (!FireBaseInitializeApp.IsAdPurchased()) {
                    img_ad_free.setVisibility(View.VISIBLE);
                } else {
                    img_ad_free.setVisibility(View.GONE);
                }
            } else {
                img_ad_free.setVisibility(View.GONE);
            }
        } else {
            img_ad_free.setVisibility(View.GONE);
        }
    }

    //Rectangle sized banner(Ad mob banner)
    private void LoadBannerRectangleAd() {
        RelativeLayout ad_layout = findViewById(R.id.ad_layout);
        AdNetworkClass.ShowBannerRectangleAd(StartActivity.this, ad_layout);
    }

    //This function hides the ad view
    private void HideViews() {
        // Hides both the ad container and the purchase icon together, after a purchase has been
        // granted.
        RelativeLayout ad_layout = findViewById(R.id.ad_layout);
        AdNetworkClass.HideAdLayout(ad_layout);
        img_ad_free = findViewById(R.id.img_ad_free);
        img_ad_free.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The MyExitView screen is used only for online Google Play users without the purchase;
        // every other case falls back to the general exit dialog.
        boolean is_ad_purchased = FireBaseInitializeApp.IsAdPurchased();
        if (!is_ad_purchased) {
            if (EUGeneralClass.isOnline(StartActivity.this)) {
                boolean is_google_play = FireBaseInitializeApp.IsGooglePlayUser();
                if (is_google_play) {
                    String ad_id = EUGeneralHelper.ad_mob_banner_rectangle_ad_id;
                    // is_ad_purchased is always false at this point, because this branch runs only
                    // when the purchase check returned false.
                    MyExitView.OpenExitScreen(is_ad_purchased, is_google_play, ad_id);
                } else {
                    EUGeneralClass.ExitDialog(StartActivity.this, start_activity);
                }
            } else {
                EUGeneralClass.ExitDialog(StartActivity.this, start_activity);
            }
        } else {
            EUGeneralClass.ExitDialog(StartActivity.this, start_activity);
        }
    }

    /**
     * An inner class, so it can reach wifi_manager and the count label of the enclosing activity.
     */
    class WifiReceiver extends BroadcastReceiver {

        // Called when new wifi scan results are available
        public void onReceive(Context c, Intent intent) {
            // The filter already limits deliveries to scan results; the action check keeps any
            // other intent from updating the count.
            if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {

                // wifi_manager is assigned in GetWiFiData right after registration on the same
                // thread, so it is set before a broadcast can be handled on the main thread.
                List<ScanResult> results = wifi_manager.getScanResults();
                txt_wifi_count.setText(String.valueOf(results.size()));
            }
        }
    }
}
