/*
 * Caches the views of one category news row so getView need not look them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CategoryNewsViewHolder {

	final CategoryNewsAdapter adapter;
	RelativeLayout container;
	ImageView thumbnail;
	TextView titleText;

	CategoryNewsViewHolder(CategoryNewsAdapter cna) {
		adapter = cna;
	}
}
