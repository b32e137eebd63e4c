// Stand-in for Google Play services ads (not the real SDK): the base listener of an ad load.
// Each callback by default only logs; the app's subclass overrides and calls super.
package com.google.android.gms.ads;

import android.util.Log;

public abstract class AdListener {

    private static final String TAG = "AdListener";

    public void onAdLoaded() {
        Log.d(TAG, "ad loaded");
    }

    public void onAdFailedToLoad(int errorCode) {
        Log.d(TAG, "ad failed to load: " + errorCode);
    }

    public void onAdClosed() {
        Log.d(TAG, "ad closed");
    }
}
