/*
 * Launch screen that records the notification extras of the starting intent, registers the device
 * and a push topic, fetches push tags at most once a day, and after 2 seconds hands control to
 * SplashLaunchRunnable. Static getters let that runnable and other classes read the recorded
 * extras. onStart and onStop report the screen's visible period to analytics.
 */
package com.news.bikeindia.activity;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;

import com.news.bikeindia.R;
import com.news.bikeindia.android.GCMReceiver;
import com.news.bikeindia.android.UserRegistration;
import com.brabelor.newslib.helper.AnalyticsHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import unnamed.PreferenceUtils;
import unnamed.PushHelper;
import unnamed.PushTokenManager;
import unnamed.SplashLaunchRunnable;

public class SplashActivity extends AppCompatActivity {
	public static String packageName;
	Context appContext;
	UserRegistration userRegistration;
	PushHelper pushHelper;
	GCMReceiver gcmReceiver;
	private PreferenceUtils networkHelper;
	private String pendingTitle = "";
	private String pendingSubtitle = "";
	private String notificationMessage = "";
	private String notificationPayload = "";
	private String sharingType = "";
	private String notificationId="";
	/**
	 * Preference key holding the time in milliseconds of the last tag fetch.
	 */
	private String pushSentTimeKey = "PushNotificationSentTime";



	public static String getNotificationMessage(SplashActivity activity) {
		return activity.notificationMessage;

	}

	public static String getNotificationPayload(SplashActivity activity) {
		return activity.notificationPayload;
	}

	/**
	 * The stored time defaults to 0, so on first launch the delay equals the current time and far
	 * exceeds AlarmManager.INTERVAL_DAY (86,400,000 ms). The new time is saved only after
	 * checkForUpdate returns, so if it throws, the next launch tries again.
	 */
	private void sendPushIfDue() {
		try {
			long notificationSentTime = getLongPreference(pushSentTimeKey, 0);
			long currentTime = System.currentTimeMillis();
			long delay = currentTime - notificationSentTime;
			// Runs at most once a day, and only when the network is available
			if (delay > AlarmManager.INTERVAL_DAY && networkHelper.isNetworkAvailable()) {
				checkForUpdate();
				putLongPreference(pushSentTimeKey, currentTime);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static String getSharingType(SplashActivity activity) {
		return activity.sharingType;
	}
	/**
	 * Hashes each signing certificate with SHA-1 ("SHA") and logs it as Base64; Base64.DEFAULT
	 * adds a trailing newline to the logged value.
	 */
	private void printKeyHash() 
    {
        PackageInfo info;
         try 
         {
              info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
               for (Signature signature : info.signatures) 
               {
                     MessageDigest md = MessageDigest.getInstance("SHA");
                     md.update(signature.toByteArray());
                     String sign=Base64.encodeToString(md.digest(), Base64.DEFAULT);
                     Log.e("keyhash", "keyhash= " +sign);
                     System.out.println("keyhash= " +sign);
                     }
               } catch (PackageManager.NameNotFoundException e) {

                     Log.e("name not found", e.toString());
               }
               catch (NoSuchAlgorithmException e) {

                     Log.e("no such an algorithm", e.toString());
               } catch (Exception e) {

                     Log.e("exception", e.toString());
               }
    
       }
	public static String getNotificationId(SplashActivity activity){
	   return activity.notificationId;
	}
	/**
	 * Reads from the app's default shared preferences, returning defaultValue when the key is
	 * absent.
	 */
	public long getLongPreference(String key, long defaultValue) {
		long value = defaultValue;
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		value = preferences.getLong(key, defaultValue);
		return value;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	public void checkForUpdate() {
		PushTokenManager pushTokenManager = new PushTokenManager(this, this);
		pushTokenManager.fetchTags();
	}

	/**
	 * commit writes synchronously, so the time is stored before sendPushIfDue moves on.
	 */
	public void putLongPreference(String key, long value) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		networkHelper = new PreferenceUtils(this);
		// getString returns null for a missing key, so these fields may change from "" to null.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			notificationMessage = bundle.getString("NotificationMessage");
			notificationPayload = bundle.getString("NOTIFICATION_PAYLOAD");
			sharingType = bundle.getString("SharingType");
			notificationId=bundle.getString("NotificationId");
		}
		// Ends early only when the message extra is exactly empty and this activity is not the
		// task root; a missing message (null) or a launch that starts the task continues normally.
		if (notificationMessage != null && notificationMessage.equals("") && !isTaskRoot()) {
			finish();
			return;
		}

		appContext = this;
		packageName = getApplicationContext().getPackageName();
		// Registration errors are caught so a push setup failure never stops the splash flow.
		try {
			gcmReceiver = new GCMReceiver();
			userRegistration = new UserRegistration();
			pushHelper = new PushHelper(appContext);
			userRegistration.registerDevice(appContext);
			pushHelper.registerTopic("Bike India1981");
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendPushIfDue();
		Handler handler = new Handler();
		// Runs SplashLaunchRunnable on the main thread after 2000 ms.
		handler.postDelayed(new SplashLaunchRunnable(this), 2000);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reports the splash screen as started and passes the tracking id and screen name to
		// analytics.
		AnalyticsHelper.getInstance(this).TrackScreenStarted("Splash");
		AnalyticsHelper.getInstance(this).onStart("UA-XXXXXXXX-X", "Splash Activity");
	}

	@Override
	public void onStop() {
		super.onStop();
		AnalyticsHelper.getInstance(this).TrackScreenStopped("Splash");
		AnalyticsHelper.getInstance(this).onStop("Splash Activity");
	}
}
