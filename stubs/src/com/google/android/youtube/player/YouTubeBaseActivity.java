// Stand-in for the YouTube Android Player API (not the real library): the Activity that hosts
// YouTubePlayerViews. The stand-in player has no playback to pause or release, so nothing is tied
// to this activity's lifecycle and it adds nothing to Activity.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
