/*
 * Shows a paged grid of videos with a load-more footer row at the end, using the same item layout
 * as the gallery grid. The list passed in is read directly, so the caller's changes to it appear
 * in later binds. Binding the footer shows its progress bar, remembers its holder for hideFooter
 * and asks the load-more listener for more data. Each video cell loads its own image URL, or the
 * first image of its image container when that URL is missing, and falls back to the placeholder
 * drawable. Taps go to the item click listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.news.bikeindia.R;
import com.brabelor.newslib.helper.PicassoHelper;
import com.brabelor.newslib.template.ImageCls;
import com.brabelor.newslib.template.VideoCls;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    /**
     * Footer rows use this type; onCreateViewHolder returns null for any type other than this and
     * TYPE_ITEM.
     */
    private static final int TYPE_FOOTER = 2; // Fixed view type for the Load More Button
    Context context;
    ArrayList<VideoCls> videos;
    FetchResultListener loadMoreListener;
    OnItemClickListener2 itemClickListener;
    int currentPosition;
    LayoutInflater inflater;
    Drawable placeholderDrawable;
    /**
     * Set on each footer bind and used by hideFooter; null until the first footer bind.
     */
    VideoLoadMoreHolder footerHolder;
    public VideoAdapter(Context context, ArrayList<VideoCls> videos) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.videos = videos;
        // Loaded once and reused for cells without a usable image and for failed loads.
        placeholderDrawable = this.context.getResources().getDrawable
                (R.drawable.ic_launcher);
    }

    private boolean isFooterPosition(int position) {
        // The last row is the footer; with no videos the count is 0, so no position matches.
        return getItemCount() - 1 == position;
    }

    private VideoCls getVideo(int i) {
        return videos.get(i);
    }

    public int getVideoCount() {
        return videos.size();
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
    public void hideFooter() {
        if (footerHolder != null) {
            if (footerHolder.progressBar != null) {
                footerHolder.progressBar.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public int getItemCount() {
        // Example: 6 videos give 7 rows with the footer at position 6, and 0 videos give 0 rows
        // and no footer.
        int returnVal = videos.size() == 0 ? 0 : videos.size() + 1; // for loading progress footer
        return returnVal;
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
                    footerHolder = (VideoLoadMoreHolder) holder;
                    // Shown first; it stays visible until hideFooter is called unless the check
                    // below hides it.
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    if (loadMoreListener != null) {
                        // Called with the footer position, which equals the video count.
                        loadMoreListener.onLoadMore(position);
                        // With more than 5 videos the bar is hidden right after the request: 6
                        // videos hide it at once, while 3 videos leave it showing. With no
                        // listener set, this check is skipped and the bar stays visible.
                        if (videos.size() > 5) {
                            footerHolder.progressBar.setVisibility(View.GONE);
                        }
                    }
                    break;
                case TYPE_ITEM:
                    VideoViewHolder itemHolder = (VideoViewHolder) holder;

                    // The footer case is handled above, so position is below the video count here.
                    String strImageURL = videos.get(position).getStrImage();

                    // Null, or #NA# in any letter case, means the video has no image URL of its
                    // own.
                    if (strImageURL != null && !strImageURL.equalsIgnoreCase
                            ("#NA#")) {
                        PicassoHelper picassoHelper = new PicassoHelper(context, itemHolder.image, strImageURL.trim());
                        picassoHelper.apply(0);
                        // VideoImageListener replaces a failed image with the placeholder.
                        picassoHelper.setStatusListener(new VideoImageListener(this, itemHolder));
                    } else {
                        // An empty container list gives the placeholder.
                        ArrayList<ImageCls> images = videos.get(position).getImageContainer()
                                .getAlCustomImages();
                        // Only the first container image is tried; an empty list gives null, which
                        // leads to the placeholder.
                        strImageURL = images.isEmpty() ? null : images.get(0).getStrImageURL();
                        if (strImageURL != null && !strImageURL.equalsIgnoreCase
                                ("#NA#")) {
                            PicassoHelper picassoHelper = new PicassoHelper(context, itemHolder
                                    .image, strImageURL
                                    .trim());
                            picassoHelper.apply(0);
                            picassoHelper.setStatusListener(new VideoImageUrlListener(this, itemHolder));
                        } else {
                            itemHolder.image.setImageDrawable(placeholderDrawable);
                        }
                    }

                    // Joining with an empty string shows a null title as the text null instead of
                    // throwing.
                    String strTitle = videos.get(position).getStrTitle();
                    itemHolder.titleText.setText("" + strTitle);
                    // The position is fixed at bind time for the click.
                    itemHolder.container.setOnClickListener(new VideoClickListener(this, position));
                    break;

            }
        } catch (Exception e) {
            // An exception, for example from a missing image container, is printed and skips the
            // rest of the row's binding, including the title and click listener.
            e.printStackTrace();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gride_item, parent, false);
            viewHolder = new VideoViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_footer,
                    parent, false);
            viewHolder = new VideoLoadMoreHolder(this, v);
        }
        return viewHolder;
    }
}
