/*
 * Sticky service that schedules a daily repeating broadcast to TodayNotifyReceivernew, which posts
 * the refresh notification. onCreate sets the alarm, so it is applied again whenever the system
 * recreates the service. The fixed intent and request code 0 make each new alarm replace the last;
 * the second and the AM/PM half come from AlarmHelper.
 */
package com.talverel.dev.networkrefresher;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TodayNotifyServiceNew extends Service {

	TodayNotifyReceivernew my_notification_receiver = null;
	private PendingIntent pendingIntent,pendingIntent1; // if more than 1 recurring alarm
	int delay=0;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		Log.e("Today Service :: ", "Today Service Start...");

		GenerateAlarm();
	}
	private void GenerateAlarm() {
		Intent i = new Intent(this, TodayNotifyReceivernew.class);
		pendingIntent = PendingIntent.getBroadcast(this, 0, i,PendingIntent.FLAG_UPDATE_CURRENT);

		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		Calendar cal = Calendar.getInstance();
		Calendar cal2=Calendar.getInstance();

		// Calendar.HOUR runs from 0 to 11, so the lenient calendar carries 12 into the next
		// half-day: with AM this is 12:36 noon, and with PM it rolls to 00:36 of the next day.
		cal.set(cal.HOUR, 12);
		cal.set(cal.MINUTE, 36);
		cal.set(cal.SECOND, AlarmHelper.Today_second);
		cal.set(cal.AM_PM, AlarmHelper.Today_am_pm);

		long tim=cal.getTimeInMillis();
		long tim2=cal2.getTimeInMillis();
		String time=convertMillisToHHmmss(tim);
		String time2=convertMillisToHHmmss(tim2);



		// The first alarm is today's 12:36 while that is still ahead of now, else tomorrow's.
		if (tim < tim2) {
			cal.add(Calendar.DATE, 1);
		}
		// Repeating alarms are inexact from API 19 on, so delivery may drift from the set time;
		// RTC alarms due during sleep wait for the device to wake.
		am.setRepeating(AlarmManager.RTC, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
		Log.e("TodayAlarm status :: ", "TodayAlarm start");

	}
	/**
	 * Sets a daily alarm from 12:12 noon (HOUR 12 with AM, by the same carry), only while that
	 * time today is still ahead. It shares GenerateAlarm's PendingIntent, so whichever call runs
	 * last wins.
	 */
	private void GenerateAlarm1() {
		Intent i = new Intent(this, TodayNotifyReceivernew.class);
		pendingIntent1 = PendingIntent.getBroadcast(this, 0, i,PendingIntent.FLAG_UPDATE_CURRENT);

		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		Calendar cal = Calendar.getInstance();
		Calendar cal2=Calendar.getInstance();

		cal.set(cal.HOUR, 12);
		cal.set(cal.MINUTE, 12);
		cal.set(cal.SECOND, 0);
		cal.set(cal.AM_PM, cal.AM);

		long tim=cal.getTimeInMillis();
		long tim2=cal2.getTimeInMillis();
		String time=convertMillisToHHmmss(tim);
		String time2=convertMillisToHHmmss(tim2);



		if (tim >= tim2) {
			am.setRepeating(AlarmManager.RTC, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent1);
			Log.e("TodayAlarm status :: ", "TodayAlarm start");
		}
	}

	@Override
	public void onDestroy() {
		Log.e("Today Service :: ", "Today Service destroyed...");
		if (my_notification_receiver != null) {
			my_notification_receiver = null;
		}
		sendBroadcast(new Intent("NeverKill"));
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);

		Log.e("Task Removed :: ", "App removed from Task Manager...");

		// Restarting an already running service only calls onStartCommand, so this adds no alarm.
		startService(new Intent(this, TodayNotifyServiceNew.class));
	}



	// Number of days, a started day counting as one, by which currTime lies past the end of the alarm's day
	public int GetDifference(long alarmTime, long currTime) {

		int days = 0;
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(alarmTime);
		// e.g. an alarm at 22:00 leaves 1 h 59 min to 23:59. A currTime of 00:30 the next day is
		// 31 min past that, giving 0 + 1 = 1.
		long millisTillEndOfDay = ((23 - c.get(Calendar.HOUR_OF_DAY)) * 60 * 60 * 1000) + ((59 - c.get(Calendar.MINUTE)) * 60 * 1000);
		long alarmDateEnd = alarmTime + millisTillEndOfDay;

		if (currTime > alarmDateEnd) {
			long delaysinceEndOfDay = currTime - alarmDateEnd;
			days = (int) (delaysinceEndOfDay / TimeUnit.DAYS.toMillis(1)) + 1;
		}

		return days;
	}
	public static String convertMillisToHHmmss(long millis) {
		Date date = new Date(millis);
		// A 24-hour pattern in the default time zone, e.g. 12:36:00.
		SimpleDateFormat sd = new SimpleDateFormat("HH:mm:ss");
		String formattedDate = sd.format(date);
		return formattedDate;
	}

}
