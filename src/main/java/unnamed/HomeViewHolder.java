/*
 * Holds the views of one home screen row: a heading, a pager block with its circle indicator and
 * view-all button, and a news block with a horizontal list. HomeAdapter chooses which block is
 * visible in each row and reads the buttons' tags when they are tapped.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.news.bikeindia.R;
import com.news.bikeindia.helpers.TwoWayView;
import com.viewpagerindicator.CirclePageIndicator;

public class HomeViewHolder extends RecyclerView.ViewHolder {
    final HomeAdapter parentAdapter;
    TextView viewAllButton;
    TextView headingText;
    ViewPager homePager;
    RelativeLayout pagerLayout;
    CirclePageIndicator pagerIndicator;
    TextView viewAllPagerButton;
    LinearLayout newsLayout;
    TwoWayView categoryList;

    public HomeViewHolder(HomeAdapter parentAdapter, View itemView) {
        super(itemView);
        this.parentAdapter = parentAdapter;

        viewAllButton = (TextView) itemView.findViewById(R.id.txtViewAll);
        // The adapter's onClick tells the two buttons apart by view id, so both share one
        // listener.
        viewAllButton.setOnClickListener(parentAdapter);
        viewAllPagerButton = (TextView) itemView.findViewById(R.id.txtViewAllPager);
        viewAllPagerButton.setOnClickListener(parentAdapter);
        headingText = (TextView) itemView.findViewById(R.id.txtHeadingCategory);
        pagerLayout = (RelativeLayout) itemView.findViewById(R.id.llHomePager);
        pagerIndicator = (CirclePageIndicator) itemView.findViewById(R.id.pager_indicator);
        categoryList = (TwoWayView) itemView.findViewById(R.id.hlistCategoryNews);
        homePager = (ViewPager) itemView.findViewById(R.id.homePager);
        newsLayout = (LinearLayout) itemView.findViewById(R.id.llNews);
    }
}
