/*
 * Shows a ViewPager of category pages, each a NewsListViewFragment made by the inner
 * NewsCategoryAdapter from the category list in the arguments. setupViews builds the adapter and
 * then calls scrollToCategory, which works out the page index for the requested category id and
 * posts a CategoryPageUpdater to run on the pager. Scroll callbacks rebuild the activity's options
 * menu from the sub-categories of the current page. The fragment registers itself with the
 * activity as its ShareHelper, and filterNews passes a query on to the page that is showing. The
 * drawer indicator stays off until onDestroy.
 */
package com.news.bikeindia.fragments;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.news.bikeindia.R;
import com.news.bikeindia.activity.BaseActivity;
import com.brabelor.newslib.template.CategoryCls;

import java.util.ArrayList;
import java.util.List;

import unnamed.CategoryPageUpdater;
import unnamed.ShareHelper;

public class CategoryWiseListFragment extends Fragment implements ViewPager.OnPageChangeListener, ShareHelper {

    /**
     * The full list from the arguments. The adapter keeps its own shorter copy, but page titles
     * are read from this list.
     */
    public List<CategoryCls> categories;
    /**
     * Written only by onPageSelected and 0 until the first selection. onPageScrollStateChanged
     * uses it to find the page's category.
     */
    int selectedPosition;
    private ViewPager viewPager;
    private NewsCategoryAdapter adapter;
    private PagerTabStrip tabStrip;
    private Context context;
    private ArrayList<CategoryCls> filteredCategories;
    /**
     * Stays 0 when the arguments carry no categoryId.
     */
    private int categoryId = 0;

    private void setupViews(View view) {

        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        tabStrip = (PagerTabStrip) view.findViewById(R.id.pager_title_strip);
        // context must already be set by onCreateView before this runs.
        tabStrip.setTabIndicatorColor(ContextCompat.getColor(context, R.color.dark_red));

        tabStrip.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
        // ViewPager raises any limit below 1 to its default of 1, so the pages next to the current
        // one are still kept.
        viewPager.setOffscreenPageLimit(0);
        adapter = new NewsCategoryAdapter(getChildFragmentManager(), categories);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
        // Runs after the adapter is attached, because scrollToCategory posts work to this pager.
        scrollToCategory(categoryId);
        ((BaseActivity) getActivity()).setShareHelper(this);
        ((BaseActivity) getActivity()).drawerToggle.setDrawerIndicatorEnabled(false);
    }

    /**
     * Static accessors let the listener and updater classes read or swap this fragment's private
     * pager state.
     */
    public static NewsCategoryAdapter setAdapter(CategoryWiseListFragment fragment, NewsCategoryAdapter adapter) {
        fragment.adapter = adapter;
        return adapter;
    }

    /**
     * Returns a raw ArrayList, and null until scrollToCategory has run.
     */
    public static ArrayList getFilteredCategories(CategoryWiseListFragment fragment) {
        return fragment.filteredCategories;
    }

    public static NewsCategoryAdapter getAdapter(CategoryWiseListFragment fragment) {
        return fragment.adapter;
    }

    public static ViewPager getViewPager(CategoryWiseListFragment fragment) {
        return fragment.viewPager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested in onCreate, before any view is built.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // An unchecked cast; categories stays null when the key is missing.
            categories = (ArrayList<com.brabelor.newslib.template.CategoryCls>) arguments.get("categoryList");

            // A categoryId that is present must be an int; otherwise the cast throws.
            if (arguments.containsKey("categoryId"))
                categoryId = (int) arguments.get("categoryId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.categorywise_list_fragment, container, false);
        // context is later cast to BaseActivity, so the container must belong to that activity.
        context = container.getContext();
        setupViews(view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((BaseActivity) context).getOptionsMenu().clear();
        ((BaseActivity) getActivity()).drawerToggle.setDrawerIndicatorEnabled(true);
    }

    /**
     * Clears the menu, then adds one item for each sub-category of the selected page's category. A
     * category with no entry in the map leaves the menu empty, and an empty list clears it again.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        ((BaseActivity) context).getOptionsMenu().clear();
        if (((BaseActivity) context).getCategoriesByParentId().containsKey(categories.get(selectedPosition).getiCategoryId())) {
            ArrayList<CategoryCls> subCategories = ((BaseActivity) context).getCategoriesByParentId().get(categories.get(selectedPosition).getiCategoryId());
            if (subCategories.size() != 0) {
                for (CategoryCls subCategory : subCategories) {
                    ((BaseActivity) context).getOptionsMenu().add(subCategory.getStrCategoryName());
                }
            } else
                ((BaseActivity) context).getOptionsMenu().clear();
        }
    }

    /**
     * Same menu rebuild as above, keyed by the position the pager reports while scrolling rather
     * than by selectedPosition.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ((BaseActivity) context).getOptionsMenu().clear();
        if (((BaseActivity) context).getCategoriesByParentId().containsKey(categories.get(position).getiCategoryId())) {
            ArrayList<CategoryCls> subCategories = ((BaseActivity) context).getCategoriesByParentId().get(categories.get(position).getiCategoryId());
            if (subCategories.size() != 0) {
                for (CategoryCls subCategory : subCategories) {
                    ((BaseActivity) context).getOptionsMenu().add(subCategory.getStrCategoryName());
                }
            } else
                ((BaseActivity) context).getOptionsMenu().clear();
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectedPosition = position;
    }

    /**
     * Starts at index 0 with no sub-category. Example: id 42 has parent 7, which sits at index 3
     * of categories, giving page 3 and selectedCategory = the category with id 42. A top-level id
     * 5 at index 2 skips the first loop and is found by the fallback search, giving page 2 and a
     * null selectedCategory. When the parent is at index 0, itemPosition is still 0, so the
     * fallback also runs.
     */
    public void scrollToCategory(int categoryId) {
        int itemPosition = 0;
        CategoryCls selectedCategory = null;

        // Rebuilt as a full copy of categories on every call.
        filteredCategories = new ArrayList<>();
        filteredCategories.addAll(categories);

        // a sub-category opens the page of its parent category
        for (int i = 0; i < ((BaseActivity) getActivity()).getCurrentCategories().size(); i++) {
            if (((BaseActivity) getActivity()).getCurrentCategories().get(i).getiCategoryId() == categoryId &&
                    ((BaseActivity) getActivity()).getCurrentCategories().get(i).getiParentId() != 0) {
                int parentId = ((BaseActivity) getActivity()).getCurrentCategories().get(i).getiParentId();

                for (int j = 0; j < categories.size(); j++) {
                    if (categories.get(j).getiCategoryId() == parentId) {

                        selectedCategory = ((BaseActivity) getActivity()).getCurrentCategories().get(i);
                        itemPosition = j;

                        // Leaves only the inner loop; the outer loop keeps going, so a later match
                        // in the current categories overwrites the earlier one.
                        break;
                    }
                }
            }
        }

        if (itemPosition == 0) {
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).getiCategoryId() == categoryId) {
                    itemPosition = i;
                    break;
                }
            }
        }

        // post queues the updater on the pager's message queue, so it runs after the current setup
        // finishes.
        viewPager.post(new CategoryPageUpdater(this, selectedCategory, itemPosition));

    }

    @Override
    public void filterNews(String query) {
        int pos = viewPager.getCurrentItem();
        // For a state pager adapter, instantiateItem hands back the fragment already made for that
        // position when one exists. The cast assumes each page is a NewsListViewFragment.
        NewsListViewFragment fragment = (NewsListViewFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
        fragment.selectSubCategory(query, categories.get(pos));
    }

    /**
     * Holds a trimmed copy of the list it is given; page indices match the outer list because the
     * copy is a prefix of it.
     */
    public class NewsCategoryAdapter extends FragmentStatePagerAdapter {
        List<CategoryCls> categories = new ArrayList<>();

        /**
         * categoryList needs at least six entries, because subList throws when the end index is
         * negative. Example: 10 categories give subList(0, 4), which is four pages.
         */
        public NewsCategoryAdapter(FragmentManager fm, List<CategoryCls> categoryList) {
            super(fm);
            categories.clear();
            // the last six categories are left out of the pager
            categories.addAll(categoryList.subList(0, categoryList.size() - 6));
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A new page fragment is built from the adapter's copy at that index.
            return NewsListViewFragment.newInstance(position, categories.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return CategoryWiseListFragment.this.categories.get(position).getStrCategoryName();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ((BaseActivity) getActivity()).drawerToggle.setDrawerIndicatorEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((BaseActivity) getActivity()).drawerToggle.setDrawerIndicatorEnabled(false);
    }
}
