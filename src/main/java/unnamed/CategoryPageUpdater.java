package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.brabelor.newslib.template.CategoryCls;
import com.news.bikeindia.fragments.CategoryWiseListFragment;
import com.news.bikeindia.fragments.NewsListViewFragment;

/**
 * Turns the category pager to a page and, for a subcategory, shows it in that page's list.
 */
public class CategoryPageUpdater implements Runnable {

    final CategoryWiseListFragment fragment;
    final CategoryCls subCategory;
    final int position;

    public CategoryPageUpdater(CategoryWiseListFragment fragment, CategoryCls subCategory, int position) {
        this.fragment = fragment;
        this.subCategory = subCategory;
        this.position = position;
    }

    /**
     * The page's list is taken through a whole adapter update, so it is added with its view even
     * when the pager has not laid out its pages yet.
     */
    @Override
    public void run() {
        ViewPager viewPager = CategoryWiseListFragment.getViewPager(fragment);
        viewPager.setCurrentItem(position);
        if (subCategory != null) {
            PagerAdapter adapter = viewPager.getAdapter();
            adapter.startUpdate(viewPager);
            NewsListViewFragment page = (NewsListViewFragment) adapter.instantiateItem(viewPager, position);
            adapter.finishUpdate(viewPager);
            page.selectSubCategory(subCategory.getStrCategoryName(), fragment.categories.get(position));
        }
    }
}
