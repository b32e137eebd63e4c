/*
 * Runnable that requests one interstitial ad for the activity's ad unit, built on the application
 * context. It attaches an InterstitialAdListener2 that receives both this loader and the ad, so
 * the listener can reach the activity and show the ad once it loads. A new ad object is built on
 * every run.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.news.bikeindia.activity.BaseActivity;
import com.brabelor.newslib.utilities.MyLog;

public class InterstitialAdLoader implements Runnable {

    final BaseActivity activity;

    public InterstitialAdLoader(BaseActivity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void run() {
        MyLog.e("SplashAct", "started showFullScreenAd");

        final InterstitialAd interstitialAd = new InterstitialAd(activity.getApplicationContext());
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new InterstitialAdListener2(this, interstitialAd));
    }
}
