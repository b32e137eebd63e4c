/*
 * Picasso status callback that shows the drawable launcher icon in the ImageView given at
 * construction when its load fails; success leaves the loaded image as is.
 */
package unnamed;

import android.widget.ImageView;

import com.news.bikeindia.R;
import com.news.bikeindia.adapter.CustomPagerAdapter;
import com.brabelor.newslib.helper.PicassoHelper;

/**
 * Sets default icon when error occurs
 */
public class LauncherIconOnErrorListener implements PicassoHelper.StatusListener {

    final CustomPagerAdapter adapter;
    final ImageView imageView;

    public LauncherIconOnErrorListener(CustomPagerAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess(ImageView view) {
        // nothing to do
    }

    @Override
    public void onError(ImageView view) {
        // This uses the drawable resource, whereas MipmapIconOnErrorListener uses the mipmap one.
        imageView.setImageResource(R.drawable.ic_launcher);
    }
}
