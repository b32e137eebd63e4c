/*
 * Reacts to thumbnail loads for a category row: success leaves the loaded image, while a failure
 * puts the launcher icon back into the row's thumbnail.
 */
package unnamed;

import android.widget.ImageView;

import com.news.bikeindia.R;
import com.brabelor.newslib.helper.PicassoHelper;

class CategoryThumbnailStatusListener implements PicassoHelper.StatusListener {

	final CategoryNewsAdapter adapter;
	final CategoryNewsViewHolder holder;

	CategoryThumbnailStatusListener(CategoryNewsAdapter cna, CategoryNewsViewHolder cnv) {
		this.adapter = cna;
		this.holder = cnv;
	}

	@Override
	public void onSuccess(ImageView imgVW) {
	}

	@Override
	public void onError(ImageView imgVW) {
		holder.thumbnail.setImageResource(R.drawable.ic_launcher);
	}

}
