/*
 * Robolectric tests for the daily reminder: clicking the settings switch queues a start of the
 * reminder service, which schedules one alarm that repeats daily at the next local 12:36. Firing
 * that alarm's broadcast posts a notification on the "id_product" channel that opens the refresh
 * screen, and a second switch click cancels the alarm. The default time zone is shifted to fix the
 * local hour and is restored after each test. A second test checks that the older reminder
 * service, created after 15:59, schedules the next day's 15:59.
 */
package com.talverel.dev.networkrefresher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.TimeZone;

/** The settings switch sets the daily reminder, which posts a notification that opens the refresh, and unsets it. */
@RunWith(RobolectricTestRunner.class)
public class ReminderNotificationTest {
    /**
     * Captured when the test instance is built, before setLocalHour runs, so restoreZone can put
     * the JVM-wide default back and later tests do not run in a shifted zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Moves the default time zone so that the local time of day is the given hour. */
    private static void setLocalHour(int hour) {
        // The offset is the wanted hour minus the current UTC hour. For example, wanting 16 at UTC
        // 01 gives +15; that is outside the valid GMT range, so the next line turns it into -9.
        int off = hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Folds the offset into -12..+14, the range of real GMT offsets. Wanting 8 at UTC 22 gives
        // -14, which becomes +10, and 22 + 10 is 8 on the next day.
        off = off < -12 ? off + 24 : off > 14 ? off - 24 : off;
        // The %+03d format always writes a sign and two digits, so -9 becomes "GMT-09:00", a zone
        // id that TimeZone accepts.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", off)));
    }

    private static void clickSwitch() {
        // Each click builds and sets up a fresh InfoActivity. The test expects the second click to
        // turn the reminder off, so the switch state must outlive the activity.
        Robolectric.buildActivity(InfoActivity.class).setup().get().findViewById(R.id.info_switch_notification).performClick();
    }

    @Test
    public void switchOn_setsAlarmAtNext1236_whoseBroadcastPostsNotificationOpeningRefresh_switchOffUnsetsIt() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Run once where it is morning (today's 12:36 ahead) and once where it is afternoon (passed).
        for (int hour : new int[]{8, 16}) {
            setLocalHour(hour);
            long now = System.currentTimeMillis();

            clickSwitch();
            // The click only queues the service start. Building the service from that queued
            // intent and calling create is what runs its scheduling.
            Robolectric.buildService(TodayNotifyServiceNew.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();

            // Exactly one alarm must exist. In the second pass this holds only because the click
            // at the end of the first pass cancelled the earlier alarm.
            assertEquals(1, alarms.getScheduledAlarms().size());
            ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.triggerAtTime);
            assertEquals(12, at.get(Calendar.HOUR_OF_DAY));
            assertEquals(36, at.get(Calendar.MINUTE));
            // At 08:00 the trigger is today, about 4h36m ahead. At 16:00 today's 12:36 has passed,
            // so it is tomorrow, about 20h36m ahead. Both are in the future and less than a day
            // away.
            assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime - now < AlarmManager.INTERVAL_DAY);
            assertEquals(TodayNotifyReceivernew.class.getName(),
                    shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

            // Calls the receiver directly with the alarm's saved intent instead of letting time
            // advance to the trigger.
            new TodayNotifyReceivernew().onReceive(context, shadowOf(alarm.operation).getSavedIntent());
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification n = shadowOf(nm).getAllNotifications().get(0);
            assertEquals("Refresh your network now", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertEquals("id_product", n.getChannelId());
            assertEquals(NotificationManager.IMPORTANCE_DEFAULT, nm.getNotificationChannel("id_product").getImportance());
            assertEquals(RefreshActivity.class.getName(),
                    shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

            clickSwitch();
            assertEquals(0, alarms.getScheduledAlarms().size());
        }
    }

    @Test
    public void oldReminderServiceCreatedAfter359pm_setsTomorrows359pm() {
        // 17:00 is past 15:59, so the alarm must fall tomorrow, about 22h59m ahead and still under
        // a day.
        setLocalHour(17);
        long now = System.currentTimeMillis();
        Robolectric.buildService(TodayNotifyService.class).create();

        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(15, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(59, at.get(Calendar.MINUTE));
        assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime - now < AlarmManager.INTERVAL_DAY);
    }
}
