/*
 * Moves the adapter's ViewPager to the position fixed at construction, with smooth scrolling, each
 * time the view is clicked.
 */
package unnamed;

import android.view.View;

import com.news.bikeindia.adapter.CustomPagerAdapter;

/**
 * Switches the pager to the given position on click
 *
 */
public class PageSelectListener implements View.OnClickListener {
    final CustomPagerAdapter adapter;
    final int position;

    public PageSelectListener(CustomPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The target comes from the constructor rather than the clicked view's tag, unlike the
        // share listeners.
        CustomPagerAdapter.getViewPager(adapter).setCurrentItem(position, true);
    }
}
