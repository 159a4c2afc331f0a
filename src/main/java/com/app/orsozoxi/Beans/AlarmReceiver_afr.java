/*
 * Posts a notification with a bundled bell sound each time the alarm broadcast arrives, reading
 * the title and note from the intent extras.
 */
package com.app.orsozoxi.Beans;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;

import com.app.orsozoxi.MainActivity;
import com.app.orsozoxi.R;

import java.util.Calendar;

public class AlarmReceiver_afr extends BroadcastReceiver {

	/**
	 * Incremented after every post, so each alarm adds a new notification instead of replacing the
	 * last one; it starts again at 1 when the process restarts.
	 */
	private static int NOTIFICATION_ID = 1;

	@Override
	public void onReceive(Context context, Intent intent) {

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationChannel channel = new NotificationChannel("etraf_id", "الأعتراف", NotificationManager.IMPORTANCE_HIGH);
		channel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.bellcopt),
				new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
						.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
		notificationManager.createNotificationChannel(channel);



		Intent notificationIntent = new Intent(context, MainActivity.class);

		PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, notificationIntent, PendingIntent.FLAG_IMMUTABLE);


		Calendar cal = Calendar.getInstance();
		int hour = cal.get(Calendar.HOUR_OF_DAY);


		// getExtras returns null for an intent without extras, so the broadcast must carry them or
		// the next line throws.
		Bundle bundle=intent.getExtras();
		String title = bundle.getString("title");
		String note = bundle.getString("note");
		Notification notification = new Notification.Builder(context, "etraf_id").setSmallIcon(R.drawable.logo)
				.setTicker("الأعتراف").setContentTitle(title).setContentText(note).setContentIntent(pendingIntent).build();


		// Insistent makes the sound repeat until the user responds; auto-cancel then removes the
		// notification when it is tapped.
		notification.flags = Notification.FLAG_INSISTENT;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;


		notification.sound=Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.bellcopt);






		notificationManager.notify(NOTIFICATION_ID++, notification);




	}

}
