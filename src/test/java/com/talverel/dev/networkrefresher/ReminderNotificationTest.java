package com.talverel.dev.networkrefresher;

import static org.junit.Assert.assertEquals;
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

/** J14: the daily reminder set by the settings switch posts a notification that opens the refresh. */
@RunWith(RobolectricTestRunner.class)
public class ReminderNotificationTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void switchOn_setsDailyAlarm_whoseBroadcastPostsNotificationOpeningRefresh() {
        // The service sets today's 12:36 alarm only while that time is ahead: run in a zone where it is morning.
        int off = 8 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        off = off < -12 ? off + 24 : off > 14 ? off - 24 : off;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", off)));
        Context context = RuntimeEnvironment.getApplication();
        PreferenceValues.setNotificationServiceOnOff(PreferenceValues.NOTIFICATION_KEY, true, context);

        Robolectric.buildService(TodayNotifyServiceNew.class).create().startCommand(0, 1);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(12, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(36, at.get(Calendar.MINUTE));
        assertEquals(TodayNotifyReceivernew.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        new TodayNotifyReceivernew().onReceive(context, shadowOf(alarm.operation).getSavedIntent());

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Refresh your network now", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("id_product", n.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, nm.getNotificationChannel("id_product").getImportance());
        assertEquals(RefreshActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
