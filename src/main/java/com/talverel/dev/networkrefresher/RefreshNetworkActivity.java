/*
 * Runs the network refresh screen. Three tiles start a WiFi, mobile-data or combined refresh, and
 * a chain of delayed posts on mHandler moves a status line through stopping, getting, finding and
 * setting steps to a success or failure message. Below API 29 a tile opens a confirmation dialog
 * whose refresh button calls WiFiProcess, RefreshMobileDataProcess or RefreshAllProcess; from API
 * 29 the dialog can only send the user to system settings. Radios are switched through hidden
 * platform methods reached by reflection, and a PhoneStateListener reschedules the remaining steps
 * once a usable signal arrives. On each resume the screen rereads stored ad settings and then
 * shows an adaptive banner or hides the ad area.
 */
package com.talverel.dev.networkrefresher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.talverel.dev.networkrefresher.services.NetworkServiceReset;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Screen state lives in instance fields that the inner runnables and the listener reach through
 * RefreshNetworkActivity.this, so every step of a refresh acts on this one instance.
 */
public class RefreshNetworkActivity extends AppCompatActivity
{
    /**
     * Set to this activity in SetView; the WiFi paths and the mobile-data helpers get their system
     * services from it.
     */
    Context mContext=null;
    /**
     * Created in SetValues with the no-argument constructor, so it posts to the thread that built
     * it, the UI thread. Every status step, timeout and delayed radio switch is queued here, which
     * is why RemoveAllCallBacks and onDestroy can cancel them.
     */
    Handler mHandler;
    /**
     * Holds only the value read at start; each refresh path reads the preference again before
     * deciding whether to call NetworkServiceReset.NotificationReset.
     */
    boolean is_notification=false;
    /**
     * Holds the object read from ConnectivityManager's hidden mService field by
     * setMobileDataEnabledGingerPlus, replaced on every call.
     */
    Object iConnectivityManager;
    private TextView txt_status;
    private String prefName;
    private SharedPreferences prefs;
    boolean hasrated,closeauto;
    /**
     * Key names inside the MyPref preferences file. They are assigned in SetValues and are null
     * before that, so SetValues must run before any preference read or SaveSharedPref call.
     */
    public String NUMBER_USAGE,HAS_RATED,WANT_NOTIF,CLOSE_AUTO;
    /**
     * Set by the tile tapped last and read again when a dialog button is pressed; both dialogs and
     * their button handlers branch on it with equalsIgnoreCase.
     */
    String action_name="";
    /**
     * Usage count read from NUMBER_USAGE with a default of 1. A combined or mobile-data refresh
     * adds 2, one in the process method and one in toggleData, so a fresh count of 1 becomes 3;
     * SaveSharedPref writes it back.
     */
    private int m_numused;
    Runnable run_exit,mstop,stoprun;
    boolean mUseBackKey;
    public static Activity refresh_function_activity = null;

    private Runnable mToggleRef;
    /**
     * Status steps of the mobile and combined refresh. mUpdatelatTask and mUpdatelastTask both
     * show the success text, while mUpdatelastfailedTask is the 70000 ms timeout that reports
     * failure unless the success text is already on screen.
     */
    private Runnable mUpdatestopTask,mUpdatefindingTask,mUpdategettingTask,mUpdatesettingTask;
    private Runnable mUpdatelatTask;
    private Runnable mUpdatelastTask,mUpdatelastfailedTask;

    /**
     * WiFi-only status steps posted by WiFiProcess at 200, 4000, 7000 and 17000 ms; the last one
     * reads the live connection instead of the operator name.
     */
    private Runnable mUpdateWiFistopTask,mUpdateWiFifindingTask,mUpdateWiFigettingTask,mUpdateWiFisettingTask;

    /**
     * Registered for signal strength changes at the start of a mobile or combined refresh, and
     * unregistered by the listener itself after a usable reading, by the timeout and success
     * steps, and in onDestroy.
     */
    PhoneStateListener mSignalListener;
    private TelephonyManager mTelManager;
    ImageView img_wifi_refresh,img_mobile_data_refresh,img_all_refresh,img_refresh_animation;
    TextView txt_wifi_refresh,txt_mobile_data_refresh,txt_all_refresh,txt_actionTitle;
    RelativeLayout rel_wifi_refresh,rel_mobile_data_refresh,rel_all_refresh,rel_ad_layout;
    Animation.AnimationListener listener;
    ActionBar actionBar;

    /**
     * Values stored in action_name; every comparison against them ignores case.
     */
    String ACTION_WIFI="wifi_network";
    String ACTION_MOBILE_DATA="mobile_data";
    String ACTION_ALL="all_network";

    /**
     * Only one request and view pair is used per banner load, picked by EUGeneralHelper.ad_type:
     * "1" uses AdRequest with AdView and "2" uses AdManagerAdRequest with AdManagerAdView.
     */
    AdRequest banner_adRequest;
    AdView adView;
    AdManagerAdRequest banner_manager_request;
    AdManagerAdView adManagerAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All view lookup, preference loading and tile wiring happen in SetView.
        SetView();
    }

    /**
     * Binds the views, loads saved state and wires the three tiles. The order matters: SetValues
     * styles the tile views, so it must follow the findViewById calls, and it sets prefName and
     * the key names that the preference reads right after it depend on.
     */
    private void SetView()  {
        setContentView(R.layout.activity_refresh_network);
        // Kept in a static field, until destroyed, so other screens can reach this activity.
        refresh_function_activity = this;
        EUGeneralHelper.is_show_open_ad = true;
        mContext=this;
        refresh_function_activity = this;
        setUpActionBar();
        // Initial value only; each refresh path reads this flag again before it decides on a
        // notification reset.
        is_notification = PreferenceValues.getNotificationServiceOnOff(PreferenceValues.NOTIFICATION_KEY,this);
        rel_wifi_refresh = (RelativeLayout) findViewById(R.id.refresh_rel_wifi_refresh);
        rel_mobile_data_refresh = (RelativeLayout) findViewById(R.id.refresh_rel_mobile_data_refresh);
        rel_all_refresh = (RelativeLayout) findViewById(R.id.refresh_rel_all_refresh);

        img_wifi_refresh = (ImageView)findViewById(R.id.refresh_img_wifi_refresh);
        img_mobile_data_refresh = (ImageView)findViewById(R.id.refresh_img_mobile_data_refresh);
        img_all_refresh = (ImageView)findViewById(R.id.refresh_img_all_refresh);

        txt_wifi_refresh = (TextView)findViewById(R.id.refresh_txt_wifi_refresh);
        txt_mobile_data_refresh = (TextView)findViewById(R.id.refresh_txt_mobile_data_refresh);
        txt_all_refresh = (TextView)findViewById(R.id.refresh_txt_all_refresh);

        img_refresh_animation = (ImageView)findViewById(R.id.refresh_img_refresh);

        SetValues();
        // With the defaults, a first run starts with a count of 1, not rated and not closing
        // automatically.
        prefs = getSharedPreferences(prefName, MODE_PRIVATE);
        m_numused = prefs.getInt(NUMBER_USAGE, 1);
        hasrated = prefs.getBoolean(HAS_RATED, false);
        closeauto = prefs.getBoolean(CLOSE_AUTO, false);

        txt_status = (TextView)findViewById(R.id.progtext);
        // The listener is built now but receives nothing until a refresh registers it with
        // mTelManager.
        mSignalListener = new AndroidPhoneStateListener();
        mTelManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);

        listener = new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {}
            public void onAnimationRepeat(Animation animation) {}
            public void onAnimationStart(Animation animation) {}
        };

        // Each tile records its action before any dialog opens. From API 29 (Q) the settings-only
        // dialog is shown; below it the refresh dialog.
        rel_wifi_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                action_name=ACTION_WIFI;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ShowAboveQDialog();
                } else {
                    ShowWiFiRefreshDialog();
                }
            }
        });

        // Same routing as the WiFi tile, with ACTION_MOBILE_DATA as the action.
        rel_mobile_data_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                action_name=ACTION_MOBILE_DATA;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ShowAboveQDialog();
                } else {
                    ShowWiFiRefreshDialog();
                }
            }
        });

        // Same routing as the WiFi tile, with ACTION_ALL as the action.
        rel_all_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                action_name=ACTION_ALL;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ShowAboveQDialog();
                } else {
                    ShowWiFiRefreshDialog();
                }
            }
        });
    }

    /**
     * Resets controller state and builds exactly one instance of every runnable, including
     * run_exit, stoprun and mstop. Later removeCallbacks calls only cancel posts of the same
     * object, so these instances must be the ones posted everywhere; a fresh instance posted
     * elsewhere could not be cancelled through these fields.
     */
    private void SetValues()
    {
        mHandler = new Handler();
        iConnectivityManager = null;
        prefName = "MyPref";
        hasrated = false;
        closeauto = false;
        NUMBER_USAGE = "numused";
        HAS_RATED = "hasrated";
        WANT_NOTIF = "wantnotif";
        CLOSE_AUTO = "closeauto";
        m_numused = 0;
        run_exit = new ExitRunnable();
        mUseBackKey = true;
        mToggleRef = new ToggleReferenceRunnable();
        mUpdatestopTask = new UpdateStopRunnable();
        mUpdatefindingTask = new UpdateFindingRunnable();
        mUpdategettingTask = new UpdateGettingRunnable();
        mUpdatesettingTask = new UpdateSettingRunnable();

        mUpdatelatTask = new UpdateLatRunnable();
        stoprun = new StopRunRunnable();
        mUpdatelastTask = new UpdateLastTaskRunnable();

        mUpdateWiFistopTask = new UpdateWiFiStopRunnable();
        mUpdateWiFifindingTask = new UpdateWiFiFindingRunnable();
        mUpdateWiFigettingTask = new UpdateWiFiGettingRunnable();
        mUpdateWiFisettingTask = new UpdateWiFiSettingRunnable();

        // Timeout step. It always unlocks the tiles through stopAnim; only when the status is not
        // the success text, built anew from the current operator name, does it stop the pending
        // success step and the signal listener and show a failure message.
        mUpdatelastfailedTask = new Runnable()
        {
            public void run()
            {
                RefreshNetworkActivity.this.stopAnim();
                if (!RefreshNetworkActivity.this.txt_status.getText().equals(getResources().getString(R.string.status_success_part1) + " " +
                        RefreshNetworkActivity.this.getNetworkName() + " " +
                        RefreshNetworkActivity.this.getResources().getString(R.string.status_success_part2)))
                {
                    RefreshNetworkActivity.this.mHandler.removeCallbacks(RefreshNetworkActivity.this.mUpdatelatTask);
                    RefreshNetworkActivity.this.mTelManager.listen(RefreshNetworkActivity.this.mSignalListener, PhoneStateListener.LISTEN_NONE);
                    // Devices below API 17 get status_fail1, all later levels status_fail2.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        RefreshNetworkActivity.this.txt_status.setText(R.string.status_fail1);
                    }
                    else {
                        RefreshNetworkActivity.this.txt_status.setText(R.string.status_fail2);
                    }
                }
                // Drops any other queued copy of itself, then clears every pending mobile-path
                // step so nothing overwrites the final text.
                RefreshNetworkActivity.this.mHandler.removeCallbacks(RefreshNetworkActivity.this.mUpdatelastfailedTask);
                RefreshNetworkActivity.this.RemoveAllCallBacks();
                return;
            }
        };

        mstop = new Runnable()
        {
            public void run()
            {
                RefreshNetworkActivity.this.mHandler.removeCallbacks(RefreshNetworkActivity.this.mstop);
            }
        };

        // Tiles start unselected with the normal text colour; a refresh marks its own tile
        // selected and stopAnim resets all three.
        img_wifi_refresh.setSelected(false);
        img_mobile_data_refresh.setSelected(false);
        img_all_refresh.setSelected(false);

        txt_wifi_refresh.setTextColor(getResources().getColor(R.color.app_text_color));
        txt_mobile_data_refresh.setTextColor(getResources().getColor(R.color.app_text_color));
        txt_all_refresh.setTextColor(getResources().getColor(R.color.app_text_color));
    }

    /**
     * Reuses the dialog_rate layout with texts chosen by action_name. WiFi and mobile data get a
     * Continue button that opens the matching system settings page; the combined action only
     * informs, with an OK button and the cancel button hidden. No radio is switched and no status
     * step is posted on this path.
     */
    private void ShowAboveQDialog() {
        Button btn_go_to_setting, btn_cancel;
        TextView txt_header,txt_info;

        final Dialog dialog = new Dialog(RefreshNetworkActivity.this, R.style.TransparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate);
        btn_go_to_setting = (Button) dialog.findViewById(R.id.dialog_conform_btn_yes);
        btn_cancel = (Button) dialog.findViewById(R.id.dialog_conform_btn_no);

        txt_header = (TextView)dialog.findViewById(R.id.dialog_conform_txt_header);
        txt_info = (TextView)dialog.findViewById(R.id.dialog_conform_txt_message);

        String header="";
        String info="";
        String go_to_setting="";
        String cancel="";
        // If action_name matches none of the three values, all four texts stay empty strings.
        if (action_name.equalsIgnoreCase(ACTION_WIFI)) {
            header=AppConstants.refresh_wifi_header;
            info=AppConstants.wifi_above_android_q;
            go_to_setting=getResources().getString(R.string.lbl_continue);
            cancel=getResources().getString(R.string.lbl_cancel);
        }
        else if (action_name.equalsIgnoreCase(ACTION_MOBILE_DATA)) {
            header=AppConstants.refresh_mobile_data_header;
            info=AppConstants.mobile_data_above_android_q;
            go_to_setting=getResources().getString(R.string.lbl_continue);
            cancel=getResources().getString(R.string.lbl_cancel);
        }
        else if (action_name.equalsIgnoreCase(ACTION_ALL)) {
            header=AppConstants.refresh_all_header;
            info=AppConstants.all_above_android_q;
            go_to_setting=getResources().getString(R.string.lbl_ok);
            cancel=getResources().getString(R.string.lbl_cancel);
            btn_cancel.setVisibility(View.GONE);
        }

        txt_header.setText(header);
        txt_info.setText(info);
        btn_go_to_setting.setText(go_to_setting);
        btn_cancel.setText(cancel);

        // Every branch ends with the dialog closed.
        btn_go_to_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action_name.equalsIgnoreCase(ACTION_WIFI)) {
                    GoToWiFiSettingsScreen();
                }
                else if (action_name.equalsIgnoreCase(ACTION_MOBILE_DATA)) {
                    GoToMobileDataSettingsScreen();
                }
                else if (action_name.equalsIgnoreCase(ACTION_ALL)) {
                    dialog.dismiss();
                }
                dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void GoToWiFiSettingsScreen() {
        ShowSettingScreen(android.provider.Settings.ACTION_WIFI_SETTINGS);
    }

    private void GoToMobileDataSettingsScreen() {
        ShowSettingScreen(android.provider.Settings.ACTION_DATA_ROAMING_SETTINGS);
    }

    /**
     * Starts the settings activity in a new task. If starting it throws, for example when no
     * activity handles the action, the exception message is shown in an error toast and the screen
     * keeps running.
     */
    private void ShowSettingScreen(String action) {
        try {
            Intent intent = new Intent(action);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            EUGeneralClass.ShowErrorToast(this,e.getMessage().trim());
        }
    }

    /**
     * Confirmation dialog used below API 29. Its refresh button starts the process matching
     * action_name and then always closes the dialog, including when WiFi is off and nothing was
     * started.
     */
    private void ShowWiFiRefreshDialog()
    {
        Button btn_refresh,btn_cancel;
        TextView txt_header,txt_info;

        final Dialog dialog = new Dialog(RefreshNetworkActivity.this, R.style.TransparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate);
        btn_refresh = (Button) dialog.findViewById(R.id.dialog_conform_btn_yes);
        btn_cancel = (Button) dialog.findViewById(R.id.dialog_conform_btn_no);

        txt_header = (TextView)dialog.findViewById(R.id.dialog_conform_txt_header);
        txt_info = (TextView)dialog.findViewById(R.id.dialog_conform_txt_message);

        String header="";
        String info="";
        String refresh="";
        String cancel="";
        if (action_name.equalsIgnoreCase(ACTION_WIFI)) {
            header=AppConstants.refresh_wifi_header;
            info=AppConstants.refresh_wifi_info;
            refresh=getResources().getString(R.string.lbl_refresh);
            cancel=getResources().getString(R.string.lbl_cancel);
        }
        else if (action_name.equalsIgnoreCase(ACTION_MOBILE_DATA)) {
            header=AppConstants.refresh_mobile_data_header;
            info=AppConstants.refresh_mobile_data_info;
            refresh=getResources().getString(R.string.lbl_refresh);
            cancel=getResources().getString(R.string.lbl_cancel);
        }
        else if (action_name.equalsIgnoreCase(ACTION_ALL)) {
            header=AppConstants.refresh_all_header;
            info=AppConstants.refresh_all_refresh_info;
            refresh=getResources().getString(R.string.lbl_refresh);
            cancel=getResources().getString(R.string.lbl_cancel);
        }

        txt_header.setText(header);
        txt_info.setText(info);
        btn_refresh.setText(refresh);
        btn_cancel.setText(cancel);

        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action_name.equalsIgnoreCase(ACTION_WIFI)) {
                    // The WiFi refresh runs only when WiFi is already on, since it works by
                    // switching WiFi off and back on; otherwise a toast asks the user to enable it
                    // first.
                    WifiManager wifiMgr = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
                    if (wifiMgr.isWifiEnabled()) {
                        WiFiProcess();
                    }
                    else {
                        EUGeneralClass.showCustomToast(RefreshNetworkActivity.this,"Please enable WiFi first...");
                    }
                }
                else if (action_name.equalsIgnoreCase(ACTION_MOBILE_DATA)) {
                    // The chosen tile is marked before the run starts; stopAnim removes the mark
                    // when the run ends.
                    img_mobile_data_refresh.setSelected(true);
                    txt_mobile_data_refresh.setTextColor(getResources().getColor(R.color.app_text_select_color));
                    RefreshMobileDataProcess();
                }
                else if (action_name.equalsIgnoreCase(ACTION_ALL)) {
                    img_all_refresh.setSelected(true);
                    txt_all_refresh.setTextColor(getResources().getColor(R.color.app_text_select_color));
                    RefreshAllProcess();
                }
                dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Combined refresh, traced from the tap: toggleAero(1) and a WiFi off-then-on run at once and
     * toggleData cycles mobile data. Status steps follow at 200 ms (stopping), 4000 ms (getting),
     * 7000 ms (finding) and 17000 ms (setting), and at 9000 ms mToggleRef calls toggleAero(0).
     * From API 7 the run ends at 70000 ms in mUpdatelastfailedTask unless the signal listener
     * reschedules first; below API 7 mUpdatelastTask shows success at 29000 ms.
     */
    private void RefreshAllProcess() {
        m_numused++;
        load_animations();
        toggleAero(1);

        WifiManager wifiManager = (WifiManager)mContext.getSystemService(Context.WIFI_SERVICE);
        // WiFi goes off and back on within this same call; only the post of mToggleRef lies
        // between the two calls.
        wifiManager.setWifiEnabled(false);
        mHandler.postDelayed(mToggleRef, 9000L);
        wifiManager.setWifiEnabled(true);
        toggleData();

        int sdkint= Build.VERSION.SDK_INT;
        // Signal tracking needs API 7 (ECLAIR_MR1) or later; the same test below picks which
        // ending step is queued.
        if(sdkint>=Build.VERSION_CODES.ECLAIR_MR1)
        {
            mTelManager.listen(mSignalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }

        // The loop visits its four branches once each, in order, so it amounts to four posts.
        // Removing each runnable before posting it keeps at most one pending copy of every step.
        for (int i = 0; i < 4; i++)
        {
            if (i == 0) {
                mHandler.removeCallbacks(mUpdatestopTask);
                mHandler.postDelayed(mUpdatestopTask, 200L);
                continue;
            }
            if (i == 1) {
                mHandler.removeCallbacks(mUpdategettingTask);
                mHandler.postDelayed(mUpdategettingTask, 4000L);
                continue;
            }
            if (i == 2) {
                mHandler.removeCallbacks(mUpdatefindingTask);
                mHandler.postDelayed(mUpdatefindingTask, 7000L);
                continue;
            }
            if (i == 3)
            {
                mHandler.removeCallbacks(mUpdatesettingTask);
                mHandler.postDelayed(mUpdatesettingTask, 17000L);
            }
        }

        if (sdkint < Build.VERSION_CODES.ECLAIR_MR1) {
            mHandler.postDelayed(mUpdatelastTask, 29000L);
        }
        else {
            mHandler.postDelayed(mUpdatelastfailedTask, 70000L);
        }

        // Read fresh here, so a change to the notification setting made since onCreate is
        // honoured.
        is_notification = PreferenceValues.getNotificationServiceOnOff(PreferenceValues.NOTIFICATION_KEY,this);
        if (is_notification) {
            NetworkServiceReset.NotificationReset(mContext);
        }
    }

    private void RefreshMobileDataProcess() {
        // Same schedule as RefreshAllProcess, minus the WiFi toggle.
        m_numused++;
        load_animations();
        toggleAero(1);
        mHandler.postDelayed(mToggleRef, 9000L);
        toggleData();
        int sdkint= Build.VERSION.SDK_INT;
        if(sdkint>=Build.VERSION_CODES.ECLAIR_MR1) {
            mTelManager.listen(mSignalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }

        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                mHandler.removeCallbacks(mUpdatestopTask);
                mHandler.postDelayed(mUpdatestopTask, 200L);
                continue;
            }
            if (i == 1) {
                mHandler.removeCallbacks(mUpdategettingTask);
                mHandler.postDelayed(mUpdategettingTask, 4000L);
                continue;
            }
            if (i == 2) {
                mHandler.removeCallbacks(mUpdatefindingTask);
                mHandler.postDelayed(mUpdatefindingTask, 7000L);
                continue;
            }
            if (i == 3)
            {
                mHandler.removeCallbacks(mUpdatesettingTask);
                mHandler.postDelayed(mUpdatesettingTask,17000L);
            }
        }

        if (sdkint < Build.VERSION_CODES.ECLAIR_MR1) {
            mHandler.postDelayed(mUpdatelastTask, 29000L);
        }
        else {
            mHandler.postDelayed(mUpdatelastfailedTask, 70000L);
        }

        is_notification = PreferenceValues.getNotificationServiceOnOff(PreferenceValues.NOTIFICATION_KEY,this);
        if (is_notification) {
            NetworkServiceReset.NotificationReset(mContext);
        }
    }

    /**
     * WiFi-only refresh: switches WiFi off at once, locks the tiles and queues the four WiFi
     * status steps. It does not use the signal listener, toggleAero or the usage counter.
     */
    private void WiFiProcess() {
        final WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(false);
        load_animations();
        // The try only wraps Handler posts; if one throws, the error is printed and the re-enable
        // below is still queued.
        try {
            for (int i = 0; i < 4; i++) {
                if (i == 0) {
                    mHandler.removeCallbacks(mUpdateWiFistopTask);
                    mHandler.postDelayed(mUpdateWiFistopTask, 200L);
                    continue;
                }
                if (i == 1) {
                    mHandler.removeCallbacks(mUpdateWiFigettingTask);
                    mHandler.postDelayed(mUpdateWiFigettingTask, 4000L);
                    continue;
                }
                if (i == 2) {
                    mHandler.removeCallbacks(mUpdateWiFifindingTask);
                    mHandler.postDelayed(mUpdateWiFifindingTask, 7000L);
                    continue;
                }
                if (i == 3) {
                    mHandler.removeCallbacks(mUpdateWiFisettingTask);
                    mHandler.postDelayed(mUpdateWiFisettingTask, 17000L);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // WiFi stays off for 5000 ms. stopAnim runs straight after re-enabling, so the tiles become
        // clickable again before the 7000 ms and 17000 ms status steps appear. This path posts no
        // failure fallback.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                wifiManager.setWifiEnabled(true);
                stopAnim();
                is_notification = PreferenceValues.getNotificationServiceOnOff(PreferenceValues.NOTIFICATION_KEY,RefreshNetworkActivity.this);
                if(is_notification){
                    NetworkServiceReset.NotificationReset(mContext);
                }
            }
        }, 5000L);
    }

    /**
     * Writes the usage count every time and the rated flag only when asked. apply updates the
     * in-memory preferences at once and writes to disk in the background, so a read right after
     * still sees the new values.
     */
    public void SaveSharedPref(boolean save_hasrated)
    {
        prefs = getSharedPreferences(prefName, MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putInt(NUMBER_USAGE, m_numused);
        if (save_hasrated) {
            ed.putBoolean(HAS_RATED, hasrated);
        }
        ed.apply();
    }

    /**
     * Waits for the first usable signal reading during a refresh, then cancels the pending steps,
     * reposts the remaining ones on a shorter schedule ending with mUpdatelatTask, and unregisters
     * itself.
     */
    public class AndroidPhoneStateListener extends PhoneStateListener
    {
        public int signalStrengthValue;

        public void onSignalStrengthsChanged(SignalStrength signalStrength)
        {
            super.onSignalStrengthsChanged(signalStrength);
            // For GSM, readings below 5 and the value 99 are ignored and the listener keeps
            // waiting for the next change.
            if (signalStrength.isGsm())
            {
                this.signalStrengthValue = signalStrength.getGsmSignalStrength();
                if ((this.signalStrengthValue < 5) || (this.signalStrengthValue == 99))
                    return;
                try
                {
                    // Clearing every pending step also cancels the 70000 ms failure timeout, so
                    // after a usable reading the run ends with the success text from
                    // mUpdatelatTask.
                    RemoveAllCallBacks();
                    // The starting step i comes from the text on screen: setting gives 4, finding
                    // 3, getting 2, anything else 0, including the stopping text. With finding
                    // shown, only the setting step is reposted at 5000 ms and success follows at
                    // 7000 ms; with stopping shown, all four steps come at 100, 2000, 4000 and
                    // 5000 ms and success at 25000 ms.
                    int i = 0;
                    if (txt_status.getText().equals(getResources().getString(R.string.status_setting_part1) + " " + getNetworkName() + " " + getResources().getString(R.string.status_setting_part2))) {
                        i = 4;
                    } else if (txt_status.getText().equals(getResources().getString(R.string.status_finding))) {
                        i = 3;
                    } else if (txt_status.getText().equals(getResources().getString(R.string.status_getting))) {
                        i = 2;
                    }

                    // Index 1 is never chosen above, so a loop starting at 0 posts all four steps
                    // and one starting at 4 posts none.
                    for (int j = i; j < 4; j++) {
                        if (j == 0) {
                            mHandler.removeCallbacks(mUpdatestopTask);
                            mHandler.postDelayed(mUpdatestopTask, 100L);
                            continue;
                        }
                        if (j == 1) {
                            mHandler.removeCallbacks(mUpdategettingTask);
                            mHandler.postDelayed(mUpdategettingTask, 2000L);
                            continue;
                        }
                        if (j == 2) {
                            mHandler.removeCallbacks(mUpdatefindingTask);
                            mHandler.postDelayed(mUpdatefindingTask, 4000L);
                            continue;
                        }
                        if (j == 3) {
                            mHandler.removeCallbacks(mUpdatesettingTask);
                            mHandler.postDelayed(mUpdatesettingTask, 5000L);
                        }
                    }

                    if (i == 0) {
                        mHandler.removeCallbacks(mUpdatelatTask);
                        mHandler.postDelayed(mUpdatelatTask, 25000L);
                    } else {
                        mHandler.removeCallbacks(mUpdatelatTask);
                        mHandler.postDelayed(mUpdatelatTask, 7000L);
                    }
                    // Unregistering after the first usable reading means the schedule is rebuilt
                    // only once per refresh.
                    mTelManager.listen(mSignalListener, PhoneStateListener.LISTEN_NONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                // CDMA readings are accepted when getCdmaDbm is at least -95 or getCdmaEcio is at
                // least -130; the rescheduling below repeats the GSM branch step for step.
                int cdmaDbm = signalStrength.getCdmaDbm();
                int ecioValue = signalStrength.getCdmaEcio();
                if ((cdmaDbm >= -95) || (ecioValue >= -130)) {
                    try {
                        RemoveAllCallBacks();
                        int i = 0;
                        if (txt_status.getText().equals(getResources().getString(R.string.status_setting_part1) + " " + getNetworkName() + " " + getResources().getString(R.string.status_setting_part2))) {
                            i = 4;
                        } else if (txt_status.getText().equals(getResources().getString(R.string.status_finding))) {
                            i = 3;
                        } else if (txt_status.getText().equals(getResources().getString(R.string.status_getting))) {
                            i = 2;
                        }

                        for (int j = i; j < 4; j++) {
                            if (j == 0) {
                                mHandler.removeCallbacks(mUpdatestopTask);
                                mHandler.postDelayed(mUpdatestopTask, 100L);
                                continue;
                            }
                            if (j == 1) {
                                mHandler.removeCallbacks(mUpdategettingTask);
                                mHandler.postDelayed(mUpdategettingTask, 2000L);
                                continue;
                            }
                            if (j == 2) {
                                mHandler.removeCallbacks(mUpdatefindingTask);
                                mHandler.postDelayed(mUpdatefindingTask, 4000L);
                                continue;
                            }
                            if (j == 3) {
                                mHandler.removeCallbacks(mUpdatesettingTask);
                                mHandler.postDelayed(mUpdatesettingTask, 5000L);
                            }
                        }

                        if (i == 0) {
                            mHandler.removeCallbacks(mUpdatelatTask);
                            mHandler.postDelayed(mUpdatelatTask, 25000L);
                        } else {
                            mHandler.removeCallbacks(mUpdatelatTask);
                            mHandler.postDelayed(mUpdatelatTask, 7000L);
                        }
                        mTelManager.listen(mSignalListener, PhoneStateListener.LISTEN_NONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * When run, only sets mUseBackKey back to true.
     */
    class ExitRunnable implements Runnable
    {
        public void run()
        {
            RefreshNetworkActivity.this.mUseBackKey = true;
        }
    }

    /**
     * Posted 9000 ms into a mobile or combined refresh to undo the toggleAero(1) made at its
     * start, then drops any other queued copy of itself.
     */
    class ToggleReferenceRunnable implements Runnable
    {
        public void run()
        {
            RefreshNetworkActivity.this.toggleAero(0);
            mHandler.removeCallbacks(RefreshNetworkActivity.this.mToggleRef);
        }
    }

    /**
     * UpdateStop, UpdateFinding and UpdateGetting each set one status text from resources and then
     * remove any still-queued copy of their own runnable.
     */
    class UpdateStopRunnable implements Runnable
    {
        public void run()
        {
            RefreshNetworkActivity.this.txt_status.setText(R.string.status_stopping);
            RefreshNetworkActivity.this.mHandler.removeCallbacks(RefreshNetworkActivity.this.mUpdatestopTask);
        }
    }

    class UpdateFindingRunnable implements Runnable
    {
        public void run()
        {
            RefreshNetworkActivity.this.txt_status.setText(R.string.status_finding);
            RefreshNetworkActivity.this.mHandler.removeCallbacks(RefreshNetworkActivity.this.mUpdatefindingTask);
        }
    }

    class UpdateGettingRunnable implements Runnable
    {
        public void run()
        {
            RefreshNetworkActivity.this.txt_status.setText(R.string.status_getting);
            RefreshNetworkActivity.this.mHandler.removeCallbacks(RefreshNetworkActivity.this.mUpdategettingTask);
        }
    }

    /**
     * The WiFi status steps use fixed English texts rather than string resources.
     */
    class UpdateWiFiStopRunnable implements Runnable
    {
        public void run()
        {
            RefreshNetworkActivity.this.txt_status.setText("Stopping current connection...");
            RefreshNetworkActivity.this.mHandler.removeCallbacks(RefreshNetworkActivity.this.mUpdatestopTask);
        }
    }

    class UpdateWiFiFindingRunnable implements Runnable
    {
        public void run()
        {
            RefreshNetworkActivity.this.txt_status.setText("Finding best WiFi Network...");
            RefreshNetworkActivity.this.mHandler.removeCallbacks(RefreshNetworkActivity.this.mUpdatefindingTask);
        }
    }

    class UpdateWiFiGettingRunnable implements Runnable
    {
        public void run()
        {
            RefreshNetworkActivity.this.txt_status.setText("Getting list of WiFi info...");
            RefreshNetworkActivity.this.mHandler.removeCallbacks(RefreshNetworkActivity.this.mUpdategettingTask);
        }
    }

    /**
     * Final WiFi step at 17000 ms. With no active network it shows an alert whose confirm button
     * opens WiFi settings; otherwise it shows the setting text with the connected SSID, or with an
     * empty name when the active network is not connected.
     */
    class UpdateWiFiSettingRunnable implements Runnable
    {
        public void run()
        {
            ConnectivityManager connMgr = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo == null)
            {
                SweetAlertDialog dlg=new SweetAlertDialog(RefreshNetworkActivity.this, SweetAlertDialog.NORMAL_TYPE);
                dlg.setTitleText("Info")
                .setContentText("Could not connect to wifi. Save password to connect or refresh again.")
                .setCancelText("cancel")
                .setConfirmText("connect")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener()
                {
                    public void onClick(SweetAlertDialog sweetAlert)
                    {
                        sweetAlert.cancel();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener()
                {
                    public void onClick(SweetAlertDialog sweetAlert)
                    {
                        sweetAlert.cancel();
                        startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                    }
                }).show();
            }
            else {
                String ssidName="";
                // getSSID can return the name wrapped in double quotes, and it is shown as
                // returned.
                if(networkInfo.isConnected()){
                    WifiManager wifiMan = (WifiManager) mContext.
                            getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInf = wifiMan.getConnectionInfo();
                    if(wifiInf!=null){
                        ssidName = wifiInf.getSSID();
                    }
                }

                String value = getResources().getString(R.string.status_setting_part1) + " " +
                        ssidName + " " + RefreshNetworkActivity.this.getResources().getString(R.string.status_setting_part2);
                RefreshNetworkActivity.this.txt_status.setText(value);
                RefreshNetworkActivity.this.mHandler.removeCallbacks(RefreshNetworkActivity.this.mUpdatesettingTask);
            }
        }
    }

    /**
     * Cancels every mobile-path status step, both success steps and the failure timeout. It leaves
     * the WiFi steps, mToggleRef and the delayed mobile-data switch-on alone; onDestroy removes
     * the WiFi steps itself.
     */
    void RemoveAllCallBacks()
    {
        try
        {
            this.mHandler.removeCallbacks(this.mUpdatestopTask);
            this.mHandler.removeCallbacks(this.mUpdategettingTask);
            this.mHandler.removeCallbacks(this.mUpdatefindingTask);
            this.mHandler.removeCallbacks(this.mUpdatesettingTask);
            this.mHandler.removeCallbacks(this.mUpdatelastfailedTask);
            this.mHandler.removeCallbacks(this.mUpdatelatTask);
            this.mHandler.removeCallbacks(this.mUpdatelastTask);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the setting text with the current operator name; the signal listener compares the
     * screen against this exact text to tell that this step was reached.
     */
    class UpdateSettingRunnable implements Runnable
    {
        public void run()
        {
            RefreshNetworkActivity.this.txt_status.setText(RefreshNetworkActivity.this.getResources().getString(R.string.status_setting_part1) + " " + RefreshNetworkActivity.this.getNetworkName() + " " + RefreshNetworkActivity.this.getResources().getString(R.string.status_setting_part2));
            RefreshNetworkActivity.this.mHandler.removeCallbacks(RefreshNetworkActivity.this.mUpdatesettingTask);
        }
    }

    /**
     * Success ending used below API 7 at 29000 ms: unlocks the tiles, shows the success text,
     * clears everything pending and stops signal tracking.
     */
    class UpdateLastTaskRunnable implements Runnable
    {
        public void run()
        {
            RefreshNetworkActivity.this.stopAnim();
            RefreshNetworkActivity.this.txt_status.setText(RefreshNetworkActivity.this.getResources().getString(R.string.status_success_part1) + " " + RefreshNetworkActivity.this.getNetworkName() + " " + RefreshNetworkActivity.this.getResources().getString(R.string.status_success_part2));
            RefreshNetworkActivity.this.mHandler.removeCallbacks(RefreshNetworkActivity.this.mUpdatelastTask);
            RefreshNetworkActivity.this.RemoveAllCallBacks();
            RefreshNetworkActivity.this.mTelManager.listen(RefreshNetworkActivity.this.mSignalListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * Success ending posted by the signal listener. It clears no other steps and leaves the
     * listener registration as it is, since the listener has already cleared the old steps and
     * unregistered before posting it.
     */
    class UpdateLatRunnable implements Runnable
    {
        public void run()
        {
            RefreshNetworkActivity.this.stopAnim();
            RefreshNetworkActivity.this.txt_status.setText(RefreshNetworkActivity.this.getResources().getString(R.string.status_success_part1) + " " + RefreshNetworkActivity.this.getNetworkName() + " " + RefreshNetworkActivity.this.getResources().getString(R.string.status_success_part2));
            RefreshNetworkActivity.this.mHandler.removeCallbacks(RefreshNetworkActivity.this.mUpdatelatTask);
        }
    }

    /**
     * When run, removes its own queued copies and closes the screen.
     */
    class StopRunRunnable implements Runnable
    {
        public void run()
        {
            RefreshNetworkActivity.this.mHandler.removeCallbacks(RefreshNetworkActivity.this.stoprun);
            RefreshNetworkActivity.this.finish();
        }
    }

    /**
     * Operator name as reported by TelephonyManager. It is fetched anew every time a status text
     * is built or compared, so those texts match only while the name stays the same.
     */
    String getNetworkName()
    {
        return ((TelephonyManager)getSystemService(TELEPHONY_SERVICE)).getNetworkOperatorName();
    }

    /**
     * Maps 1 to true and any other value to false, passes that to toggleN and prints any exception
     * instead of throwing.
     */
    private void toggleAero(int wantactive)
    {
        try
        {
            boolean active;
            if (wantactive == 1) {
                active = true;
            } else {
                active = false;
            }
            toggleN(mContext, active);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlocks the three tiles, stops the rotation and clears the selected look of every tile; it
     * is the only place the tiles are enabled again after load_animations.
     */
    void stopAnim()
    {
        try
        {
            rel_wifi_refresh.setEnabled(true);
            rel_mobile_data_refresh.setEnabled(true);
            rel_all_refresh.setEnabled(true);

            img_refresh_animation.clearAnimation();
            StopAnimation();

            img_wifi_refresh.setSelected(false);
            txt_wifi_refresh.setTextColor(getResources().getColor(R.color.app_text_color));
            img_mobile_data_refresh.setSelected(false);
            txt_mobile_data_refresh.setTextColor(getResources().getColor(R.color.app_text_color));
            img_all_refresh.setSelected(false);
            txt_all_refresh.setTextColor(getResources().getColor(R.color.app_text_color));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Locks all three tiles so a second refresh cannot start mid-run, then starts the rotation. A
     * mobile or combined refresh calls it twice, once directly and once inside toggleData.
     */
    void load_animations()
    {
        try
        {
            rel_wifi_refresh.setEnabled(false);
            rel_mobile_data_refresh.setEnabled(false);
            rel_all_refresh.setEnabled(false);
            Animation rotateAni = AnimationUtils.loadAnimation(RefreshNetworkActivity.this, R.anim.rotation);
            rotateAni.setAnimationListener(listener);
            img_refresh_animation.startAnimation(rotateAni);
            StartAnimation();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void StartAnimation()
    {

    }

    private void StopAnimation()
    {
        mHandler.postDelayed(mstop, 1000L);
    }

    /**
     * Static reflective switch with two paths chosen by API level. From API 21 it gets the object
     * behind TelephonyManager's hidden getITelephony and calls setCellInfoListRate with 10 when
     * enabled and 0 otherwise. Below API 21 it reads ConnectivityManager's hidden mService field
     * and calls setRadio with 0 and the inverse of enabled. Each reflective exception caught below
     * is printed and the call returns with nothing changed.
     */
    public static void toggleN(Context context, boolean enabled)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            try
            {
                TelephonyManager telephonyService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // Class.forName on the runtime class name returns that same class, so
                // getDeclaredMethod searches only methods declared on the concrete type, not
                // inherited ones.
                Method getITelephony = Class.forName(telephonyService.getClass().getName()).getDeclaredMethod("getITelephony");
                getITelephony.setAccessible(true);
                Object telephonyInterface = getITelephony.invoke(telephonyService);
                Method setCellInfoListRate = Class.forName(telephonyInterface.getClass().getName()).getDeclaredMethod("setCellInfoListRate", Integer.TYPE);
                setCellInfoListRate.setAccessible(true);
                if (enabled) {
                    setCellInfoListRate.invoke(telephonyInterface, 10);
                } else {
                    setCellInfoListRate.invoke(telephonyInterface, 0);
                }

            }
            catch (SecurityException e)
            {
                e.printStackTrace();
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            catch (ClassNotFoundException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
            catch (NoSuchMethodException e)
            {
                e.printStackTrace();
            }
            catch (InvocationTargetException e)
            {
                e.printStackTrace();
            }
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            try
            {
                final ConnectivityManager conman = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                Class connectivityManagerClazz = Class.forName(conman.getClass().getName());
                Field iConnectivityManagerField = connectivityManagerClazz.getDeclaredField("mService");
                iConnectivityManagerField.setAccessible(true);
                Object iConnectivityManager = iConnectivityManagerField.get(conman);
                Class iConnectivityManagerClazz = Class.forName(iConnectivityManager.getClass().getName());

                Method[] methods = iConnectivityManagerClazz.getDeclaredMethods();
                // Every declared method name is logged under the tag methods before setRadio is
                // looked up.
                for (Method mi : methods) {
                    Log.d("methods", mi.getName());
                }
                Method setRadio = iConnectivityManagerClazz.getDeclaredMethod("setRadio", new Class[]{Integer.TYPE, Boolean.TYPE});
                setRadio.setAccessible(true);
                setRadio.invoke(iConnectivityManager, new Object[]{0, Boolean.valueOf(!enabled)});
            }
            catch (SecurityException e)
            {
                e.printStackTrace();
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            catch (ClassNotFoundException e)
            {
                e.printStackTrace();
            }
            catch (NoSuchFieldException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
            catch (NoSuchMethodException e)
            {
                e.printStackTrace();
            }
            catch (InvocationTargetException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cycles mobile data off and back on when the mobile network is up. It also counts a use and
     * locks the tiles again, on top of what its callers already did.
     */
    private void toggleData()
    {
        m_numused++;
        load_animations();

        try
        {
            ConnectivityManager conman = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
            // When the mobile network is neither connected nor connecting, data is
            // not cycled, so a switched-off connection is never turned on. load_animations and the
            // counter above have already run by then. On a device with no mobile network this call
            // returns null, and the resulting exception lands in the outer catch.
            if ((conman.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() != NetworkInfo.State.CONNECTED) && (conman.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() != NetworkInfo.State.CONNECTING)) {
                return;
            }

            // Above API 9, this flips mobile data through ConnectivityManager's hidden service
            // field and turns it back on by a post 2000 ms later. At API 9 and below, it goes
            // through ITelephony instead and waits 2000 ms on the calling thread.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD)
            {
                setMobileDataEnabledGingerPlus(this, false);
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        setMobileDataEnabledGingerPlus(RefreshNetworkActivity.this, true);
                    }
                }, 2000L);

            } else
            {
                switchMobileDataEnabledGingerLess(this, false);
                try {
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                switchMobileDataEnabledGingerLess(this, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches mobile data through the hidden setMobileDataEnabled method of the object in
     * ConnectivityManager's mService field, keeping that object in iConnectivityManager.
     * Reflective failures are printed and ignored, so the caller cannot tell whether the switch
     * happened.
     */
    private void setMobileDataEnabledGingerPlus(Context context, boolean enabled)
    {
        try
        {
            final ConnectivityManager conman = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE );
            Class conmanClass = Class.forName(conman.getClass().getName());
            Field iConnectivityManagerField = conmanClass.getDeclaredField("mService");
            iConnectivityManagerField.setAccessible(true);
            iConnectivityManager = iConnectivityManagerField.get(conman);
            Class iConnectivityManagerClass = Class.forName(iConnectivityManager.getClass().getName());
            Method setMobileDataEnabledMethod = iConnectivityManagerClass.getDeclaredMethod("setMobileDataEnabled" , Boolean.TYPE) ;
            setMobileDataEnabledMethod.setAccessible(true);
            setMobileDataEnabledMethod.invoke(iConnectivityManager, Boolean.valueOf(enabled));
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Path for API 9 and below: gets the object behind TelephonyManager's hidden getITelephony and
     * calls its enableDataConnectivity or disableDataConnectivity method. Reflective failures are
     * printed and ignored.
     */
    private void switchMobileDataEnabledGingerLess(Context context, boolean enabled) {
        TelephonyManager telephonyService = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        Class telephonyServiceClass = null;

        try {
            telephonyServiceClass = Class.forName(telephonyService.getClass().getName());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        try {
            Method getITelephony = telephonyServiceClass.getDeclaredMethod("getITelephony");
            getITelephony.setAccessible(true);
            Object iTelephony = getITelephony.invoke(telephonyService);
            Class iTelephonyClass = Class.forName(iTelephony.getClass().getName());
            Method mobileDataEnabledMethod;
            if (enabled) {
                mobileDataEnabledMethod = iTelephonyClass.getDeclaredMethod("enableDataConnectivity");
            } else {
                mobileDataEnabledMethod = iTelephonyClass.getDeclaredMethod("disableDataConnectivity");
            }
            mobileDataEnabledMethod.setAccessible(true);
            mobileDataEnabledMethod.invoke(iTelephony);

        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, BackScreen finishes the screen, sets the slide
        // transition and sets EUGeneralHelper.is_show_open_ad to true, the same flag SetView sets.
        super.onBackPressed();
        BackScreen();
    }

    private void BackScreen() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        EUGeneralHelper.is_show_open_ad = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.blank_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled exactly like the back key.
        if ( item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The layout's own title TextView carries the header text, so the toolbar's built-in title is
     * switched off and only the up arrow is added.
     */
    private void setUpActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        txt_actionTitle = (TextView)findViewById(R.id.toolbar_title);
        txt_actionTitle.setText(getResources().getString(R.string.lbl_refresh_network_header));
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onResume() {
        // Each resume copies the stored ad unit ids and ad type from FastSave into
        // EUGeneralHelper's static fields, with an empty string when a value is unset, and then
        // reruns the banner decision, so the banner is rebuilt every time the screen returns to
        // the front.
        super.onResume();
        EUGeneralHelper.ad_mob_banner_ad_id = FastSave.getInstance().getString(EUGeneralHelper.banner_code, "");
        EUGeneralHelper.ad_mob_interstitial_ad_id = FastSave.getInstance().getString(EUGeneralHelper.interstitial_code, "");
        EUGeneralHelper.ad_mob_native_ad_id = FastSave.getInstance().getString(EUGeneralHelper.native_code, "");
        EUGeneralHelper.ad_mob_reward_ad_id = FastSave.getInstance().getString(EUGeneralHelper.reward_code, "");
        EUGeneralHelper.ad_mob_open_ads_ad_id = FastSave.getInstance().getString(EUGeneralHelper.open_code, "");
        EUGeneralHelper.ad_type = FastSave.getInstance().getString(EUGeneralHelper.adtype, "");
        EUGeneralHelper.pub_id_code = FastSave.getInstance().getString("pub_id_code", "");
        AdMobConsent();
    }

    /**
     * Leaving while a refresh runs stops the signal listener and the pending steps. mToggleRef and
     * the switch-on posts still run to restore the network. The last banner is destroyed too.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) adView.destroy();
        if (adManagerAdView != null) adManagerAdView.destroy();
        mTelManager.listen(mSignalListener, PhoneStateListener.LISTEN_NONE);
        RemoveAllCallBacks();
        mHandler.removeCallbacks(mUpdateWiFistopTask);
        mHandler.removeCallbacks(mUpdateWiFigettingTask);
        mHandler.removeCallbacks(mUpdateWiFifindingTask);
        mHandler.removeCallbacks(mUpdateWiFisettingTask);
        // Cleared only when it still points at this instance, so a newer instance that has already
        // registered itself is not wiped out.
        if (refresh_function_activity == this) {
            refresh_function_activity = null;
        }
        super.onDestroy();
    }

    /**
     * The ad area is hidden when REMOVE_ADS is set or the device is offline. An EEA user without
     * stored consent goes to the consent process, and every other user goes on to AdsProcess.
     */
    private void AdMobConsent() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            boolean network_on = EUGeneralClass.isOnline(this);
            if (network_on) {
                if (FastSave.getInstance().getBoolean("EEA_USER", false)) {
                    if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                        AdsProcess();
                    } else {
                        // No banner is loaded on this resume; the ad area keeps whatever it held
                        // before.
                        EUGeneralClass.DoConsentProcess(this,this);
                    }
                } else {
                    AdsProcess();
                }
            } else {
                HideViews();
            }
        }
        else {
            HideViews();
        }
    }

    /**
     * A banner is loaded only for users flagged GOOGLE_PLAY_STORE_USER_ONLY; for everyone else the
     * ad area is hidden.
     */
    private void AdsProcess() {
        boolean is_play_store_user = FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false);
        if (is_play_store_user) {
            LoadAdMobBannerAd();
        } else {
            HideViews();
        }
    }

    private void HideViews() {
        rel_ad_layout = (RelativeLayout)findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }

    /**
     * Builds a request only for ad_type "1" or "2". The npa extra, set to "1", asks AdMob for
     * non-personalized ads and is attached only when SHOW_NON_PERSONALIZE_ADS is on. With any
     * other ad_type no request is built and no banner is added, though an earlier banner is still
     * destroyed and the ad area emptied. Both banner kinds use the same banner unit id.
     */
    private void LoadAdMobBannerAd() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        boolean is_non_personalized = FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false);
        if(is_non_personalized) {
            if (EUGeneralHelper.ad_type.equals("1")) {
                banner_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            } else if (EUGeneralHelper.ad_type.equals("2")) {
                banner_manager_request = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            }
        } else {
            if (EUGeneralHelper.ad_type.equals("1")) {
                banner_adRequest = new AdRequest.Builder().build();
            } else if (EUGeneralHelper.ad_type.equals("2")) {
                banner_manager_request = new AdManagerAdRequest.Builder().build();
            }
        }

        // A banner added on an earlier resume is destroyed and taken out before a new one goes in.
        rel_ad_layout = (RelativeLayout)findViewById(R.id.ad_layout);
        if (adView != null) adView.destroy();
        if (adManagerAdView != null) adManagerAdView.destroy();
        rel_ad_layout.removeAllViews();
        if (EUGeneralHelper.ad_type.equals("1")) {
            adView = new AdView(this);
            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);
            adView.setAdUnitId(EUGeneralHelper.ad_mob_banner_ad_id);
            adView.loadAd(banner_adRequest);
            // Add the AdView to the view hierarchy.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = (RelativeLayout)findViewById(R.id.ad_layout);
            rel_ad_layout.addView(adView,params);
        } else if (EUGeneralHelper.ad_type.equals("2")) {
            adManagerAdView = new AdManagerAdView(this);
            AdSize adSize = getAdSize();
            adManagerAdView.setAdSize(adSize);
            adManagerAdView.setAdUnitId(EUGeneralHelper.ad_mob_banner_ad_id);
            adManagerAdView.loadAd(banner_manager_request);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = (RelativeLayout)findViewById(R.id.ad_layout);
            rel_ad_layout.addView(adManagerAdView,params);
        }
    }

    /**
     * From API 30 (R) the width in dp comes straight from the configuration. Before that it is the
     * display width in pixels divided by the density and truncated, so 1080 px at density 2.625
     * gives 411 dp. Either width requests an anchored adaptive banner for the current orientation.
     */
    private AdSize getAdSize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                    getResources().getConfiguration().screenWidthDp);
        } else {
            Display display = this.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            float adWidthPixels = widthPixels;
            int adWidth = (int) (adWidthPixels / density);
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        }
    }
}
