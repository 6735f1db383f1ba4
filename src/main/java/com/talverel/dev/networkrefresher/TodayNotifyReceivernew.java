/*
 * Reacts to the daily alarm from TodayNotifyServiceNew by posting a notification that carries the
 * app name and the current time and opens RefreshActivity on tap. onReceive saves the Context in
 * mContext first, because GenerateNotificationToday depends on it. The time string is handed over
 * through the static current_time, which GetCurrentDateTime sets just before the notification code
 * reads it, so those two steps keep that order.
 */
package com.talverel.dev.networkrefresher;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.RemoteViews;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TodayNotifyReceivernew extends BroadcastReceiver {
	/**
	 * A constant id, so each new post overwrites the notification still on screen instead of
	 * adding a second.
	 */
	int currentnotification_id = 0;
	Context mContext;
	Date currentdate;
	String cDate;
	String[] intrnationaArray;
	String id;

	SimpleDateFormat FORMATTER = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN);

	@Override
	public void onReceive(Context context, Intent arg1) {
		this.mContext=context;
		Log.e("Today Receiver :: ", "Today Receiver...");
		currentdate = Calendar.getInstance().getTime();
		cDate = FORMATTER.format(currentdate);
			GenerateNotificationToday();

	}

	// Builds and posts the network refresh notification
	private void GenerateNotificationToday() {

		NotificationCompat.Builder mBuilder =
				new NotificationCompat.Builder(mContext);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
			// The id of the channel.
			// The user-visible name of the channel.
			CharSequence name = "Product";
			// The user-visible description of the channel.
			String description = "Notifications regarding our products";
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			id="id_product";
			// Reusing the fixed id means the first broadcast creates the channel and later ones
			// find it in place. Android O and later show the notification only once the builder is
			// tied to it below.
			android.app.NotificationChannel mChannel = new android.app.NotificationChannel(id, name, importance);
		    // Configure the notification channel.
			mChannel.setDescription(description);
			mChannel.enableLights(true);
		    // Sets the notification light color for notifications posted to this
		    // channel, if the device supports this feature.
			mChannel.setLightColor(Color.RED);
			mNotificationManager.createNotificationChannel(mChannel);
			// Notification Channel set-up...
			mBuilder.setChannelId(id);

		}

		// Only the side effect matters here: current_time is refreshed for the next line, and the
		// trimmed return value is dropped.
		GetCurrentDateTime().trim();
		String time_offer= current_time;
		String mess_title = mContext.getString(R.string.app_name);
		long when = System.currentTimeMillis();

		Bitmap largeIcon = BitmapFactory.decodeResource(this.mContext.getResources(),
				R.mipmap.ic_launcher);
		Intent in = new Intent(mContext, RefreshActivity.class);
		// Shared by the standard content intent and by the click handler on rel_main in the custom
		// view.
		PendingIntent pending_In =
				PendingIntent.getActivity(mContext, 0, in, 0);

		mBuilder.setLargeIcon(largeIcon);
		mBuilder.setSmallIcon(R.drawable.ic_state_notify);
		mBuilder.setContentTitle(mess_title);
		mBuilder.setContentText("Refresh your network now");
		mBuilder.setWhen(when);
		mBuilder.setAutoCancel(true);
		mBuilder.setContentIntent(pending_In);

		NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

		RemoteViews contentView = new RemoteViews(mContext.getPackageName(), R.layout.custom_notification);
		contentView.setTextViewText(R.id.notification_txt_title, mess_title);
		contentView.setTextViewText(R.id.notification_txt_time, time_offer);
		contentView.setOnClickPendingIntent(R.id.rel_main, pending_In);
		mBuilder.setContent(contentView);

		nm.notify(currentnotification_id ,mBuilder.build());
	}

	public static SimpleDateFormat df;

	public static Date current_datetime;
	public static String current_date, current_time, current_date_time;
	public static SimpleDateFormat sdt, sdf;
	/**
	 * Reads the clock once, sets the static date and time fields, and returns current_date_time
	 * shaped as dd-MM-yyyy HH:mm aa. On an exception the trace is printed, and any field not yet
	 * reached keeps its earlier value.
	 */
	public static String GetCurrentDateTime() {
		try {
			Calendar c = Calendar.getInstance();
			System.out.println("Current time => " + c.getTime());
			df = new SimpleDateFormat("dd-MM-yyyy HH:mm aa");
			current_date_time = df.format(c.getTime());
			current_datetime = df.parse(current_date_time);
			sdf = new SimpleDateFormat("dd-MM-yyyy");
			sdt = new SimpleDateFormat("HH:mm aa");
			current_date = sdf.format(current_datetime);
			current_time = sdt.format(current_datetime);

			// Overrides the sdt result with a 12-hour string from a new clock reading, e.g. 21:40
			// turns into 09:40 PM in an English locale; the notification displays this value.
			current_time = (String) DateFormat.format("hh:mm aaa", Calendar.getInstance().getTime());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return current_date_time;
	}

}
