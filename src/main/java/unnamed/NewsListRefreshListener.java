package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.brabelor.newslib.template.CategoryCls;
import com.news.bikeindia.fragments.NewsListViewFragment;

/**
 * Pull to refresh: loads the list's page count and page 1 again, and ends the spinner (the page
 * shows when it arrives).
 */
public class NewsListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final NewsListViewFragment fragment;

    public NewsListRefreshListener(NewsListViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        CategoryCls category = NewsListViewFragment.getCategory(fragment);
        int type = category.getStrCategoryName().toLowerCase().trim().contains("videos") ? 6 : 3;
        NewsListViewFragment.setReloading(fragment, true);
        NewsListViewFragment.setCurrentPage(fragment, 1);
        // Paging goes on from the page kept on the category, so it starts over too.
        fragment.saveCurrentPageNo(1);
        PreferenceUtils uiHelper = NewsListViewFragment.getUiHelper(fragment);
        new NewsFetchTask(fragment.getActivity(), fragment, category.getiCategoryId(), 2, 0, uiHelper, false);
        new NewsFetchTask(fragment.getActivity(), fragment, category.getiCategoryId(), type, 1, uiHelper, false);
        NewsListViewFragment.getSwipeRefresh(fragment).setRefreshing(false);
    }
}
