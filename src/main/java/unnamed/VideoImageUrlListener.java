/*
 * Handles the load result of the fallback image taken from a video's image container: on error the
 * cell shows the adapter's placeholder drawable, and success needs no action.
 */
package unnamed;

import android.widget.ImageView;

import com.brabelor.newslib.helper.PicassoHelper;

class VideoImageUrlListener implements PicassoHelper.StatusListener {
    final VideoAdapter adapter;
    final VideoViewHolder holder;

    VideoImageUrlListener(VideoAdapter videoAdapter, VideoViewHolder viewHolder) {
        adapter = videoAdapter;
        holder = viewHolder;
    }

    @Override
    public void onError(ImageView imageView) {
        holder.image.setImageDrawable(adapter.placeholderDrawable);
    }

    @Override
    public void onSuccess(ImageView imageView) {

    }
}
