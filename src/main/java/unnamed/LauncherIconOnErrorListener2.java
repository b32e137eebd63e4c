/*
 * Same fallback as LauncherIconOnErrorListener: a failed load makes the ImageView from the
 * constructor show the drawable launcher icon, and a successful load is left alone.
 */
package unnamed;

import android.widget.ImageView;

import com.news.bikeindia.R;
import com.news.bikeindia.adapter.CustomPagerAdapter;
import com.brabelor.newslib.helper.PicassoHelper;

public class LauncherIconOnErrorListener2 implements PicassoHelper.StatusListener {

    final CustomPagerAdapter adapter;
    final ImageView imageView;

    public LauncherIconOnErrorListener2(CustomPagerAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess(ImageView view) {
        // nothing to do
    }

    @Override
    public void onError(ImageView view) {
        // The callback's view argument is ignored; the stored imageView is the one changed.
        imageView.setImageResource(R.drawable.ic_launcher);
    }
}
