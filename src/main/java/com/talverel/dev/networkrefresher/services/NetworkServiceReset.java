package com.talverel.dev.networkrefresher.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.talverel.dev.networkrefresher.R;
import com.talverel.dev.networkrefresher.RefreshNetworkActivity;

import java.net.URL;
import java.util.Calendar;

/**
 * Started service that runs one reset cycle: onStartCommand launches DoBackgroundTask, whose
 * worker thread calls toggleAero(1), turns Wi-Fi off if it is up, and posts mTogOff nine seconds
 * later to undo both, notify and stop.
 */
public class NetworkServiceReset extends Service  {
    private final IBinder binder = new MyBinder();
    public static int NOTIFICATION_ID_RESET = 29;
    /**
     * Created when the service object is constructed, so it posts to the main looper and mTogOff
     * runs on the main thread even though it is posted from the AsyncTask worker.
     */
    Handler mHandler = new Handler();
    /**
     * Static so isInstanceCreated can report a live service; set in onCreate and onStartCommand,
     * cleared in onDestroy.
     */
    static Context instance;
    /**
     * True only while this service has switched Wi-Fi off, so ToggleRunnable turns Wi-Fi back on
     * only when the service itself disabled it.
     */
    private boolean wifiIsDisabled = false;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class MyBinder extends Binder {
        NetworkServiceReset getService() {
            return NetworkServiceReset.this;
        }
    }

    @Override
    public void onCreate() {
        instance = this;
    }

    public class DoBackgroundTask extends AsyncTask<URL,Integer,Long> {
        @Override
        protected Long doInBackground(URL... urls) {
            // Runs on the AsyncTask background thread; it returns right after posting the delayed
            // restore, so the nine second wait does not block this thread.
            switchOffAndScheduleRestore();
            return 0l;
        }

        @Override
        protected void onPostExecute(Long result) {
        }
    }
    /**
     * Kept as one shared instance so removeCallbacks in run can match and drop any other pending
     * posts of it.
     */
    private Runnable mTogOff = new ToggleRunnable();

    // Restores the network state, re-enables Wi-Fi if it was turned off, notifies and stops the service
    class ToggleRunnable implements Runnable {
       public void run() {
           NetworkServiceReset.this.toggleAero(0);
           if (wifiIsDisabled) {
               // Cleared before re-enabling so a later cycle starts from false.
               wifiIsDisabled = false;
               WifiManager wifi = (WifiManager) instance.getSystemService(Context.WIFI_SERVICE);
               wifi.setWifiEnabled(true);
           }
           NotificationReset(instance);
           // A second start command within the delay posts mTogOff again; removing it here keeps
           // the restore from running twice.
           NetworkServiceReset.this.mHandler.removeCallbacks(NetworkServiceReset.this.mTogOff);
            NetworkServiceReset.this.stopSelf();
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        instance = this;
        try {
            // Each start command begins a new cycle; failures to launch the task are ignored.
            new DoBackgroundTask().execute();
        } catch(Exception e) {
        }
        // START_STICKY asks the system to recreate the service if its process is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }
    public static boolean isInstanceCreated() {
        return instance!=null;
    }

    private  void toggleAero(int toState){
        // Any toState other than 1 is passed on as false.
        RefreshNetworkActivity.toggleN(instance, toState == 1);
    }

    private void switchOffAndScheduleRestore() {
        try {
            toggleAero(1);

            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            // Wi-Fi counts as up when it is connected or still connecting; otherwise it is left
            // alone and wifiIsDisabled stays false.
            if ( connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED ||
            connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING ) {
                 WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                 wifi.setWifiEnabled(false);
                 this.wifiIsDisabled = true;
             }
            // 9000 ms, that is nine seconds, between switching off and restoring.
            long duration = 9000;
            NetworkServiceReset.this.mHandler.postDelayed(mTogOff, duration);

        } catch (Exception e) {
            // A failure after the post has already run leaves two posts of mTogOff queued; run
            // removes the second one.
            e.printStackTrace();
            // A failure before the post above still restores the network and stops the service.
            NetworkServiceReset.this.mHandler.postDelayed(mTogOff, 9000);
        }
    }
    public static void NotificationReset(Context inst) {
        long timeMilli = System.currentTimeMillis();
        String title = inst.getResources().getString(R.string.app_name);
        String message = inst.getResources().getString(R.string.notify_title) ;
        // The expanded text is the header string, a space, then the time in Calendar's
        // Date.toString form, using the default time zone.
        String longText = inst.getResources().getString(R.string.notify_sum_head)+" " + getDateTime(timeMilli);
        Intent notIntent = new Intent(Intent.ACTION_MAIN);
        notIntent.setClass(inst.getApplicationContext(), RefreshNetworkActivity.class);
        notIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // set intent so it does not start a new activity
        PendingIntent intent =   PendingIntent.getActivity(inst.getApplicationContext(), 0, notIntent, 0);
        NotificationManager manager = (NotificationManager) inst.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notif = null;
        // Notification channels exist only from Android O; older versions ignore the channel ID
        // given to the builder.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
            manager.createNotificationChannel(new android.app.NotificationChannel("id_reset", title, NotificationManager.IMPORTANCE_DEFAULT));
        try {
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(inst, "id_reset").setSmallIcon(R.mipmap.ic_launcher)
                            .setContentText(message).setContentTitle(title);

            Bitmap largeIconBmp = BitmapFactory.decodeResource(inst.getResources(), R.mipmap.ic_launcher);
            builder.setLargeIcon(largeIconBmp);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(longText);
            builder.setStyle(bigTextStyle);

            builder.setContentIntent(intent);
            notif = builder.build();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The fixed ID makes each reset replace the previous reset notification instead of adding
        // another.
        manager.notify(NOTIFICATION_ID_RESET, notif);
    }

    /**
     * Returns an empty string if building the date text throws.
     */
    public static String getDateTime(Long timedate) {
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timedate);
            return cal.getTime().toString();
        } catch (Exception e) {
            return "";
        }
    }
}
