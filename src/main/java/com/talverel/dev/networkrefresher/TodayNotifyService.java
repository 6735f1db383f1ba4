/*
 * Runs as a sticky started service that uses AlarmManager to deliver a broadcast to
 * TodayNotifyReceiver, which posts the refresh notification. Each alarm is keyed by a
 * PendingIntent built from the same explicit intent and request code 0, so setting a new alarm
 * replaces the earlier one instead of adding another.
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

/**
 * Each time the service is created, schedules one broadcast to TodayNotifyReceiver at the next
 * 3:59 PM.
 */
public class TodayNotifyService extends Service {

	TodayNotifyReceiver my_notification_receiver = null;
	private PendingIntent pendingIntent,pendingIntent1; // if more than 1 recurring alarm
	int delay=0;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// START_STICKY asks the system to recreate the service after killing it, which reruns
		// onCreate and schedules again.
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
		Intent i = new Intent(this, TodayNotifyReceiver.class);
		pendingIntent = PendingIntent.getBroadcast(this, 0, i,PendingIntent.FLAG_UPDATE_CURRENT);

		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		Calendar cal = Calendar.getInstance();
		Calendar cal2=Calendar.getInstance();

		int hour=getRandomInteger(12,1);
		int minute=getRandomInteger(59,0);
		int am_pm=getRandomInteger(1,0);
		if(am_pm==0)//AM
		{
			am_pm=cal.AM;
		}else if(am_pm==1)//PM
		{
			am_pm=cal.PM;
		}
		Log.e("hourmin",hour+"::"+minute+"::"+am_pm);
		// one-shot alarm at 3:59 PM of the current day, or of the next day once that has passed
		cal.set(cal.HOUR, 3);
		cal.set(cal.MINUTE, 59);
		cal.set(cal.SECOND, 0);
		// HOUR 3 with AM_PM PM is 15:59. At 16:10 that lies before cal2's reading of now, so the
		// alarm moves to tomorrow's 15:59; an exact tie stays today.
		cal.set(cal.AM_PM, cal.PM);
		if (cal.getTimeInMillis() < cal2.getTimeInMillis()) {
			cal.add(Calendar.DATE, 1);
		}
		// RTC does not wake the device.
		am.set(AlarmManager.RTC, cal.getTimeInMillis(), pendingIntent);
		Log.e("TodayAlarm status :: ", "TodayAlarm start");

	}
	/**
	 * Math.random() stays below 1, so results run from minimum to maximum - 1, e.g. (59, 0) yields
	 * 0 to 58.
	 */
	public int getRandomInteger(int maximum, int minimum){
		return ((int) (Math.random()*(maximum - minimum))) + minimum;
	}
	/**
	 * Sets a daily repeating alarm from today's 11:16 AM only while that time is not yet past;
	 * otherwise nothing is scheduled. It builds GenerateAlarm's PendingIntent, so either call
	 * replaces the other's alarm.
	 */
	private void GenerateAlarm1() {
		Intent i = new Intent(this, TodayNotifyReceiver.class);
		pendingIntent1 = PendingIntent.getBroadcast(this, 0, i,PendingIntent.FLAG_UPDATE_CURRENT);

		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		Calendar cal = Calendar.getInstance();
		Calendar cal2=Calendar.getInstance();

		cal.set(cal.HOUR, 11);
		cal.set(cal.MINUTE, 16);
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

		// If the service is still running, this only triggers onStartCommand, so no new alarm is
		// set.
		startService(new Intent(this, TodayNotifyService.class));
	}



	// Number of days, a started day counting as one, by which currTime lies past the end of the alarm's day
	public int GetDifference(long alarmTime, long currTime) {

		int days = 0;
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(alarmTime);
		// Time from the alarm's hour and minute to 23:59 of its day, e.g. an alarm at 10:30 adds
		// 13 h 29 min.
		long millisTillEndOfDay = ((23 - c.get(Calendar.HOUR_OF_DAY)) * 60 * 60 * 1000) + ((59 - c.get(Calendar.MINUTE)) * 60 * 1000);
		long alarmDateEnd = alarmTime + millisTillEndOfDay;

		if (currTime > alarmDateEnd) {
			long delaysinceEndOfDay = currTime - alarmDateEnd;
			// e.g. currTime at 08:00 two days after a 10:30 alarm is 32 h 01 min past that end:
			// one whole day, plus one for the started day, gives 2.
			days = (int) (delaysinceEndOfDay / TimeUnit.DAYS.toMillis(1)) + 1;
		}

		return days;
	}
	public static String convertMillisToHHmmss(long millis) {
		Date date = new Date(millis);
		SimpleDateFormat sd = new SimpleDateFormat("HH:mm:ss");
		String formattedDate = sd.format(date);
		return formattedDate;
	}

}
