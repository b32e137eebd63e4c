/*
 * Shows the given layout when a Facebook ad loads and hides it when loading fails, logging both
 * events under one tag; clicks change nothing.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.news.bikeindia.activity.BaseActivity;
import com.brabelor.newslib.utilities.MyLog;

/**
 * Des: Show/hide ad layout whenever new ad is loaded or ad loading error occurs
 */
public class AdVisibilityListener implements AdListener {
    final BaseActivity activity;
    final LinearLayout layout;

    public AdVisibilityListener(BaseActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        MyLog.e("BaseAct", "FB Ad Loaded : " + ad);
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        MyLog.e("BaseAct", "FB Loading Error : " + adError);
        // GONE rather than INVISIBLE, so a failed ad slot stops taking up space in its parent.
        layout.setVisibility(View.GONE);
    }
}
