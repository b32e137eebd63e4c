/*
 * Builds the home screen as one row per category id in the article map, with the selected category
 * moved to the first row. Row 0 shows a paged slider of the selected category's articles, and each
 * later row shows a horizontal list of its own category's articles. The adapter is itself the
 * click listener for both view-all buttons in every row. A button's tag holds a category id, and a
 * tap adds a category list fragment to home_fl_content on the back stack. The context must be a
 * FragmentActivity, because the fragment transactions cast it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.news.bikeindia.R;
import com.news.bikeindia.activity.BaseActivity;
import com.news.bikeindia.adapter.HomeViewPagerAdapter;
import com.news.bikeindia.fragments.CategoryWiseListFragment;
import com.news.bikeindia.fragments.NewsDetailFragment;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.template.CategoryCls;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;
    private HashMap<Integer, ArrayList<ArticleCls>> articleMap = new HashMap<Integer, ArrayList<ArticleCls>>();
    private ArrayList<CategoryCls> categories = new ArrayList<CategoryCls>();
    private int selectedCategoryId;
    /**
     * Row order: a snapshot of the map keys taken in the constructor and reordered by
     * moveSelectedToFront, so keys added to the map later get no row.
     */
    Object[] categoryIds;
    private FragmentManager fragmentManager;

    public HomeAdapter(Context context, FragmentManager fragmentManager, HashMap<Integer,
            ArrayList<ArticleCls>> articleMap, ArrayList<CategoryCls> categories, int
                               selectedCategoryId) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.articleMap = articleMap;
        // HashMap key order is unspecified, so apart from the selected id moved to the front, rows
        // follow whatever order the map gives.
        categoryIds = articleMap.keySet().toArray();
        this.categories = categories;
        this.fragmentManager = fragmentManager;
        this.selectedCategoryId = selectedCategoryId;
        // Must run after categoryIds is filled.
        moveSelectedToFront();
    }

    private void openNewsDetail(int position) {
        // Takes the first article list the map's value iteration gives and passes it, with the
        // clicked index, to the detail fragment.
        ArrayList<ArticleCls> allNews = (ArrayList<ArticleCls>) articleMap.values().toArray()[0];
        NewsDetailFragment fragment = new NewsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(context.getString(R.string.bundle_home_news_list_array), allNews);
        bundle.putInt(context.getString(R.string.bundle_news_click_index), position);
        fragment.setArguments(bundle);
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(R
                .id.home_fl_content, fragment, context.getString(R.string.fragment_news_details))
                .addToBackStack(null).commit();

        // The context must also be a BaseActivity whose currentCategory is not null, since it is
        // read here.
        if (((BaseActivity) context).currentCategory.equalsIgnoreCase(context.getString(R.string.favourites))) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R
                    .anim.left_out);
        } else {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R
                    .anim.left_out);
        }

    }

    private void bindHomeItem(RecyclerView.ViewHolder holder, int position) {
        try {
            String strCategoryName = "";
            // Row position indexes categoryIds, so row 0 is the selected category when that id was
            // found in the map.
            int currentCategoryId = (Integer) categoryIds[position];
            // Keeps the name of the last category whose id matches; when none match, the heading
            // is empty.
            for (CategoryCls category : categories) {
                strCategoryName = (category.getiCategoryId() == currentCategoryId) ? category
                        .getStrCategoryName() : strCategoryName;
            }
            ArrayList<ArticleCls> alNews = articleMap.get(currentCategoryId);
            HomeViewHolder homeHolder = (HomeViewHolder) holder;
            // Each row's view-all button holds that row's category id, while the pager's button
            // holds the selected id; openCategory reads these tags back.
            homeHolder.viewAllButton.setTag(currentCategoryId);
            homeHolder.headingText.setText("" + strCategoryName);
            homeHolder.viewAllPagerButton.setTag(selectedCategoryId);

            // Row 0 always shows the pager layout, even when the selected id has no articles; in
            // that case the pager gets no new adapter.
            if (position == 0) {
                homeHolder.pagerLayout.setVisibility(View.VISIBLE);
                homeHolder.newsLayout.setVisibility(View.GONE);
                if (articleMap.get(selectedCategoryId) != null && !articleMap.get
                        (selectedCategoryId).isEmpty()) {
                    // Keeps up to 10 pages on each side of the current page alive.
                    homeHolder.homePager.setOffscreenPageLimit(10);
                    HomeViewPagerAdapter adapter = new HomeViewPagerAdapter(fragmentManager, articleMap
                            .get(selectedCategoryId));
                    homeHolder.homePager.setAdapter(adapter);
                    // The indicator is attached only after the pager has its adapter.
                    homeHolder.pagerIndicator.setViewPager(homeHolder.homePager);
                }
            } else {
                homeHolder.pagerLayout.setVisibility(View.GONE);
                homeHolder.newsLayout.setVisibility(View.VISIBLE);
                // A new adapter is built each time a row is bound.
                CategoryNewsAdapter adapter = new CategoryNewsAdapter(context, alNews);
                homeHolder.categoryList.setAdapter(adapter);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openCategory(View view) {
        // The tag is the Integer set in bindHomeItem, unboxed here.
        int categoryId = (int) view.getTag();
        CategoryWiseListFragment fragment = new CategoryWiseListFragment();
        Bundle bundle = new Bundle();
        // The whole category list is passed along with the id to open.
        bundle.putSerializable("categoryList", categories);
        bundle.putInt("categoryId", categoryId);
        fragment.setArguments(bundle);
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(R
                .id.home_fl_content, fragment, "AllCategoryNews")
                .addToBackStack(null).commit();
    }

    /**
     * Swaps the selected id with the first one. Example: ids [3, 7, 5] with selected 5 find index
     * 2 and become [5, 7, 3]. When the id is absent, the order stays as it is.
     */
    void moveSelectedToFront() {
        int index = -1;
        for (int i = 0; i < categoryIds.length; i++) {
            if (((int) categoryIds[i]) == selectedCategoryId) {
                index = i;
                break;
            }

        }
        if (index != -1) {
            int tempCategoryId = (int) categoryIds[0];
            // The old first id moves to the slot where the selected id was found.
            categoryIds[0] = Integer.valueOf(selectedCategoryId);
            categoryIds[index] = tempCategoryId;
        }

    }

    @Override
    public int getItemCount() {
        // One row per category id.
        return categoryIds.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHomeItem(holder, position);
    }

    @Override
    public void onClick(View view) {
        // Both buttons open a category the same way; only the tag set in bindHomeItem decides
        // which category.
        switch (view.getId()) {
            case R.id.txtViewAll:
                openCategory(view);
                break;
            case R.id.txtViewAllPager:
                openCategory(view);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home,
                viewGroup, false);
        // The holder registers this adapter as the click listener on both view-all buttons.
        return new HomeViewHolder(this, view);
    }
}
