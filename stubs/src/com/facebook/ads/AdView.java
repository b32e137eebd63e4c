// Stand-in for the Facebook Audience Network SDK (not the real SDK): a banner View that never
// fills. loadAd answers AdError.NO_FILL later on the main thread, so a listener set right after
// loadAd (as BaseActivity does) hears it.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {

    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onError(AdView.this, AdError.NO_FILL);
            }
        });
    }

    /** After destroy, a pending answer reaches no listener. */
    public void destroy() {
        adListener = null;
    }
}
