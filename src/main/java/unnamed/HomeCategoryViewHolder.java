/*
 * Caches one home row's title, view-all button, horizontal article list and pager so recycled rows
 * skip the view lookups.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.news.bikeindia.helpers.TwoWayView;

class HomeCategoryViewHolder {
	final HomeCategoryAdapter adapter;
	TextView titleText;
	TextView viewAllButton;
	TwoWayView newsList;
	ViewPager pager;

	HomeCategoryViewHolder(HomeCategoryAdapter hca) {
		adapter = hca;
	}
}
