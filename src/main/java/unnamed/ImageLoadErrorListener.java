package unnamed;

import android.widget.ImageView;

import com.brabelor.newslib.helper.PicassoHelper;
import com.news.bikeindia.R;
import com.news.bikeindia.fragments.HomeViewPagerFragment;

/**
 * Puts the launcher icon back on a home pager page whose image fails to load.
 */
public class ImageLoadErrorListener implements PicassoHelper.StatusListener {

    final HomeViewPagerFragment fragment;

    public ImageLoadErrorListener(HomeViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ImageView imageView) {
        // the loaded image stays
    }

    @Override
    public void onError(ImageView imageView) {
        HomeViewPagerFragment.getImageView(fragment).setImageResource(R.drawable.ic_launcher);
    }
}
