/*
 * Posts one notification per broadcast, showing the app name and the current clock time in a
 * custom layout and opening RefreshActivity when tapped. onReceive stores the Context in mContext,
 * and GenerateNotificationToday then reads it. The shown time travels through the static
 * current_time field: GetCurrentDateTime writes it and the notification code reads it right after,
 * so that call must come first.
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

public class TodayNotifyReceiver extends BroadcastReceiver {
	/**
	 * Every post uses this id, so a new notification replaces one still shown rather than
	 * stacking.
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
			// The id is fixed, so repeated broadcasts reuse one channel. The builder is bound to
			// it below, which Android O and later need before they show the notification.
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

		// Called for its side effect of refreshing current_time for the next line; the returned
		// date string is trimmed and discarded.
		GetCurrentDateTime().trim();
		String time_offer= current_time;
		String mess_title = mContext.getString(R.string.app_name);
		long when = System.currentTimeMillis();

		Bitmap largeIcon = BitmapFactory.decodeResource(this.mContext.getResources(),
				R.mipmap.ic_launcher);
		Intent in = new Intent(mContext, RefreshActivity.class);
		// One PendingIntent serves both the standard content intent and the click on rel_main in
		// the custom layout.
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
	 * Fills the static date and time fields from the clock and returns current_date_time in
	 * dd-MM-yyyy HH:mm aa form. An exception is printed, and the fields not yet reached keep their
	 * previous values.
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

			// Replaces the sdt result with a 12-hour form from a fresh clock reading, e.g. 15:07
			// becomes 03:07 PM in an English locale; this string is what the notification shows.
			current_time = (String) DateFormat.format("hh:mm aaa", Calendar.getInstance().getTime());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return current_date_time;
	}

}
