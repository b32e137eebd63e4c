package unnamed;

import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.template.VideoCls;

import java.util.ArrayList;

/**
 * Listener of the news lists. The feed adapters call onLoadMore when their load-more footer is
 * bound. Each method does nothing by default, so a list takes only the calls it needs: the paged
 * category list loads its next page, the favourites list (all loaded at once) takes the others.
 */
public interface FetchResultListener {

    /**
     * position is the footer's row.
     */
    default void onLoadMore(int position) {
    }

    default void onItemSelected(int position) {
    }

    default void onArticlesLoaded(ArrayList<ArticleCls> articles, ArrayList<VideoCls> videos,
                                  boolean isThumbnail, int articlesSize) {
    }
}
