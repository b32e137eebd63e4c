// Stand-in for the Facebook Audience Network SDK (not the real SDK): the common type of the
// ad objects (AdView, InterstitialAd, NativeAd) handed to listeners.
package com.facebook.ads;

public interface Ad {
}
