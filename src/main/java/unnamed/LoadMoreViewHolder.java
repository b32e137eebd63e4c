/*
 * Footer row of the news feed; the adapter shows its progress bar when asking for more articles
 * and hides it in hideLoadMore.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.news.bikeindia.R;

class LoadMoreViewHolder extends RecyclerView.ViewHolder {

	final NewsFeedAdapter adapter;
	ProgressBar progressBar;

	public LoadMoreViewHolder(NewsFeedAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
		this.progressBar = (ProgressBar) view.findViewById(R.id.load_more_progressBar);
	}
}
