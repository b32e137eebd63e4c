package unnamed;

import android.view.View;

import com.news.bikeindia.fragments.HomeViewPagerFragment;

/**
 * Opens the detail of the home pager page that was tapped.
 */
public class HomeViewPagerClickListener implements View.OnClickListener {

    final HomeViewPagerFragment fragment;

    public HomeViewPagerClickListener(HomeViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HomeViewPagerFragment.openDetailAt(fragment, HomeViewPagerFragment.getPosition(fragment));
    }
}
