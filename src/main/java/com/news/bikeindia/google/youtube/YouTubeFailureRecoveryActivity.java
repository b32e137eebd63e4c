package com.news.bikeindia.google.youtube;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

/**
 * Base of the player screens: when the player cannot start, a recoverable problem gets the
 * player's own dialog and, once the user comes back from it, the player is initialized again;
 * any other problem is told in a toast.
 */
public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

	private static final int RECOVERY_DIALOG_REQUEST = 1;

	/**
	 * The same key VideoPlayerActivity initializes its player with.
	 */
	private static final String DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY";

	/**
	 * The view or fragment whose player this screen initializes.
	 */
	protected abstract YouTubePlayer.Provider getProvider();

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
		if (errorReason.isUserRecoverableError()) {
			errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
		} else {
			String errorMessage = String.format("The video player could not start (%1$s)", errorReason.toString());
			Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == RECOVERY_DIALOG_REQUEST) {
			getProvider().initialize(DEVELOPER_KEY, this);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
