/*
 * Receives the result of parsing one article and opens it in the activity's news details view. The
 * article is wrapped as a one-item list and passed with the category name, id and position held by
 * the ArticleSource. A null article is ignored, and the overload taking a string publication id
 * does nothing.
 */
package unnamed;

import com.news.bikeindia.activity.BaseActivity;
import com.brabelor.newslib.helper.ParserListener;
import com.brabelor.newslib.template.ArticleCls;

import java.util.ArrayList;

public class ArticleParseListener implements ParserListener {

    final BaseActivity activity;
    final ArticleSource source;

    public ArticleParseListener(BaseActivity activity, ArticleSource source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onParsingArticleCompleted(ArticleCls article, int id, long pubId) {
        if (article != null) {
            try {
                ArrayList<ArticleCls> clsArticle = new ArrayList<>();
                clsArticle.add(article);

                activity.openNewsDetails(clsArticle, source.getCategoryName(), source.getCategoryId(), source.getArticlePosition());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onParsingArticleCompleted(ArticleCls article, int id, String pubId) {
        //DO nothing
    }
}
