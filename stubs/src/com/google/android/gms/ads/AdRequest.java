// Stand-in for Google Play services ads (not the real SDK): an ad request (no targeting) and the
// no-fill error code that the stand-in InterstitialAd reports.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
