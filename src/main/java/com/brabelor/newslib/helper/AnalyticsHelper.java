package com.brabelor.newslib.helper;

import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

/**
 * Hands screens and events to Google Analytics (EasyTracker). One instance serves the whole app;
 * screen names go in the "&cd" field, session starts and ends in "&sc".
 */
public class AnalyticsHelper {

	private static AnalyticsHelper instance;

	final EasyTracker tracker;

	private AnalyticsHelper(Context context) {
		tracker = EasyTracker.getInstance(context.getApplicationContext());
	}

	public static synchronized AnalyticsHelper getInstance(Context context) {
		if (instance == null) {
			instance = new AnalyticsHelper(context);
		}
		return instance;
	}

	/**
	 * Sends an app view of the screen.
	 */
	public void TrackScreenStarted(String screen) {
		tracker.send(MapBuilder.createAppView().set("&cd", screen).build());
	}

	/**
	 * Sends an event telling that the screen was left.
	 */
	public void TrackScreenStopped(String screen) {
		TrackEvent("Screen", "Stopped", screen, null);
	}

	/**
	 * Later hits go to the property trackingId; this one starts a session on the screen.
	 */
	public void onStart(String trackingId, String screen) {
		tracker.set("&tid", trackingId);
		tracker.send(MapBuilder.createAppView().set("&cd", screen).set("&sc", "start").build());
	}

	/**
	 * Ends the session on the screen.
	 */
	public void onStop(String screen) {
		tracker.send(MapBuilder.createAppView().set("&cd", screen).set("&sc", "end").build());
	}

	/**
	 * A null value sends the event without one.
	 */
	public void TrackEvent(String category, String action, String label, Long value) {
		tracker.send(MapBuilder.createEvent(category, action, label, value).build());
	}
}
