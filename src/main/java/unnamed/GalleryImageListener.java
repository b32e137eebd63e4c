/*
 * Handles the image load result for one gallery cell: on error it puts the adapter's placeholder
 * drawable in the holder's image view, and success needs no action.
 */
package unnamed;

import android.widget.ImageView;

import com.brabelor.newslib.helper.PicassoHelper;

class GalleryImageListener implements PicassoHelper.StatusListener {
    final GalleryAdapter adapter;
    final GalleryViewHolder holder;

    GalleryImageListener(GalleryAdapter galleryAdapter, GalleryViewHolder itemHolder) {
        adapter = galleryAdapter;
        holder = itemHolder;
    }

    @Override
    public void onError(ImageView imageView) {
        holder.image.setImageDrawable(adapter.placeholderDrawable);
    }

    @Override
    public void onSuccess(ImageView imageView) {

    }
}
