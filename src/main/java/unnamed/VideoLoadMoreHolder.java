/*
 * Holds the load-more footer row of the video grid; VideoAdapter shows its progress bar on bind
 * and hides it in hideFooter, or at once when more than 5 videos are listed.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.news.bikeindia.R;

class VideoLoadMoreHolder extends RecyclerView.ViewHolder {
    final VideoAdapter adapter;

    ProgressBar progressBar;
    public VideoLoadMoreHolder(VideoAdapter videoListAdapter, View itemView) {
        super(itemView);
        adapter = videoListAdapter;

        progressBar = (ProgressBar) itemView.findViewById(R.id.load_more_progressBar);
    }
}
