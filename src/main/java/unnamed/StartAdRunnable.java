/*
 * Decides the next step of the ad cycle from the shared sFirstLaunch flag. When the flag is true
 * the activity loads a new interstitial; otherwise it only schedules another refresh.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;

import com.news.bikeindia.activity.BaseActivity;

public class StartAdRunnable implements Runnable {

    final BaseActivity activity;

    public StartAdRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void run() {
        if (BaseActivity.sFirstLaunch) {
            activity.loadInterstitialAd();
        } else {
            activity.scheduleAdRefresh();
        }
    }
}
