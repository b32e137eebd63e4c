/*
 * Receives push traffic through the GCM client library callbacks. On registration it copies the id
 * into UserRegistration.registrationId and starts a background sync when online. A message
 * carrying a "body" extra becomes a notification. showNotification stores the message in the
 * notification database, then builds a notification whose tap opens SplashActivity in "View" mode
 * and whose Share button broadcasts the action ANotificationReceiver checks for. One time-derived
 * id ties together the database row, both pending intents and the notification.
 */
package com.news.bikeindia.android;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.news.bikeindia.R;
import com.news.bikeindia.activity.SplashActivity;
import com.brabelor.newslib.helper.DatabaseHelper_Notification;
import com.brabelor.newslib.utilities.Utilities;

import unnamed.BackgroundSyncTask;
import unnamed.GcmHelper;
import unnamed.PushHelper;

/**
 * IntentService responsible for handling GCM messages.
 */
public class GCMIntentService extends GCMBaseIntentService {

	private static final String logTag = "GCMIntentService";
	
	/**
	 * Set only in onRegistered and stays null until a registration callback has run.
	 */
	private static Context appContext;
	
	Utilities utilities;
	
	private static final String shareAction = "android.intent.action.BI_SHARE_ACTION";
	
	/**
	 * Built from appContext as it stands when the service instance is constructed, which is before
	 * onRegistered can assign it.
	 */
	public PushHelper registrationStore = new PushHelper(appContext);
	
	public static Context getAppContext() {
		return appContext;
	}

	public GCMIntentService() {
		super("YOUR_GCM_SENDER_ID");
	}

	@Override
	protected void onRegistered(Context context, String regId) {
		
		try {
			// utilities must be created here, before startBackgroundSync, which calls
			// utilities.isOnline().
			appContext = context; 
			utilities = new Utilities(context);
			
			Log.i(logTag, "Device registered: regId = " + regId);
			GcmHelper.displayMessage(context,getString(R.string.gcm_registered));

			// The id is read back from GCMRegistrar rather than taken from regId, and lands in the
			// static field that UserRegistration.saveRegistrationId stores.
			UserRegistration.registrationId = GCMRegistrar.getRegistrationId(this);
			
			startBackgroundSync();
			
			Log.v(logTag, UserRegistration.registrationId);
			
		} catch (Exception e) {
			// Any failure is printed and swallowed, so a failed sync start does not break the
			// callback.
			e.printStackTrace();
		}
	}
	/**
	 * Method called on device un registered
	 * */
	@Override
	protected void onUnregistered(Context context, String registrationId) {
		Log.i(logTag, "Device unregistered");
		GcmHelper.displayMessage(context, getString(R.string.gcm_unregistered));
		// This check only logs; nothing else depends on its result.
		if (!GCMRegistrar.isRegisteredOnServer(context)) {
			Log.i(logTag, "Ignoring unregister callback");
		}
	}
	/**
	 * Method called on Receiving a new message
	 * */
	@Override
	protected void onMessage(Context context, Intent intent) {
		Log.i(logTag, "Received message");
		String deeplink = null;
		// A missing "deeplinking" extra leaves deeplink null, which is handled like an empty link
		// below.
		if(intent.getExtras().containsKey("deeplinking"))
			deeplink = intent.getExtras().getString("deeplinking");
		// Messages without a "body" extra produce no notification at all.
		if (intent.getExtras().containsKey("body")) {
			String message = intent.getExtras().getString("body");
			Log.i(logTag, "Received message " + message);
			if(deeplink != null){
				// an empty or "null" deeplink gives no payload, so the Share action shares the message
				if(!deeplink.equalsIgnoreCase("")&&!deeplink.equalsIgnoreCase("null")){
					showNotification(context, message, deeplink);
				} else{
					showNotification(context, message, "");
				}
				
			}
			else{
				showNotification(context, message, "");
			}
		}
		
	}

	/**
	 * Method called on receiving a deleted message
	 * */
	@Override
	protected void onDeletedMessages(Context context, int total) {
		Log.i(logTag, "Received deleted messages notification");
		// The gcm_deleted resource is formatted with the count of deleted messages.
		String message = getString(R.string.gcm_deleted, total);
		GcmHelper.displayMessage(context, message);
		// The deleted-messages text is also shown as a notification, with an empty payload.
		showNotification(context, message, "");
	}

	/**
	 * Method called on Error
	 * */
	@Override
	public void onError(Context context, String errorId) {
		Log.i(logTag, "Received error: " + errorId);
		GcmHelper.displayMessage(context, getString(R.string.gcm_error, errorId));
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		Log.i(logTag, "Received recoverable error: " + errorId);
		Log.v(logTag, errorId);
		GcmHelper.displayMessage(context, getString(R.string.gcm_recoverable_error,	errorId));
		// The retry decision is left to GCMBaseIntentService.
		return super.onRecoverableError(context, errorId);
	}

	/**
	 * Issues a notification to inform the user that server has sent a message.
	 */
	private static void showNotification(Context context, String message, String payload) {
	    // generate notification id from current system time.
		int notificationId = (int)System.currentTimeMillis();
	    // notificationId keeps only the low 32 bits of the time and can be negative, e.g.
	    // 4294967301 ms becomes 5; its decimal string is the form put into the share extras.
	    String notificationIdString = Integer.toString(notificationId);
	    
		DatabaseHelper_Notification dbHelper = new DatabaseHelper_Notification(context);
		// The message is saved under the same id before the notification is shown.
		dbHelper.insertNotification(message,notificationId);
		/* Notification manager */
		NotificationManagerCompat manager = NotificationManagerCompat.from(context);
		/* Intent to call and launch  activity */
		final Intent intentLauncher = new Intent(context,SplashActivity.class);
		// CLEAR_TOP removes activities above an existing SplashActivity so the tap lands on it.
		intentLauncher.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
				| Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		// "View" and fromNotification mark a plain tap; the Share path in ANotificationReceiver
		// sends "Share" instead.
		intentLauncher.putExtra("fromNotification", true);
		intentLauncher.putExtra("NotificationMessage", message);
		intentLauncher.putExtra("NOTIFICATION_PAYLOAD", payload);
		intentLauncher.putExtra("SharingType","View");
		// Sent as a String, the same form the Share path passes, so SplashActivity receives one
		// type either way.
		intentLauncher.putExtra("NotificationId", String.valueOf(notificationId));

		/* Pending Intents */
		PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, intentLauncher, PendingIntent.FLAG_UPDATE_CURRENT);
		
		/* Share Action */
		Intent shareIntent = new Intent();
		
		Bundle bundle = new Bundle();
		
		// These three keys must match the ones ANotificationReceiver reads.
		bundle.putString("bikeindia_2",message);
		bundle.putString("bikeindia_22",notificationIdString);
		bundle.putString("bikeindia_222",payload);
		shareIntent.putExtras(bundle);
		shareIntent.setAction(shareAction);
		// Pending intents match on request code and intent, not extras, so using notificationId as
		// the request code stops FLAG_UPDATE_CURRENT from overwriting another notification's
		// extras.
		PendingIntent sharePendingIntent = PendingIntent.getBroadcast(context, notificationId, shareIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		Bitmap  icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
		/* NotificationCompat Builder */
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(icon)
                .setContentTitle("RideDaily")
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setContentIntent(contentIntent)
                .addAction(0,
                        "Share", sharePendingIntent)
                .setAutoCancel(true);

                // The NotificationSound preference defaults to true; when it is off, only the
                // vibrate default remains.
                if(new Utilities(context).getFromPreferences("NotificationSound", true))
                builder.setSound(Uri.parse("android.resource://com.news.bikeindia/" + R.raw.notification_sound));
                else
                   builder.setSound(null);
                
	        	// Will display the notification in the notification bar
		manager.notify(notificationId, builder.build());
	}
	
	/**
	 * Runs the background sync task on a new thread when the device is online.
	 */
	public void startBackgroundSync() {
		// When offline no sync is started and nothing retries it here.
		if (utilities.isOnline()) {
			Thread backgroundSync = new Thread(new BackgroundSyncTask(this));
			backgroundSync.start();
		} 
	}
}
