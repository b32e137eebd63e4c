/*
 * Static wrappers passing tag and message straight to android.util.Log debug and error.
 */
package com.brabelor.newslib.utilities;

import android.util.Log;

/**
 * Log shorthands.
 */
public class MyLog {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
