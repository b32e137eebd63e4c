/*
 * Shows a paged grid of gallery entries, with a load-more footer row at the end. The adapter reads
 * the list it was given directly, so callers add entries to that same list and then call refresh.
 * Binding the footer row shows its progress bar, remembers the footer holder and asks the
 * load-more listener for more data. hideFooter later hides that bar through the remembered holder.
 * Each image cell loads its picture through PicassoHelper or falls back to the placeholder
 * drawable, and passes taps to the item click listener with the cell's position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.news.bikeindia.R;
import com.brabelor.newslib.helper.PicassoHelper;
import com.brabelor.newslib.template.GalleryCls;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Define the different Views types
    private static final int TYPE_ITEM = 0;

    /**
     * Footer rows use this type and every other position is TYPE_ITEM; onCreateViewHolder returns
     * null for any type besides these two.
     */
    private static final int TYPE_FOOTER = 2; // Fixed view type for the Load More Button
    Context context;
    /**
     * The caller's own list, not a copy; the caller's changes to it show after refresh.
     */
    ArrayList<GalleryCls> galleryList;
    FetchResultListener loadMoreListener;
    OnItemClickListener2 itemClickListener;
    int currentPosition;
    Drawable placeholderDrawable;
    /**
     * Set each time the footer is bound, so hideFooter acts on the footer holder bound most
     * recently; null until the first footer bind.
     */
    LoadMoreHolder footerHolder;
    private Typeface typeface;

    public GalleryAdapter(Context context, ArrayList<GalleryCls> images, Typeface typeface) {
        this.context = context;
        galleryList = images;
        this.typeface = typeface;
        // Loaded once and reused for every cell with no usable URL and for every failed image
        // load.
        placeholderDrawable = this.context.getResources().getDrawable
                (R.mipmap.ic_launcher);

    }

    private boolean isFooterPosition(int position) {
        // The footer is the last row. With an empty list getItemCount is 0, so no position equals
        // -1 and no row counts as the footer.
        return getItemCount() - 1 == position;
    }

    private GalleryCls getGallery(int i) {
        return galleryList.get(i);
    }

    public void refresh() {
        super.notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setLoadMoreListener(FetchResultListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public boolean isItemPosition(int position) {
        // True only for position 0.
        if (position == 0) {
            return true;
        } else
            return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gride_item, parent, false);
            viewHolder = new GalleryViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_footer, parent, false);
            viewHolder = new LoadMoreHolder(this, v);
        }
        return viewHolder;
    }

    public int getGalleryCount() {
        return galleryList.size();
    }

    public void hideFooter() {
        if (footerHolder != null) {
            if (footerHolder.progressBar != null) {
                footerHolder.progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {

        // One extra row for the footer, but only when there is data: 4 entries give 5 rows with
        // the footer at position 4, while 0 entries give 0 rows and no footer.
        int size = galleryList.size() == 0 ? 0 : galleryList.size() + 1; // for loading progress footer
        return size;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return isFooterPosition(position) ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            switch (getItemViewType(position)) {
                case TYPE_FOOTER:
                    // Kept so hideFooter can hide this progress bar once loading is done.
                    footerHolder = (LoadMoreHolder) holder;
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    if (loadMoreListener != null) {
                        // The footer is bound when it scrolls into view, and that bind is what
                        // requests more data; the position passed equals the entry count.
                        loadMoreListener.onLoadMore(position);
                    }
                    break;
                case TYPE_ITEM:
                    GalleryViewHolder itemHolder = (GalleryViewHolder) holder;
                    itemHolder.playIcon.setVisibility(View.GONE);

                    // The footer case is handled above, so position is a valid index into
                    // galleryList here.
                    String strImageURL = galleryList.get(position).getStrImage();
                    // A null URL or the marker #NA#, in any letter case, means there is no image,
                    // so the placeholder is shown instead of a load.
                    if (strImageURL != null && !strImageURL.equalsIgnoreCase("#NA#")) {
                        PicassoHelper picassoHelper = new PicassoHelper(context, itemHolder.image, strImageURL.trim());
                        picassoHelper.apply(0);
                        // On a failed load this listener puts the placeholder drawable in the
                        // cell.
                        picassoHelper.setStatusListener(new GalleryImageListener(this, itemHolder));
                    } else {
                        itemHolder.image.setImageDrawable(placeholderDrawable);
                    }
                    try {
                        itemHolder.titleText.setText(galleryList.get
                                (position).getStrTitle());
                        itemHolder.titleText.setTypeface(typeface);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The position is fixed at bind time, and the listener reports that value when
                    // the cell is tapped.
                    itemHolder.container.setOnClickListener(new GalleryClickListener(this, position));
                    break;

            }
        } catch (Exception e) {
            // Any exception while binding, such as a holder of the wrong class, is printed and
            // leaves the row partly bound.
            e.printStackTrace();
        }
    }


}
