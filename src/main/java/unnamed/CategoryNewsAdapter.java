/*
 * Feeds a list view with one row per article, each showing the title and a thumbnail loaded
 * through PicassoHelper. getView reuses rows through a CategoryNewsViewHolder stored as the row's
 * tag, and bindItem fills it. Tapping a row's container goes through CategoryItemClickListener to
 * openDetails. openDetails pushes a detail fragment onto the hosting activity's back stack, with
 * the whole list and the tapped index. The context passed in must be an activity that is both a
 * FragmentActivity and a BaseActivity, since openDetails casts it to both.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.news.bikeindia.R;
import com.news.bikeindia.activity.BaseActivity;
import com.news.bikeindia.fragments.NewsDetailFragment;
import com.brabelor.newslib.helper.PicassoHelper;
import com.brabelor.newslib.template.ArticleCls;

import java.util.ArrayList;

public class CategoryNewsAdapter extends BaseAdapter {

	private ArrayList<ArticleCls> articles = new ArrayList<ArticleCls>();
	private LayoutInflater inflater;
	private Context context;
	private boolean loaded = false;

	public CategoryNewsAdapter(Context context,
			ArrayList<ArticleCls> articleList) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		// The list is kept by reference, so later changes to it show up in getCount and getView.
		this.articles = articleList;
	}

	/**
	 * Replaces whatever fills home_fl_content with the detail fragment; addToBackStack lets the
	 * back button return to this list.
	 */
	final void openDetails(final int index) {
		final NewsDetailFragment fragment = new NewsDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList(context.getString(R.string.bundle_home_news_list_array),articles);
		bundle.putInt(context.getString(R.string.bundle_news_click_index), index);
		fragment.setArguments(bundle);
		((FragmentActivity) context).getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.home_fl_content, fragment,
						context.getString(R.string.fragment_news_details))
				.addToBackStack(null).commit();

		if (((BaseActivity) context).currentCategory.equalsIgnoreCase(context.getString(R.string.favourites))) {
			((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
		} else {
			((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
		}
	}

	private void initHolder(CategoryNewsViewHolder holder, View row) {
		holder.container = (RelativeLayout) row.findViewById(R.id.RellyLayout1);
		holder.thumbnail = (ImageView) row.findViewById(R.id.ximgvwNewsImage);
		holder.titleText = (TextView) row.findViewById(R.id.xtxtvwNewsTitle);
		// The holder rides on the row as its tag so getView can pick it up again when the row is
		// recycled.
		row.setTag(holder);
	}

	private void bindItem(CategoryNewsViewHolder holder, ArticleCls article,
			final int position) {
		try {
			String strImageUrl = "#NA#";
			// Uses the first custom image. Without an image container or custom images, the "#NA#"
			// marker keeps the launcher icon.
			if (article.getImageContainer() != null && !article.getImageContainer().getAlCustomImages().isEmpty()) strImageUrl = article.getImageContainer().getAlCustomImages().get(0).getStrImageURL();

			String strTitle = article.getStrTitle();
			if (strTitle != null) {
				holder.titleText.setText(strTitle);
			}

			// Resets the thumbnail first so a recycled row does not keep the previous article's
			// picture while the new one loads or when there is none.
			holder.thumbnail.setImageResource(R.drawable.ic_launcher);
			if (strImageUrl != null && !strImageUrl.equalsIgnoreCase("#NA#")) {
				PicassoHelper picHelper = new PicassoHelper(context,holder.thumbnail, strImageUrl.trim());
				picHelper.apply(0);
				picHelper.setStatusListener(new CategoryThumbnailStatusListener(this, holder));
			} else {
				holder.thumbnail.setImageResource(R.drawable.ic_launcher);
			}
			// A fresh listener on each bind keeps the click tied to the index this row now shows.
			holder.container.setOnClickListener(new CategoryItemClickListener(this, position));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		return articles.size();
	}

	@Override
	public Object getItem(int pos) {
		return null;
	}

	@Override
	public long getItemId(int index) {
		return 0;
	}

	@Override
	public View getView(int index, View row, ViewGroup viewGroup) {
		final ArticleCls article = articles.get(index);
		CategoryNewsViewHolder holder;
		if (row == null) {
			holder = new CategoryNewsViewHolder(this);
			row = inflater.inflate(R.layout.item_home_categories, viewGroup,false);
			initHolder(holder, row);
		} else {
			holder = (CategoryNewsViewHolder) row.getTag();
		}
		bindItem(holder, article, index);
		return row;
	}

}
