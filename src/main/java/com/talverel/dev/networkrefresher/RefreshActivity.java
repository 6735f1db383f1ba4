/*
 * Runs a timed network refresh screen. On creation it starts a rotation animation and uses
 * reflection on internal connectivity and telephony objects to switch the cellular radio, or the
 * cell-info rate, one way. It switches Wi-Fi and then mobile data off and back on, and listens for
 * signal strength. All timing goes through one main-thread Handler. Staged runnables fire at 0.2,
 * 4, 7 and 17 s, the radio setting is reversed at 9 s, and a fallback ends the flow at 70 s unless
 * a good signal reading first cancels the pending steps and schedules the done screen 7 s later.
 * onResume decides whether the ad area is shown, and onDestroy stops listening and cancels the
 * pending steps.
 */
package com.talverel.dev.networkrefresher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import androidx.appcompat.app.AppCompatActivity;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.talverel.dev.networkrefresher.services.NetworkServiceReset;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RefreshActivity extends AppCompatActivity {

    /**
     * Incremented once by RefreshProcess and once more by toggleData, so a single onCreate leaves
     * it at 2.
     */
    int m_numused = 0;
    TextView txt_done;
    private TelephonyManager mTelManager;
    ImageView img_refresh_animation;
    /**
     * Filled from the notification preference in RefreshProcess; when true, the notification reset
     * helper is invoked once per refresh.
     */
    boolean is_notification = false;
    /**
     * Holds this activity so AdMobConsent can pass it as an Activity to the consent process.
     */
    Activity refresh_activity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh);
        refresh_activity = this;
        // The listener's callbacks are empty. It must exist before RefreshProcess, because
        // load_animations attaches it to each rotation it starts.
        listener = new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        };
        txt_done = (TextView)findViewById(R.id.txt_done);
        // Cleared here; setMobileDataEnabledGingerplus overwrites it with the fetched connectivity
        // object on every call.
        iConnectivityManager = null;
        img_refresh_animation = (ImageView) findViewById(R.id.refresh_img_refresh);
        stoprun = new StopRunRunnable();
        mSignalListener = new AndroidPhoneStateListener();
        mToggleRef = new ToggleReferenceRunnable();
        mUpdatestopTask = new UpdateStopRunnable();
        mUpdatefindingTask = new UpdateFindingRunnable();
        mUpdategettingTask = new UpdateGettingRunnable();
        mUpdatesettingTask = new UpdateSettingRunnable();
        mUpdatelatTask = new UpdateLatRunnable();
        // Every timed step in the class, including removals, goes through this single handler, so
        // it must be created before RefreshProcess posts anything.
        mHandler = new Handler();
        mTelManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        mUseBackKey = true;

        // Runs at 70 s when no usable signal was reported. Listening is stopped before callbacks
        // are cleared, so a late signal reading cannot queue mUpdatelatTask again. Unless the
        // user leaves first, the flow ends at RefreshDoneActivity, directly or through the
        // interstitial.
        mUpdatelastfailedTask = new Runnable() {
            public void run() {

                // stopanim also posts mstop one second later; mstop only removes itself.
                stopanim();
                mHandler.removeCallbacks(mUpdatelatTask);
                mTelManager.listen(mSignalListener, PhoneStateListener.LISTEN_NONE);
                Log.e("completed","done1");
                mHandler.removeCallbacks(mUpdatelastfailedTask);
                removeallcallbacks();
                // The stored REMOVE_ADS flag is read first and then replaced, so the branch below
                // depends only on the assignment that follows.
                boolean remove_ads = FastSave.getInstance().getBoolean("REMOVE_ADS");
                // ads are always treated as removed here
                remove_ads = true;
                // With the flag forced to true, this fallback opens RefreshDoneActivity directly.
                // ShowInterstitialAd is reached only when the flag is false.
                if(remove_ads==false)
                {
                    ShowInterstitialAd();
                }
                else
                {
                    Intent intent = new Intent(RefreshActivity.this, RefreshDoneActivity.class);
                    startActivity(intent);
                }
            }
        };

        // Posted by StopAnimation one second after stopanim. Its only effect is removing its own
        // pending post, so it changes no state.
        mstop = new Runnable() {
            @Override
            public void run() {

                mHandler.removeCallbacks(mstop);

            }
        };

        // Called last, because it posts the runnables created above and uses mHandler, mTelManager
        // and the listener.
        RefreshProcess();
    }


    /**
     * Order matters here. The radio is switched first, the restore is posted for 9 s, Wi-Fi and
     * data are cycled, then signal listening and the staged timers start. For example, with Wi-Fi
     * connected and mobile data connected on a device above GINGERBREAD, Wi-Fi goes off and
     * straight back on, data goes off now and on at 2 s, the radio is restored at 9 s, and the
     * fallback fires at 70 s.
     */
    private void RefreshProcess()
    {
        m_numused++;
        load_animations();
        // toggleAero(1) passes enable=true to toggleN. Below LOLLIPOP this calls setRadio(0,
        // false); from LOLLIPOP on it sets the cell-info list rate to 10.
        toggleAero(1);
        boolean wifiToggled = false;
        ConnectivityManager connManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is cycled only when it is connected or connecting, so a device with Wi-Fi idle or
        // off keeps its Wi-Fi state unchanged.
        if (connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED
                || connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING) {
            WifiManager wifiManager = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiManager.setWifiEnabled(false);
            wifiToggled = true;
        }
        // mToggleRef is not removed by removeallcallbacks(), so toggleAero(0) still runs at 9 s
        // even when a good signal ends the refresh earlier.
        mHandler.postDelayed(mToggleRef, 9000L);
        // The switch back on happens on the same thread right after the switch off. Only the
        // mToggleRef post lies between them, so the off period is not timed.
        if(wifiToggled) {
            WifiManager wifiManager = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiManager.setWifiEnabled(true);
        }
        // toggleData restarts the rotation animation a second time and returns early when mobile
        // data is neither connected nor connecting.
        toggleData();
        int currentapiVersion = Build.VERSION.SDK_INT;
        // Signal listening starts only on ECLAIR_MR1 and later; older devices rely on the 29 s
        // task posted below.
        if (currentapiVersion >= Build.VERSION_CODES.ECLAIR_MR1) {
            mTelManager.listen(mSignalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }
        // The loop posts each of the four staged runnables exactly once at its own delay, 0.2, 4,
        // 7 and 17 s. Removing each one before posting keeps a repeated RefreshProcess from
        // stacking duplicate posts.
        for(int i=0;i<4;i++)
        {
            if(i==0)
            {
                mHandler.removeCallbacks(mUpdatestopTask);
                mHandler.postDelayed(mUpdatestopTask, 200L);
            }
            else if(i==1)
            {
                mHandler.removeCallbacks(mUpdategettingTask);
                mHandler.postDelayed(mUpdategettingTask, 4000L);
            }
            else if(i==2)
            {
                mHandler.removeCallbacks(mUpdatefindingTask);
                mHandler.postDelayed(mUpdatefindingTask, 7000L);
            }
            else if(i==3)
            {
                mHandler.removeCallbacks(mUpdatesettingTask);
                mHandler.postDelayed(mUpdatesettingTask, 17000L);
            }
        }
        // Exactly one end-of-flow timer is posted, chosen by API level. The 70 s one is removed by
        // removeallcallbacks when the signal listener accepts a reading.
        if (currentapiVersion < Build.VERSION_CODES.ECLAIR_MR1)
            mHandler.postDelayed(mUpdatelastTask, 29000L);
        else {
            mHandler.postDelayed(mUpdatelastfailedTask, 70000L);
        }

        is_notification = PreferenceValues.getNotificationServiceOnOff(PreferenceValues.NOTIFICATION_KEY,this);
        if (is_notification)
        {
            NetworkServiceReset.NotificationReset(this);
        }
    }

    private Runnable mUpdatestopTask;
    private Runnable mUpdatefindingTask;
    private Runnable mUpdategettingTask;
    private Runnable mUpdatesettingTask;
    private Runnable mUpdatelatTask;
    Handler mHandler;
    Animation.AnimationListener listener;

    /**
     * Loads R.anim.rotation and starts it on the refresh image; any exception is printed and the
     * refresh continues without animation. A second call replaces the running rotation with a
     * fresh one.
     */
    void load_animations()
    {
        try
        {

            Animation anim;
            anim = AnimationUtils.loadAnimation(this, R.anim.rotation);
            anim.setAnimationListener(listener);
            img_refresh_animation.startAnimation(anim);
            StartAnimation();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void StartAnimation()
    {
    }

    /**
     * Clears the rotation from the image, then schedules mstop for one second later.
     */
    void stopanim()
    {
        img_refresh_animation.clearAnimation();
        StopAnimation();
    }

    private void StopAnimation()
    {
        mHandler.postDelayed(mstop, 1000L);
    }

    /**
     * Only ref 1 enables; every other value, such as the 0 from ToggleReferenceRunnable, disables.
     * Exceptions from toggleN are caught here, including runtime ones that toggleN's own catch
     * clauses do not list.
     */
    private void toggleAero(int ref) {
        try {
            boolean enable = true;
            if(ref ==1)
                enable = true;
            else
                enable = false;

            toggleN(this, enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cycles mobile data off and back on: through the connectivity object above GINGERBREAD,
     * otherwise through the telephony object.
     */
    private void toggleData()
    {
        m_numused++;
        load_animations();
        // Above API 9 data is switched back on by a post 2 s later, so onCreate is not held in
        // between; the older branch still sleeps on the calling thread.
        try
        {
            ConnectivityManager connManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
            // Both state checks must fail for the early return, so a device whose mobile link is
            // disconnected or suspended keeps its data state.
            if ((connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() != NetworkInfo.State.CONNECTED) &&
                    (connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() != NetworkInfo.State.CONNECTING))
            {
                return;
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD)
            {
                setMobileDataEnabledGingerplus(this, false);
                // This restore runnable is anonymous, so removeallcallbacks has no reference to
                // remove it and it always runs 2 s later.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setMobileDataEnabledGingerplus(RefreshActivity.this, true);
                    }
                }, 2000L);
            }
            else
            {
                switchMobileDataEnabledGingerLess(this, false);
                try {
                    // If the sleep is interrupted, the exception is printed and data is still
                    // switched back on at once.
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                switchMobileDataEnabledGingerLess(this, true);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Static and stateless. Each call looks up the internal objects again through reflection, and
     * each listed reflective failure is printed, so the caller continues without the change.
     */
    public static void toggleN(Context context, boolean enable) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {

                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                // Reads the private mService field of the ConnectivityManager instance and then
                // works on the object it holds.
                final Class connectivityManagerClass =  Class.forName(manager.getClass().getName());
                final Field iConnectivityManagerField = connectivityManagerClass.getDeclaredField("mService");
                iConnectivityManagerField.setAccessible(true);
                final Object iConnectivityManager = iConnectivityManagerField.get(manager);

                final Class iConnectivityManagerClass =  Class.forName(iConnectivityManager.getClass().getName());
                final Method[] declaredMethods = iConnectivityManagerClass.getDeclaredMethods();
                // Logs every declared method name of that object under the tag "methods" before
                // invoking one.
                for (Method method : declaredMethods) {
                    Log.d("methods", method.getName());
                }
                if(Build.VERSION.SDK_INT ==Build.VERSION_CODES.KITKAT)
                {
                    final Method setRadio = iConnectivityManagerClass.getDeclaredMethod("setRadio", int.class,boolean.class);
                    setRadio.setAccessible(true);
                    // The boolean is inverted: enable=true calls setRadio(0, false), and
                    // enable=false from the 9 s restore calls setRadio(0, true).
                    setRadio.invoke(iConnectivityManager, 0, !enable);
                }
                else
                {
                    final Method setRadio = iConnectivityManagerClass.getDeclaredMethod("setRadio", int.class,boolean.class);
                    setRadio.setAccessible(true);
                    setRadio.invoke(iConnectivityManager, 0, !enable);
                }
            } catch (final SecurityException e) {
                e.printStackTrace();
            } catch (final IllegalArgumentException e) {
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
        } else {
            try {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

                final Class telephonyManagerClass = Class.forName(manager.getClass().getName());
                // From LOLLIPOP on, the internal telephony object is fetched through the hidden
                // getITelephony method, and its setCellInfoListRate is called instead.
                final Method getITelephony = telephonyManagerClass.getDeclaredMethod("getITelephony");
                getITelephony.setAccessible(true);
                final Object iTelephony = getITelephony.invoke(manager); // Get the internal ITelephony object

                final Class itelephonyClass = Class.forName(iTelephony.getClass().getName());
                final Method setCellInfoListRate = itelephonyClass.getDeclaredMethod("setCellInfoListRate",int.class);
                setCellInfoListRate.setAccessible(true);
                // enable=true sets the rate to 10 and enable=false sets it to 0.
                if(enable)
                    setCellInfoListRate.invoke(iTelephony,10);
                else
                    setCellInfoListRate.invoke(iTelephony,0);
            } catch (final SecurityException e) {
                e.printStackTrace();
            } catch (final IllegalArgumentException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    boolean mUseBackKey;

    private Runnable stoprun;
    private Runnable mToggleRef;
    /**
     * Shared only with setMobileDataEnabledGingerplus, which overwrites it on each call. It holds
     * the object from the most recent data switch.
     */
    Object iConnectivityManager;

    /**
     * Uses the same mService lookup as toggleN, then invokes setMobileDataEnabled with the
     * requested value. Failures are printed and leave data unchanged.
     */
    private void setMobileDataEnabledGingerplus(Context context, boolean enabled)
    {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            final Class connectivityManagerClass =  Class.forName(cm.getClass().getName());
            final Field iConnectivityManagerField = connectivityManagerClass.getDeclaredField("mService");
            iConnectivityManagerField.setAccessible(true);
            iConnectivityManager = iConnectivityManagerField.get(cm);
            final Class iConnectivityManagerClass =  Class.forName(iConnectivityManager.getClass().getName());
            // Get the method 'setMobileDataEnabled'
            final Method setMobileDataEnabledMethod =  iConnectivityManagerClass.getDeclaredMethod("setMobileDataEnabled", boolean.class);

            setMobileDataEnabledMethod.setAccessible(true);
            setMobileDataEnabledMethod.invoke(iConnectivityManager, enabled);
        } catch (final SecurityException e) {
            e.printStackTrace();
        } catch (final IllegalArgumentException e) {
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
     * Reads the telephony service from this activity, not from the context argument. The argument
     * is not used inside.
     */
    private void switchMobileDataEnabledGingerLess(Context context,boolean enabled)
    {
        TelephonyManager telephonyService = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        Class telephonyManagerClass = null;

        try {
            // If this lookup fails, the class stays null, and the getDeclaredMethod call below
            // throws NullPointerException. None of the listed catches handle it, so it reaches
            // toggleData's catch.
            telephonyManagerClass = Class.forName(telephonyService.getClass().getName());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        Method getITelephonyMethod = null;
        try {
            getITelephonyMethod = telephonyManagerClass.getDeclaredMethod("getITelephony");
            getITelephonyMethod.setAccessible(true);
            Object iTelephony  = null;

            iTelephony = getITelephonyMethod.invoke(telephonyService);
            Class iTelephonyClass = Class.forName(iTelephony.getClass().getName());
            Method dataConnectivityMethod;

            // true invokes enableDataConnectivity and false invokes disableDataConnectivity on the
            // internal telephony object.
            if (enabled) {
                dataConnectivityMethod = iTelephonyClass.getDeclaredMethod("enableDataConnectivity");
            }
            else
            {
                dataConnectivityMethod = iTelephonyClass.getDeclaredMethod("disableDataConnectivity");
            }
            dataConnectivityMethod.setAccessible(true);
            dataConnectivityMethod.invoke(iTelephony);
        } catch (final SecurityException e) {
            e.printStackTrace();
        } catch (final IllegalArgumentException e) {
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

    PhoneStateListener mSignalListener;
    /**
     * Registered in RefreshProcess for signal-strength updates. The first reading that passes the
     * threshold ends the waiting phase, and the listener then unregisters itself.
     */
    public class AndroidPhoneStateListener extends PhoneStateListener
    {
        public int signalStrengthValue;
        @SuppressLint({ "NewApi" })
        public void onSignalStrengthsChanged(SignalStrength signalStrength)
        {
            super.onSignalStrengthsChanged(signalStrength);

            if (signalStrength.isGsm())
            {
                // getGsmSignalStrength reports 0 to 31, with 99 meaning unknown. A value of 12 is
                // accepted, while 4 or 99 is ignored and listening continues.
                signalStrengthValue = signalStrength.getGsmSignalStrength();
                if ((signalStrengthValue >= 5) && (signalStrengthValue != 99))
                {
                    try
                    {
                        // removeallcallbacks also cancels the 70 s fallback, so from here the flow
                        // ends through mUpdatelatTask 7 s after the accepted reading.
                        removeallcallbacks();
                        mHandler.removeCallbacks(mUpdatelatTask);
                        mHandler.postDelayed(mUpdatelatTask, 7000L);
                        // Unregistering after the first accepted reading keeps later readings from
                        // pushing mUpdatelatTask back by another 7 s.
                        mTelManager.listen(mSignalListener, PhoneStateListener.LISTEN_NONE);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
            else
            {
                int dbm = signalStrength.getCdmaDbm();
                int ecio = signalStrength.getCdmaEcio();
                // Either value is enough. For example, dbm -100 with ecio -120 passes through the
                // ecio check, while dbm -100 with ecio -140 is ignored.
                if ((dbm >= -95) || (ecio >= -130))
                {
                    try
                    {
                        removeallcallbacks();
                        mHandler.removeCallbacks(mUpdatelatTask);
                        mHandler.postDelayed(mUpdatelatTask, 7000L);
                        mTelManager.listen(mSignalListener, PhoneStateListener.LISTEN_NONE);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    Runnable mstop;

    /**
     * When run, it sets mUseBackKey back to true and does nothing else.
     */
    class ExitRunnable
            implements Runnable
    {
        ExitRunnable() {}

        public void run()
        {
            mUseBackKey = true;
        }
    }

    /**
     * Removes its own pending post and finishes this activity. Its instance is kept in stoprun,
     * created in onCreate.
     */
    class StopRunRunnable implements Runnable
    {
        public void run()
        {
            mHandler.removeCallbacks(stoprun);
            finish();
        }
    }

    class UpdateWiFiFindingRunnable implements Runnable
    {
        public void run()
        {
            mHandler.removeCallbacks(mUpdatefindingTask);
        }
    }

    class UpdateWiFiGettingRunnable implements Runnable
    {
        public void run()
        {
            mHandler.removeCallbacks(mUpdategettingTask);
        }
    }

    /**
     * Checks the active network when run. With no active network, it shows a dialog whose confirm
     * button opens the system Wi-Fi settings.
     */
    class UpdateWiFiSettingRunnable implements Runnable
    {
        public void run()
        {

            String ssid = "";
            ConnectivityManager conManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
            Log.e("networkinfo",""+networkInfo);
            if(networkInfo==null)
            {
                new SweetAlertDialog(RefreshActivity.this, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("Info")
                        .setContentText("Could not connect to wifi. Save password to connect or refresh again.")
                        .setCancelText("cancel").setConfirmText("connect")
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener()
                        {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog)
                            {
                                sweetAlertDialog.cancel();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener()
                        {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog)
                            {
                                sweetAlertDialog.cancel();
                                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                            }
                        }).show();
                // This early return skips removing mUpdatesettingTask at the end of run.
                return;
            }
            else if(networkInfo.isConnected())
            {
                final WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                // The SSID is read only when the active network is connected and the connection
                // info is not null; otherwise ssid stays empty in the text below.
                if( connectionInfo != null ) {
                    ssid = connectionInfo.getSSID();
                }
            }

            // Builds a status string from two string resources around the SSID, then removes its
            // own pending post.
            String text =     "" + getResources().getString(R.string.status_setting_part1) + " " + ssid + " " + getResources().getString(R.string.status_setting_part2);
            mHandler.removeCallbacks(mUpdatesettingTask);
        }
    }

    class UpdateWiFiStopRunnable
            implements Runnable
    {
        UpdateWiFiStopRunnable() {}

        public void run()
        {
            mHandler.removeCallbacks(mUpdatestopTask);
        }
    }

    /**
     * Fires at 0.2 s from RefreshProcess. Like the finding, getting and setting runnables below,
     * it only removes its own pending post and changes nothing on screen.
     */
    class UpdateStopRunnable implements Runnable {
        public void run() {
            mHandler.removeCallbacks(mUpdatestopTask);
        }
    }

    class UpdateFindingRunnable
            implements Runnable
    {
        UpdateFindingRunnable() {}

        public void run()
        {
            mHandler.removeCallbacks(mUpdatefindingTask);
        }
    }

    class UpdateGettingRunnable
            implements Runnable
    {
        UpdateGettingRunnable() {}

        public void run()
        {
            mHandler.removeCallbacks(mUpdategettingTask);
        }
    }

    class UpdateSettingRunnable
            implements Runnable
    {
        UpdateSettingRunnable() {}

        public void run()
        {
            mHandler.removeCallbacks(mUpdatesettingTask);
        }
    }

    /**
     * Stops the animation, removes the pending steps and stops signal listening. Unlike
     * UpdateLatRunnable, it opens no further screen.
     */
    class UpdateLastTaskRunnable
            implements Runnable
    {
        UpdateLastTaskRunnable() {}

        public void run()
        {
            stopanim();
            mHandler.removeCallbacks(mUpdatelastTask);
            removeallcallbacks();
            mTelManager.listen(mSignalListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * Ends the refresh after a good signal: stops the animation and opens RefreshDoneActivity.
     */
    class UpdateLatRunnable implements Runnable
    {

        public void run()
        {
            stopanim();
            // The activity is not finished here, so it stays on the back stack behind
            // RefreshDoneActivity.
            mHandler.removeCallbacks(mUpdatelatTask);
            Log.e("completed", "done");
            startActivity(new Intent(RefreshActivity.this, RefreshDoneActivity.class));

        }
    }

    private Runnable mUpdatelastfailedTask;
    private Runnable mUpdatelastTask;

    /**
     * Each removal has its own try, so a failure on one runnable does not skip the ones after it.
     * mstop, stoprun and the anonymous data restore are not in this list.
     */
    void removeallcallbacks()
    {
        try
        {
            mHandler.removeCallbacks(mUpdatestopTask);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try
        {
            mHandler.removeCallbacks(mUpdategettingTask);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            mHandler.removeCallbacks(mUpdatefindingTask);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            mHandler.removeCallbacks(mUpdatesettingTask);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        try {
            mHandler.removeCallbacks(mUpdatelastfailedTask);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            mHandler.removeCallbacks(mUpdatelatTask);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            mHandler.removeCallbacks(mUpdatelastTask);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Posted for 9 s by RefreshProcess. toggleAero(0) gives setRadio(0, true) below LOLLIPOP, or a
     * cell-info rate of 0 from LOLLIPOP on.
     */
    class ToggleReferenceRunnable implements Runnable
    {
        ToggleReferenceRunnable() {}

        public void run()
        {
            toggleAero(0);
            mHandler.removeCallbacks(mToggleRef);
        }
    }

    AdRequest banner_adRequest,interstitial_adRequest;
    RelativeLayout rel_ad_layout;
    AdView admob_banner_view;
    InterstitialAd admob_interstitial;

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, so the ad area's visibility is decided again each time the screen
        // comes back.
        AdMobConsent();
    }

    /**
     * Leaving the screen before the refresh ends stops the signal listener and the pending steps,
     * so no done screen opens later. mToggleRef and the data switch-on still run to restore the
     * network.
     */
    @Override
    protected void onDestroy()
    {
        mTelManager.listen(mSignalListener, PhoneStateListener.LISTEN_NONE);
        removeallcallbacks();
        super.onDestroy();
    }

    /**
     * When the flag is false, this path runs: offline hides the ad area, an EEA user without
     * stored consent starts the consent process, and every other online case loads ads. With the
     * flag forced true, the ad area is always hidden.
     */
    private void AdMobConsent()
    {
        boolean remove_ads = FastSave.getInstance().getBoolean("REMOVE_ADS");
        // ads are always treated as removed here
        remove_ads = true;
        if(remove_ads==false)
        {
            if(EUGeneralClass.isOnline(this)==true)
            {
                boolean eea_user = FastSave.getInstance().getBoolean("EEA_USER");
                if(eea_user==true)
                {
                    boolean ads_consent_set = FastSave.getInstance().getBoolean("ADS_CONSENT_SET");
                    if(ads_consent_set==true)
                    {
                        LoadAd();
                    }
                    else
                    {
                        EUGeneralClass.DoConsentProcess(this,refresh_activity);
                    }

                }
                else
                {
                    LoadAd();
                }
            }
            else
            {
                rel_ad_layout =(RelativeLayout)findViewById(R.id.ad_layout);
                rel_ad_layout.setVisibility(View.GONE);
            }
        }
        else
        {
            rel_ad_layout =(RelativeLayout)findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.GONE);
        }
    }

    private void LoadAd()
    {
        try
        {
            Bundle extras = new Bundle();
            // The "npa" extra with value "1" is attached to both requests only when
            // non-personalized ads are chosen; otherwise both requests are plain.
            extras.putString("npa", "1");
            boolean show_non_personalize_ads = FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS");
            if(show_non_personalize_ads==true)
            {
                banner_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                interstitial_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

            }
            else
            {
                banner_adRequest = new AdRequest.Builder().build();
                interstitial_adRequest = new AdRequest.Builder().build();
            }
            admob_banner_view = (AdView)findViewById(R.id.banner_ad);
            admob_banner_view.loadAd(banner_adRequest);

            admob_interstitial = new InterstitialAd(this);
            admob_interstitial.setAdUnitId(EUGeneralHelper.ad_mob_interstitial_ad_id);
            admob_interstitial.loadAd(interstitial_adRequest);


            // The listener is attached after loadAd starts, and closing the interstitial opens
            // RefreshDoneActivity, which continues the flow after the ad.
            admob_interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.e("Ad mob","Ad load successfully...");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.e("Ad mob","Ad Failed to Load...");
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Intent intent = new Intent(RefreshActivity.this, RefreshDoneActivity.class);
                    startActivity(intent);
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Shows the interstitial only when it exists and has loaded. In both other cases it opens
     * RefreshDoneActivity at once, so the flow reaches the done screen either way.
     */
    private void ShowInterstitialAd()
    {
        if(admob_interstitial!=null)
        {
            if(admob_interstitial.isLoaded())
            {
                admob_interstitial.show();
            }
            else
            {
                Intent start_refresh_done_activity = new Intent(this,RefreshDoneActivity.class);
                startActivity(start_refresh_done_activity);
            }
        }
        else
        {
            Intent start_refresh_done_activity = new Intent(this,RefreshDoneActivity.class);
            startActivity(start_refresh_done_activity);
        }
    }
}
