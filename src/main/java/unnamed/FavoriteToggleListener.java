/*
 * Toggles the tagged article in and out of favourites. If the favourites helper finds its app link
 * ID, the article is deleted; otherwise it is added while fewer than 50 are stored. Each change
 * swaps the shared favourite button icon, shows a toast, and re-attaches the adapter to the
 * ViewPager at the same position so the pages rebuild.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.news.bikeindia.R;
import com.news.bikeindia.adapter.CustomPagerAdapter;

public class FavoriteToggleListener implements View.OnClickListener {

    final CustomPagerAdapter adapter;

    public FavoriteToggleListener(CustomPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int pos;
        pos = (Integer) v.getTag();
        String strAppLinkID = CustomPagerAdapter.getArticles(adapter).get(pos)
                .getStrAppLinkID();
        // Presence is judged by app link ID, so a non-null lookup means the article is already a
        // favourite.
        if (CustomPagerAdapter.getFavouritesHelper(adapter).getNews(strAppLinkID) != null) {
            // remove from favorite
            CustomPagerAdapter.getFavouriteButton(adapter).setImageResource(
                    R.drawable.fav_ic);
            CustomPagerAdapter.getFavouritesHelper(adapter).deleteNews(
                    CustomPagerAdapter.getArticles(adapter).get(pos));
            CustomPagerAdapter.getUtilities(adapter).showToast(
                    CustomPagerAdapter.getContext(adapter).getResources()
                            .getString(R.string.article_removed_fav));
        } else {
            // add to favorite
            if (CustomPagerAdapter.getFavouritesHelper(adapter).getAllNews().size() < 50) {
                // Adding is allowed only below 50 stored favourites: with 49 stored the 50th is
                // added, and with 50 stored the limit toast is shown instead.
                CustomPagerAdapter.getFavouriteButton(adapter).setImageResource(
                        R.drawable.fav_ic_sel);
                CustomPagerAdapter.getFavouritesHelper(adapter)
                        .addNews(CustomPagerAdapter.getArticles(adapter).get(pos));
                CustomPagerAdapter.getUtilities(adapter).showToast(
                        CustomPagerAdapter.getContext(adapter).getResources()
                                .getString(R.string.article_added_fav));
            } else {
                Toast.makeText(
                        CustomPagerAdapter.getContext(adapter),
                        CustomPagerAdapter.getContext(adapter).getResources()
                                .getString(R.string.article_fav_limit_msg),
                        Toast.LENGTH_SHORT).show();
                // Returning skips the adapter reset below, since no favourite changed.
                return;
            }
        }
        // Setting the adapter again makes the pager rebuild its pages so the new icon state shows;
        // setCurrentItem then brings the user back to the article at pos.
        CustomPagerAdapter.getViewPager(adapter).setAdapter(adapter);
        CustomPagerAdapter.getViewPager(adapter).setCurrentItem(pos);
    }
}
