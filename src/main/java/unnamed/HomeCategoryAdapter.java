/*
 * Builds the home screen list with one row per entry of a category-id to articles map. Each row
 * shows the category's name and a horizontal TwoWayView of its articles, driven by a
 * CategoryNewsAdapter. It also has a pager that only the first row shows, and a view-all button.
 * getView reuses rows through a HomeCategoryViewHolder tag, and bindCategory refills the row. The
 * view-all button's tag carries the category id, and onClick uses it to open a full category list
 * fragment. The context must be a FragmentActivity for the fragment transactions.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.news.bikeindia.R;
import com.news.bikeindia.activity.BaseActivity;
import com.news.bikeindia.adapter.HomeViewPagerAdapter;
import com.news.bikeindia.fragments.CategoryWiseListFragment;
import com.news.bikeindia.fragments.NewsDetailFragment;
import com.news.bikeindia.helpers.TwoWayView;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.template.CategoryCls;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeCategoryAdapter extends BaseAdapter implements
		View.OnClickListener {

	private HashMap<Integer, ArrayList<ArticleCls>> articlesByCategory = new HashMap<Integer, ArrayList<ArticleCls>>();
	private ArrayList<CategoryCls> categories = new ArrayList<CategoryCls>();
	private LayoutInflater inflater;
	private Context context;
	private FragmentManager fragmentManager;
	/**
	 * Key into articlesByCategory whose articles fill the pager of the first row.
	 */
	private int categoryKey;
	
	public HomeCategoryAdapter(Context context,
			FragmentManager fragmentManager,
			HashMap<Integer, ArrayList<ArticleCls>> articlesByCategory,
			ArrayList<CategoryCls> categories, int key) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.articlesByCategory = articlesByCategory;
		this.categories = categories;
		this.fragmentManager = fragmentManager;
		this.categoryKey = key;
	}

	private void openNewsDetails(final int position) {
		final ArrayList<ArticleCls> list = (ArrayList<ArticleCls>) articlesByCategory
				.values().toArray()[0];
		final NewsDetailFragment fragment = new NewsDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList(
				context.getString(R.string.bundle_home_news_list_array), list);
		bundle.putInt(context.getString(R.string.bundle_news_click_index),
				position);
		fragment.setArguments(bundle);
		((FragmentActivity) context)
				.getSupportFragmentManager()
				.beginTransaction()
				.add(R.id.home_fl_content, fragment,
						context.getString(R.string.fragment_news_details))
				.addToBackStack(null).commit();

		if (((BaseActivity) context).currentCategory
				.equalsIgnoreCase(context.getString(R.string.favourites))) {
			((Activity) context).overridePendingTransition(R.anim.right_in,
					R.anim.left_out);
		} else {
			((Activity) context).overridePendingTransition(R.anim.right_in,
					R.anim.left_out);
		}
	}

	/**
	 * Reads the category id the button got in bindCategory and adds the category list fragment
	 * over the current content, with the full category list and that id as arguments. The back
	 * stack entry lets back remove it.
	 */
	private void openCategoryList(View view) {
		int categoryId = (Integer) view.getTag();
		CategoryWiseListFragment fragment = new CategoryWiseListFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("categoryList", categories);
		bundle.putInt("categoryId", categoryId);
		fragment.setArguments(bundle);
		((FragmentActivity) context).getSupportFragmentManager()
				.beginTransaction()
				.add(R.id.home_fl_content, fragment, "AllCategoryNews")
				.addToBackStack(null).commit();
	}

	private void bindCategory(HomeCategoryViewHolder holder,int position) {
		ArrayList<ArticleCls> articleList = new ArrayList<ArticleCls>();
		try {
			String strCategoryName = "";
			// The row index picks the map entry by its place in the HashMap's iteration order,
			// which is not insertion order. values and keySet follow the same order while the map
			// is unchanged, so this list and the key below belong together.
			articleList = (ArrayList<ArticleCls>) articlesByCategory .values().toArray()[position];
			int categoryId = (Integer) articlesByCategory .keySet().toArray()[position];
			// Linear search for the name: when several categories share the id, the last one wins,
			// and with no match the title stays empty.
			for (CategoryCls category : categories) {
				strCategoryName = category.getiCategoryId() == categoryId ? category.getStrCategoryName() : strCategoryName;
			}
			// The tag is reset on every bind so a recycled row's button opens the category the row
			// now shows.
			holder.viewAllButton.setTag(categoryId);
			holder.titleText.setText(strCategoryName);
			if (position == 0) {
				holder.pager.setVisibility(View.VISIBLE);
			} else {
				holder.pager.setVisibility(View.GONE);
			}
			// Each bind builds a new pager adapter from the categoryKey list, for hidden pagers
			// too. setOffscreenPageLimit(10) keeps up to ten pages alive on each side of the
			// current one.
			if (articlesByCategory.get(categoryKey) != null && !articlesByCategory.get(categoryKey).isEmpty()) {
				holder.pager.setOffscreenPageLimit(10);
				HomeViewPagerAdapter slideViewPagerAdapter = new HomeViewPagerAdapter(fragmentManager, articlesByCategory.get(categoryKey));
				holder.pager.setAdapter(slideViewPagerAdapter);
			}
			CategoryNewsAdapter categorywiseNewsAdapter = new CategoryNewsAdapter(context, articleList);
			holder.newsList.setAdapter(categorywiseNewsAdapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void bindHeaderList(HomeCategoryViewHolder holder,int position,String strCategoryName,ArrayList<ArticleCls> articles) {
		try {
			holder.titleText.setText(strCategoryName);
			CategoryNewsAdapter categorywiseNewsAdapter = new CategoryNewsAdapter(context, articles);
			holder.newsList.setAdapter(categorywiseNewsAdapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initHolder(HomeCategoryViewHolder holder, View row) {
		holder.viewAllButton = (TextView) row.findViewById(R.id.txtViewAll);
		// Set once per inflated row; onClick reads the id from the tag, so one listener serves
		// every row.
		holder.viewAllButton.setOnClickListener(this);
		holder.titleText = (TextView) row.findViewById(R.id.txtHeadingCategory);
		holder.newsList = (TwoWayView) row.findViewById(R.id.hlistCategoryNews);
		holder.pager = (ViewPager) row.findViewById(R.id.homePager);
		row.setTag(holder);
	}

	@Override
	public int getCount() {
		return articlesByCategory.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int index, View row, ViewGroup viewGroup) {
		HomeCategoryViewHolder holder;
		if (row == null) {
			holder = new HomeCategoryViewHolder(this);
			row = inflater.inflate(R.layout.item_home, viewGroup, false);
			initHolder(holder, row);
		} else {
			holder = (HomeCategoryViewHolder) row.getTag();
		}
		bindCategory(holder,index);
		return row;
	}

	@Override
	public void onClick(View view) {
		// Dispatches by view id; only the view-all button is handled.
		switch (view.getId()) {
		case R.id.txtViewAll:
			openCategoryList(view);
			break;
		}
	}

}
