/*
 * Plays one YouTube video whose address arrives as an intent extra. onCreate cuts the extra down
 * to its last path segment and stores it in videoId. When that is non-empty, it initializes the
 * YouTubePlayerView with this activity as listener. onInitializationSuccess then loads videoId,
 * the only state the two callbacks share. extractVideoId, extractIframeSrc and stripVideoPrefix
 * parse a watch URL, iframe embed code or a "v=" prefix, but onCreate applies its own last-segment
 * rule instead.
 */
package com.news.bikeindia.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayer.Provider;
import com.google.android.youtube.player.YouTubePlayerView;
import com.news.bikeindia.R;
import com.news.bikeindia.google.youtube.YouTubeFailureRecoveryActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoPlayerActivity extends YouTubeFailureRecoveryActivity  {

	Bundle extras;
	String videoId = "";
	
	// extract video id from URL of video
	public static String extractVideoId(String videoURL) {
		String vId = "";
		try {
			if (videoURL != null && videoURL.trim().length() > 0
					&& videoURL.contains("http")) {
				// The greedy prefix settles on a marker such as youtu.be/, embed/ or watch?, then
				// skips an optional '?', 'v' and '='. Group 7 takes everything up to the next '#',
				// '&' or '?', so a path ending watch?v=abcdefghijk yields abcdefghijk.
				String expression = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
				CharSequence input = videoURL;
				Pattern pattern = Pattern.compile(expression,
						Pattern.CASE_INSENSITIVE);
				Matcher matcher = pattern.matcher(input);
				if (matcher.matches()) {
					String groupIndex1 = matcher.group(7);
					// Only an id of exactly 11 characters is kept. A null or blank input, one
					// without "http", a failed match or an exception all return the empty string.
					if (groupIndex1 != null && groupIndex1.length() == 11)
						vId = groupIndex1;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vId;
	}
	
	// extract video id from embed code of video
	private String extractIframeSrc(String videoURL) {
		String src = null;
		String temp;
		if (videoURL != null && videoURL.contains("<iframe")) {
			temp = videoURL.substring(videoURL.indexOf("<iframe"),
					videoURL.indexOf("</iframe>") + 9);
			if (temp.contains("src")) {
				videoURL = videoURL.replace(temp, ""); // clear string for
														// src
				temp = temp.substring(temp.indexOf("src"));
				// For src="…/embed/abc?rel=0" followed by a space, this takes the quoted value up
				// to that space. The next step keeps the text after the last '/' minus the closing
				// quote, giving abc?rel=0, and the query is then removed to leave abc.
				src = temp.substring(temp.indexOf("src") + 4,
						temp.indexOf(" "));
				src = src.substring(src.lastIndexOf("/") + 1,
						src.length() - 1);
				if (src.contains("?"))
					src = src.replace(src.substring(src.indexOf("?")), "");
			}
			src.trim();
		}
		return src;
	}
	
	// read display metrics, i.e., width and height of the device screen
	private void readDisplayMetrics() {
		try {
			// Get Display Metrics
			DisplayMetrics dm = getResources().getDisplayMetrics();
			int widthPixels = dm.widthPixels;
			int heightPixels = dm.heightPixels;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// remove a leading "v=" from the video id
	public String stripVideoPrefix(String videoURL) {
		try {
			// Only a value starting with "v=" changes, and the cut falls after the last "v=", so
			// "v=abc" gives "abc". A null input throws inside the try and comes back as null.
			if (videoURL.startsWith("v=")) {
				int prefixPosition = videoURL.lastIndexOf("v=");
				if (prefixPosition != -1) {
					prefixPosition += 2;
					videoURL = videoURL.substring(prefixPosition);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return videoURL;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.avideoplayer);
		extras = new Bundle();
		extras = getIntent().getExtras();
		// The key is the bundle_video_url string resource; the try below reduces the value to an
		// id.
		videoId = extras.getString(getString(R.string.bundle_video_url));
		try {
			// Takes the last path segment. With a query it stops before the last '?', so
			// ".../embed/abc?rel=0" gives "abc"; without one, ".../abcd" gives "abcd". On failure
			// the raw extra is kept.
			if (videoId.contains("?"))
				videoId = videoId.substring(videoId.lastIndexOf("/") + 1, videoId.lastIndexOf("?"));
			else
				videoId = videoId.substring(videoId.lastIndexOf("/") + 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// The player is initialized only for a non-empty id, and onInitializationSuccess then
			// loads that same videoId.
			if (videoId != null && !videoId.isEmpty()) {
				// read display metrics
				readDisplayMetrics();
				YouTubePlayerView youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
				// Initializing video player with developer key
				youTubePlayerView.initialize(
						"YOUR_YOUTUBE_API_KEY", this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}


	@Override
	protected void onResume() {
		super.onResume();
	}

    @Override
    protected void onPause() {
        super.onPause();
    }



    @Override
	protected Provider getProvider() {
		return (YouTubePlayerView) findViewById(R.id.youtube_view);
	}

	@Override
	public void onInitializationSuccess(Provider provider, YouTubePlayer player,
			boolean wasRestored) {
		try {
			// A restored player resumes its own video, so loadVideo runs only on a fresh
			// initialization.
			if (!wasRestored) {
				player.loadVideo(videoId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
