/*
 * Points the GCM library's broadcast receiver at GCMIntentService by returning that service's
 * fully qualified class name.
 */
package com.news.bikeindia.android;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

public class GCMReceiver extends GCMBroadcastReceiver {
	private static final String logTag = "GCMBroadcastReceiver";
	@Override
	protected String getGCMIntentServiceClassName(Context context) {
		return "com.news.bikeindia.android.GCMIntentService";
	}
}
