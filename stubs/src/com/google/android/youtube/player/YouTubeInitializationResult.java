// Stand-in for the YouTube Android Player API (not the real library): why a player could not
// start. The stand-in view reports DEVELOPER_KEY_INVALID for an empty key.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    DEVELOPER_KEY_INVALID
}
