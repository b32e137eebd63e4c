/*
 * Holds the load-more footer row of the gallery grid; its progress bar is shown when the footer is
 * bound and hidden through GalleryAdapter.hideFooter.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.news.bikeindia.R;

class LoadMoreHolder extends RecyclerView.ViewHolder {
    final GalleryAdapter adapter;

    ProgressBar progressBar;
    public LoadMoreHolder(GalleryAdapter gridViewAdapter, View itemView) {
        super(itemView);
        adapter = gridViewAdapter;

        progressBar = (ProgressBar) itemView.findViewById(R.id.load_more_progressBar);
    }
}
