package com.brabelor.newslib.social;

/**
 * What a share to a social network carries. SocialNetworkingManager sends PostMessage and ulink;
 * the other fields describe the post for networks that show them.
 */
public class SocialBundle {
	public String app_name;
	public String caption;
	public String plink;
	public String PostMessage;
	public String ulink;
	public int res_drawable_twitter_icon;
	public String twitter_callback_url;
	public String twitter_consumer_key;
	public String twitter_secret_key;
}
