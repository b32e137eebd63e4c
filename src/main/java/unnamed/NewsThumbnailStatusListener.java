/*
 * Handles thumbnail load results for a feed row: a successful load is left as is, and a failed one
 * resets the row's thumbnail to the launcher icon.
 */
package unnamed;

import android.widget.ImageView;

import com.news.bikeindia.R;
import com.brabelor.newslib.helper.PicassoHelper;

class NewsThumbnailStatusListener implements PicassoHelper.StatusListener {

	final NewsFeedAdapter adapter;
	final NewsViewHolder holder;

	NewsThumbnailStatusListener(NewsFeedAdapter adapter, NewsViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onSuccess(ImageView imgVW) {
	}

	@Override
	public void onError(ImageView imgVW) {
		holder.thumbnail.setImageResource(R.drawable.ic_launcher);
	}

}
