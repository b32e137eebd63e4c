/*
 * Starts an image share to Instagram for the tagged article. It first checks that the app is
 * installed, then picks an image URL. When the device is online, it runs ImageDownloadTask, which
 * downloads and shares the image.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.news.bikeindia.adapter.CustomPagerAdapter;

public class InstagramShareListener implements View.OnClickListener {
    final CustomPagerAdapter adapter;

    public InstagramShareListener(CustomPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int pos;
        // The tag is read before the try, so the catch below covers only the URL choice and the
        // task start.
        pos = (Integer) v.getTag();
        if (!adapter.isAppInstalled("com.instagram.android")) {
            Toast.makeText(CustomPagerAdapter.getContext(adapter), "Instagram not installed.", Toast.LENGTH_LONG).show();
        } else {
            try {
                // Prefers the article's own image string. Only when that is null does it fall back
                // to the first custom image, and to null when the custom list is null.
                // ImageDownloadTask then fails to parse a null URL and shows its own toast.
                String imgUrl = (CustomPagerAdapter.getArticles(adapter).get(pos).getStrImg() != null) ? CustomPagerAdapter
                        .getArticles(adapter).get(pos).getStrImg() : (CustomPagerAdapter
                        .getArticles(adapter).get(pos).getImageContainer()
                        .getAlCustomImages() != null ? CustomPagerAdapter
                        .getArticles(adapter).get(pos).getImageContainer()
                        .getAlCustomImages().get(0).getStrImageURL() : null);
                // Downloads only when online; any exception in this block, such as an empty image
                // list, is told in a toast.
                if (CustomPagerAdapter.getUtilities(adapter).isOnline()) {
                    new ImageDownloadTask(adapter).execute(imgUrl);
                } else {
                    CustomPagerAdapter.getUtilities(adapter).showNetworkErrorToast();
                }
            } catch (Exception e) {
                Toast.makeText(CustomPagerAdapter.getContext(adapter), "Unable to share image. Try again later", Toast.LENGTH_LONG).show();
            }
        }
    }
}
