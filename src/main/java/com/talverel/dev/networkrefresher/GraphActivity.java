/*
 * Shows the signal strength of up to two SIM cards and of the current Wi-Fi connection, in dBm, on
 * gauges and speedometer views. onCreate reads SIM readiness and carrier names, builds the three
 * speedometers, takes one cell reading with getdbm() and then repeats it every 10 seconds through
 * a Handler task that reposts itself until onDestroy cancels it. Wi-Fi readings take a separate
 * path: onCreate requests a scan, and each scan-results broadcast calls update(), but only while
 * the receiver is registered between onResume and onPause. Both paths write into views and into
 * gauge fields set up in onCreate, so those fields must exist before either path runs.
 */
package com.talverel.dev.networkrefresher;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.github.anastr.speedviewlib.SpeedView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.util.List;

public class GraphActivity extends Activity {

    TextView txt_sim1, txt_sim2,txt_wifi,txt_sim1_type,txt_sim2_type,txt_wifitype;

    Activity graph_activity = null;
    /**
     * Set once in onCreate and never refreshed, so a SIM inserted or removed later goes unnoticed
     * until the activity is created again. getdbm() reads isSIM1Ready on every run to choose its
     * first slot.
     */
    boolean isDualSIM, isSIM1Ready, isSIM2Ready;
    /**
     * The carrier names start empty, so a SIM without a name still gets a label such as " (4G)".
     * They are filled once in onCreate and read by every getdbm() run.
     */
    String sim1 = "",sim2 = "",sim_mcc1,sim_mcc2;
    ShimmerTextView sview;
    SpeedView speed;
    RelativeLayout rel_one,rel_two,rel_three,rel_ad_layout;
    /**
     * Each speedometer draws dBm + 100 on a 0 to 130 scale. The setUp methods assign these fields,
     * so onCreate must call them before getdbm() and before its own visibility checks use them.
     */
    private SpeedometerGauge speedometer,speedometer_sim2,speedometer_wifi;
    private WifiManager mWifiManager;
    private WifiScanReceiver mWifiReceiver;
    /**
     * Created on the main thread in onCreate, so the periodic getdbm() calls also run there and
     * can update views directly.
     */
    private Handler mHandler;
    AdView admob_banner_view;
    AdRequest banner_adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);

        graph_activity = this;

        sview = (ShimmerTextView) findViewById(R.id.shimmer_tv);

        Shimmer shimmer = new Shimmer();
        shimmer.setDuration(1500);
        shimmer.start(sview);

        txt_sim1 = findViewById(R.id.txt_sim1);
        txt_sim2 = findViewById(R.id.txt_sim2);
        txt_wifi = findViewById(R.id.txt_wifi);
        txt_sim1_type = findViewById(R.id.txt_sim1_type);
        txt_sim2_type = findViewById(R.id.txt_sim2_type);
        txt_wifitype = findViewById(R.id.txt_wifi_type);
        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
        isDualSIM = telephonyInfo.isDualSIM();
        isSIM1Ready = telephonyInfo.isSIM1Ready();
        isSIM2Ready = telephonyInfo.isSIM2Ready();

        // getActiveSubscriptionInfoList needs API 22, which is why the version is checked. On
        // older versions the carrier names stay empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            SubscriptionManager subscriptionManager = SubscriptionManager.from(getApplicationContext());
            final List<SubscriptionInfo> subInfoList = subscriptionManager.getActiveSubscriptionInfoList();

            // A null list or any other exception ends the loop quietly and leaves the labels as
            // they were. A carrier label never set stays empty.
            try {
                // The list size decides the mapping. With two subscriptions, index 0 names SIM1
                // and index 1 names SIM2. With one, it names SIM1. With three or more, neither
                // branch matches and both names stay empty.
                for (int i = 0; i < subInfoList.size(); i++) {
                    if (subInfoList.size() == 2) {
                        SubscriptionInfo subscriptionInfo = subInfoList.get(i);
                        if (i == 0) {
                            sim_mcc1 = String.valueOf(subscriptionInfo.getMcc());
                            sim1 = subscriptionInfo.getCarrierName().toString();

                        } else if (i == 1) {
                            sim_mcc2 = String.valueOf(subscriptionInfo.getMcc());
                            sim2 = subscriptionInfo.getCarrierName().toString();
                        }
                        Log.e("cellsignal323", subscriptionInfo.getMcc()+"");

                    } else if (subInfoList.size() == 1) {
                        SubscriptionInfo subscriptionInfo = subInfoList.get(i);
                        sim_mcc1 = String.valueOf(subscriptionInfo.getMcc());
                        sim1 = subscriptionInfo.getCarrierName().toString();
                    }
                }
            }catch (Exception e){

            }
        }else {

            sim1 = "";
            sim2 = "";
        }

        speed = (SpeedView) findViewById(R.id.speedView);
        speed.setStartEndDegree(30,180);
        // These calls must come before getdbm(), which reads the speedometer fields. A null field
        // would throw inside its try and silently drop that reading.
        setUpSim1Speedometer();
        setUpSim2Speedometer();
        setUpWifiSpeedometer();

        // Takes an immediate reading, so the gauges are filled without waiting for the first
        // 10-second refresh.
        getdbm();

        mHandler = new Handler();
        int delay = 10000; // first refresh after 10 sec.

        // refresh the cell signal every 10 sec.
        mHandler.postDelayed(new Runnable() {
            public void run() {
               getdbm();
                // Each run schedules the next one. getdbm() catches its own exceptions, so a
                // failed reading does not break the chain; onDestroy ends it.
                mHandler.postDelayed(this, 10000);
            }
        }, delay);




        mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // The receiver is only created here. It starts receiving once onResume registers it, so
        // the results of the scan requested below reach update() only after the activity resumes.
        mWifiReceiver = new WifiScanReceiver();

        // startScan() only requests a scan, and its boolean result is ignored. The readings arrive
        // later as a scan-results broadcast handled by WifiScanReceiver.
        mWifiManager.startScan();

        rel_one = (RelativeLayout) findViewById(R.id.rel_one);
        rel_two = (RelativeLayout) findViewById(R.id.rel_two);
        rel_three = (RelativeLayout) findViewById(R.id.rel_three);


        // The speedometer is hidden in both branches. Only a SIM that is not ready also gets its
        // label text set and its whole row hidden.
        if (isSIM1Ready) {

            speedometer.setVisibility(View.GONE);
        } else {
            speedometer.setVisibility(View.GONE);
            txt_sim1.setText("Sim1 not available");
            rel_one.setVisibility(View.GONE);
        }

        if (isSIM2Ready) {

            speedometer_sim2.setVisibility(View.GONE);

        } else {
            speedometer_sim2.setVisibility(View.GONE);
            txt_sim2.setText("Sim2 not available");
            rel_two.setVisibility(View.GONE);
        }


    }

    /**
     * Builds the SIM1 speedometer on an offset scale: the drawn value is dBm + 100, from 0 to 130,
     * with a major tick every 10 units. The colour bands map back to dBm as red 0–30 for -100 to
     * -70, yellow 30–70 for -70 to -30 and green 70–110 for -30 to +10. The 110–130 part has no
     * band.
     */
    public void setUpSim1Speedometer() {
        speedometer = (SpeedometerGauge) findViewById(R.id.speedometer);
        // Add label converter
        speedometer.setLabelConverter(new SpeedometerGauge.LabelConverter() {
            @Override
            public String getLabelFor(double progress, double maxProgress) {

                // Undoes the +100 offset for tick labels: a tick at 40 is rounded to 40 and shown
                // as "-60", and the tick at 0 is shown as "-100".
                return String.valueOf((int) Math.round(progress)-100);
            }
        });

        // configure value range and ticks
        speedometer.setMaxSpeed(130);
        speedometer.setMajorTickStep(10);
        speedometer.setMinorTicks(5);

        // Configure value range colors
        speedometer.setLayerType(View.LAYER_TYPE_NONE, null);
        speedometer.addColoredRange(0, 30, Color.RED);
        speedometer.addColoredRange(30, 70, Color.YELLOW);
        speedometer.addColoredRange(70, 110, Color.GREEN);

        speedometer.setLabelTextSize(20);
        // Starting at 0 shows -100 dBm until the first reading arrives.
        speedometer.setSpeed(0);



    }

    /**
     * Applies the same scale, offset and colour bands as the SIM1 speedometer to the view used for
     * the second SIM.
     */
    public void setUpSim2Speedometer() {
        speedometer_sim2 = (SpeedometerGauge) findViewById(R.id.speedometer1);
        // Add label converter
        speedometer_sim2.setLabelConverter(new SpeedometerGauge.LabelConverter() {
            @Override
            public String getLabelFor(double progress, double maxProgress) {
                return String.valueOf((int) Math.round(progress)-100);
            }
        });

        // configure value range and ticks
        speedometer_sim2.setMaxSpeed(130);
        speedometer_sim2.setMajorTickStep(10);
        speedometer_sim2.setMinorTicks(5);

        // Configure value range colors
        speedometer_sim2.setLayerType(View.LAYER_TYPE_NONE, null);
        speedometer_sim2.addColoredRange(0, 30, Color.RED);
        speedometer_sim2.addColoredRange(30, 70, Color.YELLOW);
        speedometer_sim2.addColoredRange(70, 110, Color.GREEN);

        speedometer_sim2.setLabelTextSize(20);
        speedometer_sim2.setSpeed(0);
    }

    /**
     * Applies the same scale, offset and colour bands to the Wi-Fi speedometer, which update()
     * feeds with rssi + 100.
     */
    public void setUpWifiSpeedometer(){
        speedometer_wifi = (SpeedometerGauge) findViewById(R.id.speedometer2);
        // Add label converter
        speedometer_wifi.setLabelConverter(new SpeedometerGauge.LabelConverter() {
            @Override
            public String getLabelFor(double progress, double maxProgress) {
                return String.valueOf((int) Math.round(progress)-100);
            }
        });

        // configure value range and ticks
        speedometer_wifi.setMaxSpeed(130);
        speedometer_wifi.setMajorTickStep(10);
        speedometer_wifi.setMinorTicks(5);

        // Configure value range colors
        speedometer_wifi.setLayerType(View.LAYER_TYPE_NONE, null);
        speedometer_wifi.addColoredRange(0, 30, Color.RED);
        speedometer_wifi.addColoredRange(30, 70, Color.YELLOW);
        speedometer_wifi.addColoredRange(70, 110, Color.GREEN);

        speedometer_wifi.setLabelTextSize(20);
        speedometer_wifi.setSpeed(0);
    }

    /**
     * Serving cells are split between SIM1 and SIM2 by the counter simSlot, which restarts on every
     * call: the first one is SIM1's, or SIM2's when SIM1 is not ready. Neighbour cells are skipped.
     */
    public void getdbm() {
        try {
            // With neither SIM ready the counter still starts at 1, so the first serving cell is
            // drawn in SIM2's views.
            int simSlot = isSIM1Ready ? 0 : 1;
            final TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            // getAllCellInfo() can return null; that lands in the catch at the end and ends this
            // round. Cell types without a gauge here are skipped.
            for (final CellInfo info : tm.getAllCellInfo()) {
                if (!info.isRegistered()) {
                    continue;
                }
                // Picking the views and carrier name by slot up front lets the GSM and CDMA
                // branches share one body. The LTE branch picks them by slot itself.
                SpeedometerGauge meter = simSlot == 0 ? speedometer : speedometer_sim2;
                TextView txt_type = simSlot == 0 ? txt_sim1_type : txt_sim2_type;
                String sim = simSlot == 0 ? sim1 : sim2;
                if (info instanceof CellInfoGsm) {
                    final CellSignalStrengthGsm gsm = ((CellInfoGsm) info).getCellSignalStrength();
                          Log.e("cellsignal1", gsm.getDbm()+"");
                          Log.e("graphsim2data", gsm.getDbm() + "");

                    // Example: -85 dBm gives 15, which falls in the red 0–30 band, and the unit
                    // text reads "-85dbm".
                    meter.setSpeed(gsm.getDbm() + 100,5000,0);
                    meter.invalidate();
                    // Html.fromHtml returns a Spanned, and appending "" turns it back into a
                    // String for setUnitsText.
                    meter.setUnitsText(Html.fromHtml(gsm.getDbm() + "dbm") + "");
                    txt_type.setText(sim + " (2G)");

                    // The gauge is also picked by slot. It shows the raw dBm on a -120 to -10
                    // range, with the carrier name above and the number below.
                    Gauge gauge =  findViewById(simSlot == 0 ? R.id.gauge_sim1 : R.id.gauge_sim2);
                    gauge.setMinValue(-120f);
                    gauge.setMaxValue(-10f);
                    gauge.setTotalNicks(120);
                    gauge.setValuePerNick(1f);
                    gauge.setValue(gsm.getDbm());
                    gauge.setUpperText(sim);
                    gauge.setLowerText(""+gsm.getDbm());
                    // The slot is fixed at 1 after any serving cell. With three registered cells,
                    // such as GSM, LTE, GSM, the first fills SIM1, the second fills SIM2, and the
                    // third overwrites SIM2 in the same run.
                    simSlot = 1;

                } else if (info instanceof CellInfoCdma) {
                    final CellSignalStrengthCdma cdma = ((CellInfoCdma) info).getCellSignalStrength();
                     Log.e("cellsignal2", cdma.getDbm()+"");


                    meter.setSpeed(cdma.getDbm() + 100,5000,0);
                    meter.invalidate();
                    meter.setUnitsText(Html.fromHtml(cdma.getDbm() + "dbm") + "");
                    txt_type.setText(sim+ " (3G)");

                    Gauge gauge =  findViewById(simSlot == 0 ? R.id.gauge_sim1 : R.id.gauge_sim2);
                    gauge.setMinValue(-120f);
                    gauge.setMaxValue(-10f);
                    gauge.setTotalNicks(120);
                    gauge.setValuePerNick(1f);
                    gauge.setValue(cdma.getDbm());
                    gauge.setUpperText(sim);
                    gauge.setLowerText(""+cdma.getDbm());
                    simSlot = 1;

                } else if (info instanceof CellInfoLte) {
                    final CellSignalStrengthLte lte = ((CellInfoLte) info).getCellSignalStrength();
                    Log.e("cellsignal34567", ((CellInfoLte) info).getCellIdentity().getMcc()+"");

                    // Here the slot moves from 0 to 1 by increment and is left at 1 when it is
                    // already 1, which ends in the same state as the other branches.
                    if (simSlot == 0) {
                        Log.e("simdbm1", lte.getDbm() + "");
                        speedometer.setSpeed(lte.getDbm() + 100,5000,0);
                        speedometer.invalidate();
                        speedometer.setUnitsText(Html.fromHtml(lte.getDbm() + "dbm") + "");
                        txt_sim1_type.setText(sim1 + " (4G)");
                        simSlot++;

                        Gauge gauge =  findViewById(R.id.gauge_sim1);
                        gauge.setMinValue(-120f);
                        gauge.setMaxValue(-10f);
                        gauge.setTotalNicks(120);
                        gauge.setValuePerNick(1f);
                        gauge.setValue(lte.getDbm());
                        gauge.setUpperText(sim1);
                        gauge.setLowerText(""+lte.getDbm());
                    } else if (simSlot == 1) {

                        Log.e("simdbm2", lte.getDbm() + "");
                        speedometer_sim2.setSpeed(lte.getDbm() + 100,5000,0);
                        speedometer_sim2.invalidate();
                        speedometer_sim2.setUnitsText(Html.fromHtml(lte.getDbm() + "dbm") + "");
                        txt_sim2_type.setText(sim2 + " (4G)");


                        Gauge gauge =  findViewById(R.id.gauge_sim2);
                        gauge.setMinValue(-120f);
                        gauge.setMaxValue(-10f);
                        gauge.setTotalNicks(120);
                        gauge.setValuePerNick(1f);
                        gauge.setValue(lte.getDbm());
                        gauge.setUpperText(sim2);
                        gauge.setLowerText(""+lte.getDbm());

                    }

                } else {
                    // Other serving cells, such as WCDMA or NR, have no gauge here. They still take
                    // their SIM's place, so the next serving cell goes to SIM2.
                    simSlot = 1;
                }

            }
        } catch (Exception e) {
            // Passing the throwable to Log.e puts its stack trace in logcat.
            Log.e("error", "Unable to obtain cell signal information", e);
        }

    }

    /**
     * Reads the current connection on each scan-results broadcast. With Wi-Fi on but not
     * associated, it stops early. Otherwise it draws the clamped RSSI on the Wi-Fi gauge and
     * speedometer, and then, if Wi-Fi is off, hides the Wi-Fi row and sets its message.
     */
    private void update() {

        final WifiInfo wifiInfo = mWifiManager.getConnectionInfo();

        // getSSID() returns the name as the platform reports it, wrapped in double quotes when it
        // decodes as UTF-8, and that text goes straight into the labels.
        String name = wifiInfo.getSSID();
        // A null BSSID means there is no current association. While Wi-Fi is on the method then
        // returns at the check below, so nothing after it runs.
        if(wifiInfo.getBSSID() == null){
            // This placeholder is shown only with Wi-Fi off, since the Wi-Fi-on case returns
            // before the name is used.
            name = "EXAMPLE";
        }
        // Clamping keeps rssi + 100 at or above zero, the bottom of the speedometer scale; -105
        // dBm is drawn as 0 and labelled -100.
        double rssi = wifiInfo.getRssi();
        if(rssi < -100){
            rssi = -100;
        }

        if(wifiInfo.getBSSID() == null && mWifiManager.isWifiEnabled()){
            return;
        }else {
            Log.d("rssi", rssi + "100");
            // Example: -60 dBm gives 40 on the speedometer, inside the yellow band.
            speedometer_wifi.setSpeed(rssi + 100,1000,0);
            txt_wifitype.setText(name + "");
            // The speedometer value is updated but the view is kept hidden, and both outcomes of
            // the Wi-Fi check below leave it gone.
            speedometer_wifi.setVisibility(View.GONE);

            Gauge gauge =  (Gauge)findViewById(R.id.gauge);
            gauge.setMinValue(-120f);
            gauge.setMaxValue(-10f);
            gauge.setTotalNicks(120);
            gauge.setValuePerNick(1f);
            gauge.setValue((float) rssi);
            gauge.setUpperText(name);
            // rssi is a double after clamping, so the lower text reads like "-60.0" rather than
            // "-60".
            gauge.setLowerText(""+rssi);

            speedometer_wifi.setUnitsText(Html.fromHtml(rssi + "dbm") + "");
        }

        // With Wi-Fi off, control still reaches here after the reading above is drawn, so the row
        // is hidden and the message set on every broadcast while Wi-Fi stays off.
        if (!mWifiManager.isWifiEnabled()) {
            speedometer_wifi.setVisibility(View.GONE);
            rel_three  .setVisibility(View.GONE);

            txt_wifi.setText(" Wifi not available");
          }else {
            speedometer_wifi.setVisibility(View.GONE);
        }

        List<ScanResult> scanResults = mWifiManager.getScanResults();
        if(scanResults == null){
             return;
        }
        for (int i = 0; i < scanResults.size(); i++) {
            if (scanResults.get(i).BSSID.equals(wifiInfo.getBSSID())) {
                String security = scanResults.get(i).capabilities;
                int frequency = scanResults.get(i).frequency;

            }


        }
        mWifiManager.getDhcpInfo();
        Log.d("ssiddata",wifiInfo.getSSID()+"");

    }

    /**
     * Registered without a handler, so onReceive runs on the main thread and update() can change
     * views directly.
     */
    private class WifiScanReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context c, Intent intent) {
            update();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registering here rather than in onCreate means scan results reach update() only while
        // the activity is resumed; onPause unregisters it.
        registerReceiver(mWifiReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        AdMobConsent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This must stay paired with the registration in onResume, because unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        unregisterReceiver(mWifiReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending refresh task. Without this, the task would keep reposting itself and
        // touching this activity's views after it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void AdMobConsent(){
        // Ads are disabled: the ad layout is always hidden
        if(FastSave.getInstance().getBoolean("REMOVE_ADS") || true){

            rel_ad_layout = (RelativeLayout)findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.GONE);

        }else{
            //Load the ad, if user granted the user consent
            if(EUGeneralClass.isOnline(this)) {
                if (FastSave.getInstance().getBoolean("EEA_USER")) {
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET")) {
                        LoadAd();
                    } else {
                        EUGeneralClass.DoConsentProcess(this, graph_activity);
                    }
                } else {
                    LoadAd();
                }
            }else{
                rel_ad_layout = (RelativeLayout)findViewById(R.id.ad_layout);
                rel_ad_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When SHOW_NON_PERSONALIZE_ADS is set, the request carries the AdMob "npa" = "1" extra, which
     * asks for non-personalized ads. Any failure, such as a missing banner view, is printed and
     * the banner stays unloaded.
     */
    private void LoadAd() {
        try{
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            if(FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS")){
                banner_adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            }else {
                banner_adRequest = new AdRequest.Builder()
                        .build();
            }

            admob_banner_view = (AdView) findViewById(R.id.banner_ad);

            admob_banner_view.loadAd(banner_adRequest);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BackScreen();
    }

    /**
     * finish() sets no result, so a caller waiting through startActivityForResult receives
     * RESULT_CANCELED.
     */
    private void BackScreen() {


            finish();

    }
}
