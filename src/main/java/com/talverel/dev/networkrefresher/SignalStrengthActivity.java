/*
 * Shows live signal strength in dBm for Wi-Fi and up to two SIM cards, each on its own dial gauge
 * behind a row of three tab buttons. onCreate hands off to SetView, which reads SIM readiness and
 * carrier names, configures the three gauges, starts two repeating main-thread polls and then
 * picks the first tab to show. The Wi-Fi poll is posted with no delay and repeats every 1000 ms;
 * the SIM poll starts after 2000 ms and repeats every 1000 ms. Both write straight into gauges and
 * labels that SetView looks up first. Each resume loads a banner and builds an interstitial
 * manager, and a back press goes through that manager before the screen closes.
 */
package com.talverel.dev.networkrefresher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.anastr.speedviewlib.SpeedView;
import com.github.anastr.speedviewlib.components.Style;
import com.talverel.dev.networkrefresher.appads.AdNetworkClass;
import com.talverel.dev.networkrefresher.appads.MyInterstitialAdsManager;

import java.util.List;

public class SignalStrengthActivity extends AppCompatActivity {

    public static Activity signal_strength_activity;

    /**
     * Set once in SetView from WifiManager.isWifiEnabled and not updated by the polls, so it
     * reflects the Wi-Fi state at creation only.
     */
    boolean is_wifi_enable = false;

    RelativeLayout rel_btn_wifi, rel_btn_sim1, rel_btn_sim2, rel_wifi_main, rel_sim_1_main, rel_sim_2_main, rel_get_dbm_start;
    ImageView img_wifi_dot, img_sim1_dot, img_sim2_dot;
    TextView txt_wifi_header, txt_sim_1_header, txt_sim_2_header, txt_wifi_type, txt_sim_1_type, txt_sim_2_type;
    TextView txt_wifi, txt_sim_1, txt_sim_2, txt_wifi_dbm, txt_sim_1_dbm, txt_sim_2_dbm;
    /**
     * Holds one of the three action strings below. A tab click sets it, and the Wi-Fi branch of
     * the initial selection sets it to WIFI_ACTION.
     */
    String actionName = "WiFi";
    String WIFI_ACTION = "WiFi";
    String SIM_1_ACTION = "SIM_1";
    String SIM_2_ACTION = "SIM_2";

    SpeedView wifi_speed_meter, speed_meter_sim_1, speed_meter_sim_2;
    private WifiManager mWifiManager;
    private Handler mWifiHandler, mSimHandler;

    /**
     * These three flags come from TelephonyInfo in SetView. The SIM tab clicks refresh the two
     * readiness flags, and getSIMCardDBM reads isSIM1Ready on every poll to choose which gauge
     * gets the first serving cell.
     */
    boolean isDualSIM = false;
    boolean isSIM1Ready = false;
    boolean isSIM2Ready = false;


    ///// SIM Names /////
    String sim_mcc1, sim_mcc2;
    /**
     * Carrier names put in front of the network label, as in "Name (4G)". When a name stays empty
     * the label reads just " (4G)".
     */
    String sim1 = "", sim2 = "";


    //------------------------ Ads Manager ------------------------//
    MyInterstitialAdsManager interstitialAdManager;
    //-------------------------------------------------------------//


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup happens in SetView, after the superclass has restored its state.
        SetView();
    }

    private void SetView() {

        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_signal_strength);
        // This static field holds the current instance so other classes can reach this screen. It
        // is overwritten each time the screen is created and cleared when it is destroyed.
        signal_strength_activity = SignalStrengthActivity.this;
        // EUGeneralHelper.is_show_open_ad is a shared flag that BackScreen also sets to true.
        EUGeneralHelper.is_show_open_ad = true;

        // This needs the toolbar views from the layout set just above.
        setUpActionBar();

        rel_btn_wifi = (RelativeLayout) findViewById(R.id.strength_rel_wifi_button);
        rel_btn_sim1 = (RelativeLayout) findViewById(R.id.strength_rel_sim1_button);
        rel_btn_sim2 = (RelativeLayout) findViewById(R.id.strength_rel_sim2_button);

        txt_wifi_header = (TextView) findViewById(R.id.strength_lbl_wifi);
        txt_sim_1_header = (TextView) findViewById(R.id.strength_lbl_sim1);
        txt_sim_2_header = (TextView) findViewById(R.id.strength_lbl_sim2);

        img_wifi_dot = (ImageView) findViewById(R.id.strength_img_wifi_dot);
        img_sim1_dot = (ImageView) findViewById(R.id.strength_img_sim1_dot);
        img_sim2_dot = (ImageView) findViewById(R.id.strength_img_sim2_dot);


        rel_wifi_main = (RelativeLayout) findViewById(R.id.strength_rel_wifi);
        rel_sim_1_main = (RelativeLayout) findViewById(R.id.strength_rel_sim_1);
        rel_sim_2_main = (RelativeLayout) findViewById(R.id.strength_rel_sim_2);

        txt_wifi = (TextView) findViewById(R.id.strength_txt_wifi);
        txt_sim_1 = (TextView) findViewById(R.id.strength_txt_sim1);
        txt_sim_2 = (TextView) findViewById(R.id.strength_txt_sim2);

        txt_wifi_type = (TextView) findViewById(R.id.strength_txt_wifi_type);
        txt_sim_1_type = (TextView) findViewById(R.id.strength_txt_sim1_type);
        txt_sim_2_type = (TextView) findViewById(R.id.strength_txt_sim2_type);

        txt_wifi_dbm = (TextView) findViewById(R.id.strength_txt_wifi_dbm);
        txt_sim_1_dbm = (TextView) findViewById(R.id.strength_txt_sim_1_dbm);
        txt_sim_2_dbm = (TextView) findViewById(R.id.strength_txt_sim_2_dbm);

        rel_get_dbm_start = (RelativeLayout) findViewById(R.id.strength_rel_start);

        mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The scan is only requested here; updateWiFiDBM calls getScanResults on each poll.
        mWifiManager.startScan();

        // Kept final so the SIM click listeners below can query readiness again after creation.
        final TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);

         isDualSIM = telephonyInfo.isDualSIM();
         isSIM1Ready = telephonyInfo.isSIM1Ready();
         isSIM2Ready = telephonyInfo.isSIM2Ready();

        // SubscriptionManager was added in API 22, which is LOLLIPOP_MR1; older devices skip it
        // and keep both carrier names empty.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            SubscriptionManager subscriptionManager = SubscriptionManager.from(getApplicationContext());

            // This list can be null when no subscription is active. size() then throws into the
            // empty catch, which leaves the SIM names unset and the carrier names empty.
            List<SubscriptionInfo> subInfoList = subscriptionManager.getActiveSubscriptionInfoList();
            // The list size decides the mapping. With two entries, index 0 fills the SIM 1 fields
            // and index 1 fills the SIM 2 fields. With one entry, that entry fills SIM 1. With
            // three or more, neither branch matches and both names stay empty.
            int i = 0;

            try {
                while (i < subInfoList.size()) {

                    if (subInfoList.size() == 2) {
                        SubscriptionInfo subscriptionInfo = subInfoList.get(i);

                        if (i == 0) {
                            sim_mcc1 = String.valueOf(subscriptionInfo.getMcc());
                            sim1 = subscriptionInfo.getCarrierName().toString();
                        }
                        if (i == 1) {
                            sim_mcc2 = String.valueOf(subscriptionInfo.getMcc());
                            sim2 = subscriptionInfo.getCarrierName().toString();
                        }

                    } else if (subInfoList.size() == 1) {
                        SubscriptionInfo subscriptionInfo = subInfoList.get(i);

                        sim_mcc1 = String.valueOf(subscriptionInfo.getMcc());
                        sim1 = subscriptionInfo.getCarrierName().toString();

                    }
                    i++;
                }

            } catch (Exception e) {

            }
        } else {

            // Both names are already empty from their declarations; this makes the pre-API-22
            // result explicit.
            sim1 = "";
            sim2 = "";
        }

        // The gauges are looked up and configured before either poll starts, since both polls
        // write into them on the main thread.
        setUpWiFiSpeedometer();

        setUpSIM1Speedometer();

        setUpSIM2Speedometer();

        // The first Wi-Fi update is posted, so it runs after onCreate returns rather than inside
        // it.
        startWiFiDBMListen();

        // This handler is created on the thread running onCreate, which is the main thread, so
        // getSIMCardDBM may touch views. The first poll waits 2000 ms, and then it repeats every
        // 1000 ms until the screen is destroyed.
        mSimHandler = new Handler();

        // Define the code block to be executed
        Runnable runnableCode = new Runnable() {
            @Override
            public void run() {
                getSIMCardDBM();
                // Repeat this runnable every second
                // 'this' is referencing the Runnable object
                mSimHandler.postDelayed(this, 1000);
            }
        };
        // Start the initial runnable task by posting through the handler
        mSimHandler.postDelayed(runnableCode, 2000);


        // Wi-Fi, when enabled at creation, becomes the selected tab. Otherwise its button and
        // panel are removed from the layout with GONE.
        if (mWifiManager.isWifiEnabled()) {

            actionName = WIFI_ACTION;
            is_wifi_enable = true;

            rel_btn_wifi.setVisibility(View.VISIBLE);
            rel_wifi_main.setVisibility(View.VISIBLE);

            ShowWiFiViews();

        } else {

            is_wifi_enable = false;

            rel_btn_wifi.setVisibility(View.GONE);
            rel_wifi_main.setVisibility(View.GONE);


        }

        // If Wi-Fi is off, SIM 1 becomes the selected tab, or SIM 2 when only SIM 2 is ready.
        if (!is_wifi_enable && !isSIM1Ready && isSIM2Ready) {

            ShowSIM2Views();

        } else if (!is_wifi_enable) {

            ShowSIM1Views();

        }

        // These readiness checks run after the initial tab selection. They override the VISIBLE
        // state that ShowSIM1Views or ShowSIM2Views set, so an unready SIM's button and panel end
        // up hidden.
        if (!isSIM1Ready) {

            rel_btn_sim1.setVisibility(View.GONE);
            rel_sim_1_main.setVisibility(View.GONE);

        }

        if (!isSIM2Ready) {

            rel_btn_sim2.setVisibility(View.GONE);
            rel_sim_2_main.setVisibility(View.GONE);

        }

        // The Wi-Fi button only switches panels. It does not check again whether Wi-Fi is enabled;
        // updateWiFiDBM handles that each second.
        rel_btn_wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                actionName = WIFI_ACTION;
                ShowWiFiViews();

            }
        });

        rel_btn_sim1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The SIM 1 panel is shown first and readiness is read again afterwards.
                actionName = SIM_1_ACTION;

                ShowSIM1Views();

                isSIM1Ready = telephonyInfo.isSIM1Ready();

                // When SIM 1 is no longer ready, the panel ShowSIM1Views just made visible is
                // hidden again. The other two panels are already GONE, so no panel stays on
                // screen.
                if (isSIM1Ready) {
                    speed_meter_sim_1.setVisibility(View.VISIBLE);
                } else {
                    speed_meter_sim_1.setVisibility(View.GONE);
                    txt_sim_1.setText("SIM 1 not available");
                    rel_sim_1_main.setVisibility(View.GONE);
                }
            }
        });

        rel_btn_sim2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Works the same way as the SIM 1 button, with the SIM 2 views and
                // TelephonyInfo.isSIM2Ready.
                actionName = SIM_2_ACTION;
                ShowSIM2Views();

                isSIM2Ready = telephonyInfo.isSIM2Ready();

                if (isSIM2Ready) {
                    speed_meter_sim_2.setVisibility(View.VISIBLE);
                } else {
                    speed_meter_sim_2.setVisibility(View.GONE);

                    txt_sim_2.setText("SIM 2 not available");
                    rel_sim_2_main.setVisibility(View.GONE);
                }


            }
        });


    }

    /**
     * Each of the three Show methods makes one panel VISIBLE and the other two GONE, gives the
     * chosen button the selected background and text colour, and resets the others. The dots use
     * INVISIBLE rather than GONE, so the tab row keeps its layout.
     */
    private void ShowWiFiViews() {

        rel_wifi_main.setVisibility(View.VISIBLE);
        rel_sim_1_main.setVisibility(View.GONE);
        rel_sim_2_main.setVisibility(View.GONE);
        rel_btn_wifi.setBackgroundResource(R.drawable.category_selected_bg);
        txt_wifi_header.setTextColor(getResources().getColor(R.color.category_selected_text_color));
        rel_btn_sim1.setBackgroundResource(R.drawable.category_normal_bg);
        txt_sim_1_header.setTextColor(getResources().getColor(R.color.category_normal_text_color));
        rel_btn_sim2.setBackgroundResource(R.drawable.category_normal_bg);
        txt_sim_2_header.setTextColor(getResources().getColor(R.color.category_normal_text_color));
        img_wifi_dot.setVisibility(View.VISIBLE);
        img_sim1_dot.setVisibility(View.INVISIBLE);
        img_sim2_dot.setVisibility(View.INVISIBLE);

    }

    /**
     * Same pattern as ShowWiFiViews, with the SIM 1 panel, button and dot selected.
     */
    private void ShowSIM1Views() {

        rel_wifi_main.setVisibility(View.GONE);
        rel_sim_1_main.setVisibility(View.VISIBLE);
        rel_sim_2_main.setVisibility(View.GONE);
        rel_btn_wifi.setBackgroundResource(R.drawable.category_normal_bg);
        txt_wifi_header.setTextColor(getResources().getColor(R.color.category_normal_text_color));
        rel_btn_sim1.setBackgroundResource(R.drawable.category_selected_bg);
        txt_sim_1_header.setTextColor(getResources().getColor(R.color.category_selected_text_color));
        rel_btn_sim2.setBackgroundResource(R.drawable.category_normal_bg);
        txt_sim_2_header.setTextColor(getResources().getColor(R.color.category_normal_text_color));
        img_wifi_dot.setVisibility(View.INVISIBLE);
        img_sim1_dot.setVisibility(View.VISIBLE);
        img_sim2_dot.setVisibility(View.INVISIBLE);
    }

    /**
     * Same pattern as ShowWiFiViews, with the SIM 2 panel, button and dot selected.
     */
    private void ShowSIM2Views() {

        rel_wifi_main.setVisibility(View.GONE);
        rel_sim_1_main.setVisibility(View.GONE);
        rel_sim_2_main.setVisibility(View.VISIBLE);
        rel_btn_wifi.setBackgroundResource(R.drawable.category_normal_bg);
        txt_wifi_header.setTextColor(getResources().getColor(R.color.category_normal_text_color));
        rel_btn_sim1.setBackgroundResource(R.drawable.category_normal_bg);
        txt_sim_1_header.setTextColor(getResources().getColor(R.color.category_normal_text_color));
        rel_btn_sim2.setBackgroundResource(R.drawable.category_selected_bg);
        txt_sim_2_header.setTextColor(getResources().getColor(R.color.category_selected_text_color));
        img_wifi_dot.setVisibility(View.INVISIBLE);
        img_sim1_dot.setVisibility(View.INVISIBLE);
        img_sim2_dot.setVisibility(View.VISIBLE);
    }


    public void startWiFiDBMListen() {

        // This handler is bound to the main looper because updateWiFiDBM writes to views. The
        // first run is immediate, and it repeats every 1000 ms until the screen is destroyed.
        mWifiHandler = new Handler(Looper.getMainLooper());
        // post queues the first run with no delay. Each run then queues the next one 1000 ms later
        // on the same handler, which onDestroy clears.
        mWifiHandler.post(new Runnable() {
            @Override
            public void run() {

                updateWiFiDBM();


                mWifiHandler.postDelayed(this, 1000);
            }
        });
    }


    /**
     * The gauge covers -150 to -10 dBm, a span of 140 dB, and starts at -150 so the needle rests
     * at the minimum until the first reading. makeSections splits that span into nine sections,
     * and indices 0 to 8 then get colours s1 to s9 in order.
     */
    private void setUpWiFiSpeedometer() {

        wifi_speed_meter = (SpeedView) findViewById(R.id.strength_speed_wifi);

        wifi_speed_meter.setMinSpeed(-150f);
        wifi_speed_meter.setMaxSpeed(-10f);
        wifi_speed_meter.speedTo(-150f);

        wifi_speed_meter.setUnit("dbm");
        wifi_speed_meter.makeSections(9, Color.CYAN, Style.BUTT);
        wifi_speed_meter.getSections().get(0).setColor(getResources().getColor(R.color.s1));
        wifi_speed_meter.getSections().get(1).setColor(getResources().getColor(R.color.s2));
        wifi_speed_meter.getSections().get(2).setColor(getResources().getColor(R.color.s3));
        wifi_speed_meter.getSections().get(3).setColor(getResources().getColor(R.color.s4));
        wifi_speed_meter.getSections().get(4).setColor(getResources().getColor(R.color.s5));
        wifi_speed_meter.getSections().get(5).setColor(getResources().getColor(R.color.s6));
        wifi_speed_meter.getSections().get(6).setColor(getResources().getColor(R.color.s7));
        wifi_speed_meter.getSections().get(7).setColor(getResources().getColor(R.color.s8));
        wifi_speed_meter.getSections().get(8).setColor(getResources().getColor(R.color.s9));
    }

    /**
     * Same range, unit and nine colours as the Wi-Fi gauge, so all three dials read on one scale.
     */
    public void setUpSIM1Speedometer() {

        speed_meter_sim_1 = (SpeedView) findViewById(R.id.strength_speed_sim1);

        speed_meter_sim_1.setMinSpeed(-150f);
        speed_meter_sim_1.setMaxSpeed(-10f);
        speed_meter_sim_1.speedTo(-150f);
        speed_meter_sim_1.setUnit("dbm");
        speed_meter_sim_1.makeSections(9, Color.CYAN, Style.BUTT);
        speed_meter_sim_1.getSections().get(0).setColor(getResources().getColor(R.color.s1));
        speed_meter_sim_1.getSections().get(1).setColor(getResources().getColor(R.color.s2));
        speed_meter_sim_1.getSections().get(2).setColor(getResources().getColor(R.color.s3));
        speed_meter_sim_1.getSections().get(3).setColor(getResources().getColor(R.color.s4));
        speed_meter_sim_1.getSections().get(4).setColor(getResources().getColor(R.color.s5));
        speed_meter_sim_1.getSections().get(5).setColor(getResources().getColor(R.color.s6));
        speed_meter_sim_1.getSections().get(6).setColor(getResources().getColor(R.color.s7));
        speed_meter_sim_1.getSections().get(7).setColor(getResources().getColor(R.color.s8));
        speed_meter_sim_1.getSections().get(8).setColor(getResources().getColor(R.color.s9));
    }

    /**
     * Same setup as setUpSIM1Speedometer, for the SIM 2 gauge.
     */
    public void setUpSIM2Speedometer() {

        speed_meter_sim_2 = (SpeedView) findViewById(R.id.strength_speed_sim2);

        speed_meter_sim_2.setMinSpeed(-150f);
        speed_meter_sim_2.setMaxSpeed(-10f);
        speed_meter_sim_2.speedTo(-150f);

        speed_meter_sim_2.setUnit("dbm");
        speed_meter_sim_2.makeSections(9, Color.CYAN, Style.BUTT);
        speed_meter_sim_2.getSections().get(0).setColor(getResources().getColor(R.color.s1));
        speed_meter_sim_2.getSections().get(1).setColor(getResources().getColor(R.color.s2));
        speed_meter_sim_2.getSections().get(2).setColor(getResources().getColor(R.color.s3));
        speed_meter_sim_2.getSections().get(3).setColor(getResources().getColor(R.color.s4));
        speed_meter_sim_2.getSections().get(4).setColor(getResources().getColor(R.color.s5));
        speed_meter_sim_2.getSections().get(5).setColor(getResources().getColor(R.color.s6));

        speed_meter_sim_2.getSections().get(6).setColor(getResources().getColor(R.color.s7));
        speed_meter_sim_2.getSections().get(7).setColor(getResources().getColor(R.color.s8));
        speed_meter_sim_2.getSections().get(8).setColor(getResources().getColor(R.color.s9));
    }


    /**
     * Walks every cell from TelephonyManager.getAllCellInfo and skips unregistered ones. Serving
     * cells go to SIM 1 and then SIM 2. For example, with SIM 1 ready and two registered LTE
     * cells, the first sets the SIM 1 gauge and moves simSlot to 1, and the second sets the SIM 2
     * gauge. With SIM 1 not ready, simSlot starts at 1, so both cells write to SIM 2 and the
     * second overwrites the first.
     */
    public void getSIMCardDBM() {
        try {

            // The first serving cell is SIM 1's, or SIM 2's when SIM 1 is not ready.
            int simSlot = isSIM1Ready ? 0 : 1;

            List<CellInfo> cellInfoList = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getAllCellInfo();
            for (final CellInfo info : cellInfoList) {

                // Neighbour cells are skipped. Serving cells fill SIM 1 and then SIM 2, whatever
                // their network type.
                if (!info.isRegistered()) {
                    continue;
                }
                // The gauge, labels and carrier name for the current slot are picked together, so
                // each branch below writes to one SIM's views.
                SpeedView speed_meter = simSlot == 0 ? speed_meter_sim_1 : speed_meter_sim_2;
                TextView txt_type = simSlot == 0 ? txt_sim_1_type : txt_sim_2_type;
                TextView txt_dbm = simSlot == 0 ? txt_sim_1_dbm : txt_sim_2_dbm;
                String sim = simSlot == 0 ? sim1 : sim2;

                if (info instanceof CellInfoGsm) {
                    final CellSignalStrengthGsm gsm = ((CellInfoGsm) info).getCellSignalStrength();

                    // getDbm gives the signal in dBm, which matches the gauge's -150 to -10 scale.
                    // A reading of -85 moves the needle to -85, and the label shows "-85".
                    speed_meter.speedTo(gsm.getDbm());
                    speed_meter.invalidate();

                    txt_type.setText(sim + " (2G)");

                    String dbm_value = "" + gsm.getDbm();

                    txt_dbm.setText(dbm_value);
                    // After a GSM cell the slot is fixed at 1, so any later serving cell fills SIM
                    // 2.
                    simSlot = 1;

                } else if (info instanceof CellInfoCdma || info instanceof CellInfoWcdma) {
                    final CellSignalStrength signal3g = info instanceof CellInfoCdma
                            ? ((CellInfoCdma) info).getCellSignalStrength() : ((CellInfoWcdma) info).getCellSignalStrength();

                    speed_meter.speedTo(signal3g.getDbm());
                    speed_meter.invalidate();
                    // CDMA and WCDMA cells are labelled 3G.
                    txt_type.setText(sim + " (3G)");

                    String dbm_value = "" + signal3g.getDbm();

                    txt_dbm.setText(dbm_value);
                    simSlot = 1;

                } else if (info instanceof CellInfoLte) {
                    final CellSignalStrengthLte lte = ((CellInfoLte) info).getCellSignalStrength();
                    ((CellInfoLte) info).getCellIdentity();

                    // The first serving cell goes to SIM 1, later ones to SIM 2
                    if (simSlot == 0) {
                        // The LTE branch names the SIM 1 and SIM 2 views directly instead of using
                        // the views picked above. The result is the same, because simSlot is 0 or
                        // 1 here.
                        speed_meter_sim_1.speedTo(lte.getDbm());
                        speed_meter_sim_1.invalidate();
                        txt_sim_1_type.setText(sim1 + " (4G)");
                        // simSlot only ever reaches 1, so every serving cell after the first keeps
                        // going to SIM 2, and the last one wins.
                        simSlot = simSlot + 1;

                        String dbm_value = "" + lte.getDbm();

                        txt_sim_1_dbm.setText(dbm_value);

                    } else if (simSlot == 1) {
                        speed_meter_sim_2.speedTo(lte.getDbm());
                        speed_meter_sim_2.invalidate();

                        txt_sim_2_type.setText(sim2 + " (4G)");

                        String dbm_value = "" + lte.getDbm();

                        txt_sim_2_dbm.setText(dbm_value);

                    }
                } else {
                    // Other serving cells, such as 5G NR, have no meter here. They still take their
                    // SIM's place, so the next serving cell goes to SIM 2.
                    simSlot = 1;
                }

            }
        } catch (Exception e) {

            // Any failure, such as a null cell list or a SecurityException when location
            // permission is missing, is logged here. That poll's updates stop at the failing
            // point, and the gauges keep their previous values.
            Log.e("error", "Unable to obtain cell signal information", e);
        }
    }


    /**
     * Reads the current connection's SSID and RSSI and shows them on the Wi-Fi gauge and labels.
     * It also hides the Wi-Fi panel once Wi-Fi is turned off.
     */
    private void updateWiFiDBM() {

        WifiInfo wifi = mWifiManager.getConnectionInfo();
        // getSSID returns a UTF-8 name wrapped in double quotes, and the label shows those quotes
        // as they are.
        String wifi_name_ssid = wifi.getSSID();

        if (wifi.getBSSID() == null) {
            // With no BSSID there is no access point, and the label text is replaced with
            // "EXAMPLE". That text reaches the screen only when Wi-Fi is off, because of the early
            // return below.
            wifi_name_ssid = "EXAMPLE";
        }
        double wifi_dbm_ = wifi.getRssi();

        // Readings below -100 are clamped. For example, -110 becomes -100. Because the value is a
        // double, the label then shows "-100.0", and a reading of -67 shows "-67.0".
        if (wifi_dbm_ < -100) {
            wifi_dbm_ = -100;
        }

        // Without a BSSID while Wi-Fi is on nothing below runs, so the Wi-Fi dial and labels keep
        // their last values. With Wi-Fi off the panel is hidden below.
        if (wifi.getBSSID() == null && mWifiManager.isWifiEnabled()) {
            return;
        }
        wifi_speed_meter.speedTo((float) wifi_dbm_);

        txt_wifi_type.setText("" + wifi_name_ssid);
        txt_wifi_dbm.setText("" + wifi_dbm_);

        // This runs every second. Once Wi-Fi is off it hides the gauge and the panel, and this
        // method never sets rel_wifi_main back to VISIBLE.
        if (mWifiManager.isWifiEnabled()) {
            wifi_speed_meter.setVisibility(View.VISIBLE);
        } else {
            wifi_speed_meter.setVisibility(View.GONE);
            rel_wifi_main.setVisibility(View.GONE);

            txt_wifi.setText("WiFi not available!");

        }
        mWifiManager.getScanResults();

    }

    /**
     * Uses the layout's toolbar as the support action bar, with the built-in title and up arrow
     * turned off. The title text and back image come from views inside the toolbar.
     */
    private void setUpActionBar() {

        Toolbar actionBar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        TextView toolbarTitle = (TextView) findViewById(R.id.tool_txt_title);
        toolbarTitle.setText(getResources().getString(R.string.lbl_signal_strength_header));

        ImageView img_back = (ImageView) findViewById(R.id.tool_img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The push animation starts before onBackPressed, which may show an interstitial
                // ad or finish the screen.
                view.startAnimation(AnimationUtils.loadAnimation(SignalStrengthActivity.this, R.anim.view_push));
                onBackPressed();
            }
        });

        setSupportActionBar(actionBar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowTitleEnabled(false);
        ab.setDisplayHomeAsUpEnabled(false);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        // blank_menu is inflated into the action bar menu, and the superclass result is returned.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // The home item is routed through onBackPressed, so it follows the same ad path as the
        // back button.
        if (id == android.R.id.home) onBackPressed();

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both polls repost themselves; they end with the screen.
        mWifiHandler.removeCallbacksAndMessages(null);
        // removeCallbacksAndMessages with null drops every pending post on each handler. Both
        // handlers are created in SetView, so they exist here whenever onCreate has completed.
        mSimHandler.removeCallbacksAndMessages(null);
        // The static field is cleared only if it still points at this instance, so a newer
        // instance's reference is left in place.
        if (signal_strength_activity == this) signal_strength_activity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the banner is requested again and a new interstitial
        // manager replaces the previous one each time the screen returns to the foreground.
        AdMobConsent();
    }

    //------------------------ Admob Consent ------------------------//

    private void AdMobConsent() {

        // The banner loads before the interstitial manager is built.
        LoadBannerAd();
        LoadInterstitialAd();

    }

    private void LoadBannerAd() {

        RelativeLayout adContainer = findViewById(R.id.ad_layout);
        // The banner goes into the ad_layout container from this screen's layout.
        AdNetworkClass.ShowBannerAd(SignalStrengthActivity.this, adContainer);
    }


    //------------------------ Interstitial Ad ------------------------//

    private void LoadInterstitialAd() {

        // The anonymous subclass supplies two callbacks. On success, BackScreen finishes the
        // screen and the shared interstitial flag is set to false. On failure, the flag is set to
        // true.
        interstitialAdManager = new MyInterstitialAdsManager(this) {
            @Override
            public void onSuccessInterstitialAd() {
                BackScreen();
                EUGeneralHelper.is_show_interstitial_ad = false;
            }

            @Override
            public void onFailedInterstitialAd() {
                EUGeneralHelper.is_show_interstitial_ad = true;
            }
        };
    }

    @Override
    public void onBackPressed() {
        // When the manager exists, it is asked to show its ad. Otherwise the screen is closed
        // directly through BackScreen and the interstitial flag is set to true.
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(SignalStrengthActivity.this);
        } else {
            BackScreen();
            EUGeneralHelper.is_show_interstitial_ad = true;
        }
        // The superclass back handling runs on both paths, and overridePendingTransition(0, 0)
        // turns off the exit animation.
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    /**
     * Sets the shared open-ad flag, finishes the activity and turns off its transition animation.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }


}
