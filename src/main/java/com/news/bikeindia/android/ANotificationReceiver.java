/*
 * Handles the broadcast sent by a notification's Share action. It copies the message, id and
 * payload extras into an intent for SplashActivity marked as "Share" and starts that activity.
 * Whatever the action, it then broadcasts a request to close system dialogs.
 */
package com.news.bikeindia.android;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.news.bikeindia.activity.SplashActivity;

public class ANotificationReceiver extends BroadcastReceiver {
	
	private BroadcastReceiver receiver;
	private Bundle extras;
	
	/**
	 * Must equal the action GCMIntentService sets on its share intent; the bikeindia_ keys read
	 * below are the ones that service writes.
	 */
	private static final String shareAction = "android.intent.action.BI_SHARE_ACTION";
	
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onReceive(Context context, Intent intent) {
		
			final String action = intent.getAction();
			ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
		    Bundle extras = intent.getExtras();
		    
		    Intent intentLauncher = new Intent(context, SplashActivity.class);
				
	        // Any other action skips the launch but still reaches the close-dialogs broadcast.
	        if (shareAction.equals(action)) {

	        	intentLauncher.putExtra("NotificationMessage", extras.getString("bikeindia_2"));
				intentLauncher.putExtra("NotificationId", extras.getString("bikeindia_22"));
				intentLauncher.putExtra("NOTIFICATION_PAYLOAD",extras.getString("bikeindia_222"));
				intentLauncher.putExtra("SharingType", "Share");
				
				// FLAG_ACTIVITY_NEW_TASK is required because a receiver's context has no activity
				// task to start into.
				intentLauncher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    			context.startActivity(intentLauncher);
    		
	        }
	        // Collapses the notification shade so the opened activity is visible.
	        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
	}


}
