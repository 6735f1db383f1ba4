/*
 * Covers RefreshActivity's timed hand-off to RefreshDoneActivity and NetworkServiceReset's Wi-Fi
 * toggle, with time stepped on Robolectric's paused main looper so each deadline can be hit to the
 * millisecond. The refresh tests idle to either side of each deadline: 70 seconds for the
 * fallback, 7 seconds after a usable GSM signal, and no start once the activity is destroyed. The
 * notification test turns the stored notification switch on between two refreshes. The service
 * tests run AsyncTask work inline and shadow TelephonyManager's phone service, then expect Wi-Fi
 * off at start and back on at nine seconds, along with the reset notification and stopSelf.
 */
package com.talverel.dev.networkrefresher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ITelephony;
import com.talverel.dev.networkrefresher.services.NetworkServiceReset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The automatic refresh to the done screen and home, and the reset notification and service. */
@RunWith(RobolectricTestRunner.class)
public class RefreshFlowTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the notification posted under the service's reset id, or null when none has been
     * posted.
     */
    private Notification resetNotification() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(NetworkServiceReset.NOTIFICATION_ID_RESET);
    }

    @Test
    public void refreshFallback_opensDoneScreen_andBackGoesHomeAsNewRoot() {
        RefreshActivity refresh = Robolectric.buildActivity(RefreshActivity.class).setup().get();
        // Nothing has started 68 seconds in; two more seconds reach the 70 second fallback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(68));
        assertEquals(null, shadowOf(refresh).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent done = shadowOf(refresh).getNextStartedActivity();
        assertEquals(RefreshDoneActivity.class.getName(), done.getComponent().getClassName());

        RefreshDoneActivity doneScreen = Robolectric.buildActivity(RefreshDoneActivity.class, done).setup().get();
        doneScreen.onBackPressed();
        Intent home = shadowOf(doneScreen).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), home.getComponent().getClassName());
        // Masks the flags so only NEW_TASK and CLEAR_TASK are compared, which makes home the root
        // of a fresh task whatever other flags are set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                home.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // The done screen also finishes itself when it sends the user home.
        assertTrue(doneScreen.isFinishing());
    }

    @Test
    public void goodSignal_opensDoneScreenSevenSecondsLater_once() {
        RefreshActivity refresh = Robolectric.buildActivity(RefreshActivity.class).setup().get();
        // The clock has not moved since setup(), so the 6999 ms and 1 ms steps place the hand-off
        // exactly at 7 seconds.
        shadowOf(context.getSystemService(TelephonyManager.class)).setSignalStrength(RefreshRulesTest.gsm(20));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6999));
        assertEquals(null, shadowOf(refresh).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(RefreshDoneActivity.class.getName(), shadowOf(refresh).getNextStartedActivity().getComponent().getClassName());
        // A further 70 seconds, past the fallback deadline, starts nothing more, so the done
        // screen opens only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertEquals(null, shadowOf(refresh).getNextStartedActivity());
    }

    @Test
    public void leavingBeforeTheEnd_opensNoDoneScreenLater() {
        ActivityController<RefreshActivity> refresh = Robolectric.buildActivity(RefreshActivity.class).setup();
        // Destroyed before any deadline, the screen starts nothing even after a usable signal and
        // 70 seconds.
        refresh.pause().stop().destroy();
        shadowOf(context.getSystemService(TelephonyManager.class)).setSignalStrength(RefreshRulesTest.gsm(20));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertEquals(null, shadowOf(refresh.get()).getNextStartedActivity());
    }

    @Test
    public void withMobileDataConnected_theScreenOpensWithoutWaitingForTheDataToggle() {
        // Mobile data is reported connected before either screen is built.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, true));
        Robolectric.buildActivity(RefreshActivity.class).setup();
        // The first, untimed build keeps one-time startup cost out of the measurement; the second
        // must finish in under two seconds of wall-clock time.
        long start = System.currentTimeMillis();
        Robolectric.buildActivity(RefreshActivity.class).setup();
        assertTrue(System.currentTimeMillis() - start < 2000);
    }

    @Test
    public void refreshWithSwitchOn_postsResetNotificationOpeningRefreshScreen() {
        Robolectric.buildActivity(RefreshActivity.class).setup();
        // With the switch in its default state, a refresh posts no reset notification.
        assertEquals(null, resetNotification());

        // Stores the switch as on under NOTIFICATION_KEY, where the next refresh reads it.
        PreferenceValues.setNotificationServiceOnOff(PreferenceValues.NOTIFICATION_KEY, true, context);
        Robolectric.buildActivity(RefreshActivity.class).setup();

        Notification n = resetNotification();
        // notify_title is expected as the notification's body text (EXTRA_TEXT), not as its title.
        assertEquals(context.getString(R.string.notify_title), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The channel is looked up by the notification's own channel id and must have default
        // importance.
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT,
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(n.getChannelId()).getImportance());
        // Tapping the notification opens RefreshNetworkActivity; the shadow exposes the intent
        // saved in the PendingIntent.
        assertEquals(RefreshNetworkActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** A phone's telephony service, which the service's reflective toggle looks up (none in Robolectric). */
    @Implements(TelephonyManager.class)
    public static class PhoneServiceShadow extends ShadowTelephonyManager {
        /**
         * Replaces the static getITelephony so the lookup gets a proxy whose calls do nothing,
         * letting the toggle run without a phone service.
         */
        @Implementation
        protected static ITelephony getITelephony() {
            return ReflectionHelpers.createNullProxy(ITelephony.class);
        }
    }

    @Test
    @Config(shadows = PhoneServiceShadow.class)
    public void resetService_turnsWifiOffAndBackAfterNineSeconds_notifiesAndStops() {
        // Runs AsyncTask work inline on the calling thread, so the service's background step
        // finishes inside startCommand.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        shadowOf(context.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));

        // startCommand(0, 1) passes no flags and start id 1; Wi-Fi is expected off as soon as it
        // returns.
        ServiceController<NetworkServiceReset> service = Robolectric.buildService(NetworkServiceReset.class).create().startCommand(0, 1);
        assertEquals(false, wifi.isWifiEnabled());
        // At 8999 ms there is still no notification; one more millisecond reaches nine seconds,
        // when Wi-Fi returns and the notification is posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8999));
        assertEquals(null, resetNotification());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(wifi.isWifiEnabled());
        assertEquals(RefreshNetworkActivity.class.getName(),
                shadowOf(resetNotification().contentIntent).getSavedIntent().getComponent().getClassName());
        // After restoring Wi-Fi, the service stops itself.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    @Config(shadows = PhoneServiceShadow.class)
    public void resetServiceWithoutWifiInfo_stillRestoresAfterNineSeconds_notifiesAndStops() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A null Wi-Fi NetworkInfo must not prevent the nine second restore.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);

        ServiceController<NetworkServiceReset> service = Robolectric.buildService(NetworkServiceReset.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(RefreshNetworkActivity.class.getName(),
                shadowOf(resetNotification().contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
