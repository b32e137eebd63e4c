package com.brabelor.newslib.social;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

/**
 * Sends a SocialBundle's message and link as plain text to the app of one social network. No
 * sign-in and no SDK: when the app is not installed the user is told so.
 */
public class SocialNetworkingManager {

	public enum SocialNetworkType {
		FACEBOOK, TWITTER, WHATSAPP
	}

	Activity activity;
	SocialNetworkType networkType;
	SocialBundle bundle;

	public SocialNetworkingManager(Activity activity, SocialNetworkType networkType,
			SocialBundle bundle) {
		this.activity = activity;
		this.networkType = networkType;
		this.bundle = bundle;
	}

	public void doSocialNetworking() {
		String strPackage;
		String strAppName;
		switch (networkType) {
			case FACEBOOK:
				strPackage = "com.facebook.katana";
				strAppName = "Facebook";
				break;
			case TWITTER:
				strPackage = "com.twitter.android";
				strAppName = "Twitter";
				break;
			default:
				strPackage = "com.whatsapp";
				strAppName = "WhatsApp";
				break;
		}
		String strText = bundle.PostMessage;
		if (bundle.ulink != null && bundle.ulink.length() > 0)
			strText += "\n" + bundle.ulink;
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.setPackage(strPackage);
		intent.putExtra(Intent.EXTRA_TEXT, strText);
		try {
			activity.getPackageManager().getPackageInfo(strPackage, 0);
			activity.startActivity(intent);
		} catch (PackageManager.NameNotFoundException | ActivityNotFoundException e) {
			Toast.makeText(activity, strAppName + " is not installed", Toast.LENGTH_SHORT).show();
		}
	}
}
