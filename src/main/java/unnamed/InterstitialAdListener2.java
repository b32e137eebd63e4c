/*
 * Reacts to an interstitial ad's lifecycle and shares the static BaseActivity.sFirstLaunch flag
 * with StartAdRunnable. When the ad closes or fails to load, the flag is set to true. A loaded ad
 * is shown only while the flag is false; otherwise the activity schedules another refresh. Each
 * event is logged as an analytics event under a single category.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.news.bikeindia.activity.BaseActivity;
import com.brabelor.newslib.helper.AnalyticsHelper;
import com.brabelor.newslib.utilities.Utilities;

class InterstitialAdListener2 extends AdListener {

    final InterstitialAdLoader loader;
    final InterstitialAd interstitial;

    InterstitialAdListener2(InterstitialAdLoader loader, InterstitialAd interstitial) {
        this.loader = loader;
        this.interstitial = interstitial;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onAdClosed() {
        super.onAdClosed();

        // With the flag true, the next StartAdRunnable run loads a fresh ad instead of only
        // rescheduling.
        BaseActivity.sFirstLaunch = true;

        AnalyticsHelper.getInstance(loader.activity).TrackEvent("Admob Interstitial Ads", "Admob Interstitial Ads Closed", "Admob Interstitial Ads Closed", null);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);

        BaseActivity.sFirstLaunch = true;

        AnalyticsHelper.getInstance(loader.activity).TrackEvent("Admob Interstitial Ads", "Admob Interstitial Ads Failed To Load", "Admob Interstitial Ads Failed To Load", null);
    }

    @Override
    public void onAdLoaded() {

        Utilities utilities = new Utilities(loader.activity);
        // This toast appears on every load, whether or not the ad is then shown.
        utilities.showToast("Loading Ad...");

        if (!BaseActivity.sFirstLaunch)
            interstitial.show();
        else
            loader.activity.scheduleAdRefresh();

        AnalyticsHelper.getInstance(loader.activity).TrackEvent("Admob Interstitial Ads", "Admob Interstitial Ads Loaded", "Admob Interstitial Ads Loaded", null);
    }

}
