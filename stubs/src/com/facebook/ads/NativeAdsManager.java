// Stand-in for the Facebook Audience Network SDK (not the real SDK): native ad requests never
// fill. loadAds answers onAdError(AdError.NO_FILL) later on the main thread; nextNativeAd has
// no ad to give (null).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class NativeAdsManager {

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }

    private final String placementId;
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
        this.placementId = placementId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        Log.d("NativeAdsManager", "no fill for " + placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdError(AdError.NO_FILL);
            }
        });
    }

    /** No ad was ever loaded. */
    public NativeAd nextNativeAd() {
        return null;
    }
}
