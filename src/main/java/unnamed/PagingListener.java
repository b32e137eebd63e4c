package unnamed;

import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.template.CategoryCls;
import com.brabelor.newslib.template.VideoCls;

import java.util.ArrayList;

/**
 * Receives the list grown by a further page, and a category to show in place of the current one.
 */
public interface PagingListener {

    void onFetchResult(ArrayList<ArticleCls> articles, ArrayList<VideoCls> videos,
                       boolean isSubcategory, int requestedNo);

    void onCategoryLoaded(CategoryCls category);
}
