package com.brabelor.newslib.utilities;

/**
 * Twitter settings, written by the share code before each share.
 */
public class AppConstants {
	public static String twitter_callback_url;
	public static String twitter_consumer_key;
	public static String twitter_secret_key;
}
