/*
 * Handles the load result of a video's own image URL: on error the cell's image view gets the
 * adapter's placeholder drawable, and success needs no action.
 */
package unnamed;

import android.widget.ImageView;

import com.brabelor.newslib.helper.PicassoHelper;

class VideoImageListener implements PicassoHelper.StatusListener {
    final VideoAdapter adapter;
    final VideoViewHolder holder;

    VideoImageListener(VideoAdapter videoAdapter, VideoViewHolder viewHolder) {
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
