/*
 * On every scroll step, records the news list's last visible row into its fragment.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.news.bikeindia.fragments.NewsListViewFragment;

/**
 * Keeps the news list's last visible position up to date while it scrolls.
 */
public class NewsListScrollListener extends RecyclerView.OnScrollListener {

    final NewsListViewFragment fragment;

    public NewsListScrollListener(NewsListViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The position comes from the fragment's layout manager rather than the recyclerView
        // passed in, and is -1 (RecyclerView.NO_POSITION) when no row is visible.
        NewsListViewFragment.setLastPosition(fragment,
                NewsListViewFragment.getLayoutManager(fragment).findLastVisibleItemPosition());
    }
}
