/*
 * Picasso status callback that hides the ImageView given at construction when its load fails and
 * leaves it untouched on success.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.news.bikeindia.adapter.CustomPagerAdapter;
import com.brabelor.newslib.helper.PicassoHelper;

/**
 * Hides ImageView on error
 */
public class HideOnErrorImageListener implements PicassoHelper.StatusListener {
    final CustomPagerAdapter adapter;
    final ImageView imageView;

    public HideOnErrorImageListener(CustomPagerAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess(ImageView view) {
        // nothing to do
    }

    @Override
    public void onError(ImageView view) {
        // The view argument is ignored and the stored imageView is hidden; GONE also frees its
        // layout space.
        imageView.setVisibility(View.GONE);
    }
}
