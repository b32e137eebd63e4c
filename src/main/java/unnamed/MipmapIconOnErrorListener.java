/*
 * Picasso status callback that replaces the image in the ImageView given at construction with the
 * mipmap launcher icon when its load fails.
 */
package unnamed;

import android.widget.ImageView;

import com.news.bikeindia.R;
import com.news.bikeindia.adapter.CustomPagerAdapter;
import com.brabelor.newslib.helper.PicassoHelper;

/**
 * Sets default image in the given image views
 *
 */
public class MipmapIconOnErrorListener implements PicassoHelper.StatusListener {

    final CustomPagerAdapter adapter;
    final ImageView imageView;

    public MipmapIconOnErrorListener(CustomPagerAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess(ImageView view) {
        // nothing to do
    }

    @Override
    public void onError(ImageView view) {
        // This uses the mipmap resource, not the drawable one used by LauncherIconOnErrorListener,
        // so the two can show different icons.
        imageView.setImageResource(R.mipmap.ic_launcher);
    }
}
