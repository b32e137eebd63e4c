package com.news.bikeindia.google.youtube;

import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

/**
 * Base of the player screens: when the player cannot start, the problem is told in a toast.
 */
public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

	/**
	 * The view or fragment whose player this screen initializes.
	 */
	protected abstract YouTubePlayer.Provider getProvider();

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
		String errorMessage = String.format("The video player could not start (%1$s)", errorReason.toString());
		Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
	}
}
