// Stand-in for Google Play services ads (not the real SDK): an interstitial that never fills.
// loadAd answers onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL) later on the main thread, so a
// listener set right after loadAd (as InterstitialAdLoader does) hears it; show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        // Nothing is kept from the context: no ad is ever rendered.
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        Log.d("InterstitialAd", "no fill for " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    /** Nothing is ever loaded, so nothing is shown. */
    public void show() {
        Log.d("InterstitialAd", "show: no ad loaded for " + adUnitId);
    }
}
