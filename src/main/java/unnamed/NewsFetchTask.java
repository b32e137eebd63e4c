package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.brabelor.newslib.Parser;
import com.brabelor.newslib.helper.DownloadHelper;
import com.brabelor.newslib.helper.NewsParsingProcess;
import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.template.CategoryCls;
import com.brabelor.newslib.template.PageCountCls;
import com.brabelor.newslib.template.VideoCls;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.news.bikeindia.activity.BaseActivity;

import java.util.ArrayList;

/**
 * Fetches one answer of the news API and hands it to the listener on the main thread. It starts
 * itself in the constructor. type 1 loads the categories, 2 the category's page count, 3 a page of
 * articles, 6 a page of videos. The domain is the one DomainFetchTask chose (the activity's
 * sourceTag), else ApiUrls.NEWS_API_DOMAIN. Tasks run one after another, so answers arrive in the
 * order they were asked for and a later request (a refresh, a subcategory) is never overwritten
 * by an earlier one. No answer, or one that does not parse, reaches OnErrorOccurred.
 */
public class NewsFetchTask extends AsyncTask<Void, Void, ArrayList<?>> {

    final Context context;
    final NewsParsingProcess listener;
    final int categoryId;
    final int type;
    final int pageNo;
    final PreferenceUtils preferenceUtils;
    final boolean showProgress;
    final DownloadHelper downloadHelper;
    final String url;
    String errorMessage;

    public NewsFetchTask(Context context, NewsParsingProcess listener, int categoryId, int type,
                         int pageNo, PreferenceUtils preferenceUtils, boolean showProgress) {
        this.context = context;
        this.listener = listener;
        this.categoryId = categoryId;
        this.type = type;
        this.pageNo = pageNo;
        this.preferenceUtils = preferenceUtils;
        this.showProgress = showProgress && preferenceUtils != null;
        this.downloadHelper = new DownloadHelper(context);
        String domain = ApiUrls.NEWS_API_DOMAIN;
        if (context instanceof BaseActivity && ((BaseActivity) context).sourceTag != null) {
            domain = ((BaseActivity) context).sourceTag;
        }
        this.url = "http://" + domain + ApiUrls.NEWS_API_PATH + getRequest();
        if (this.showProgress) {
            preferenceUtils.showProgressDialog();
        }
        executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    private String getRequest() {
        switch (type) {
            case 1:
                return "getCategories";
            case 2:
                return "getPageCount?CategoryId=" + categoryId;
            case 6:
                return "getVideos?CategoryId=" + categoryId + "&PageNo=" + pageNo;
            default:
                return "getArticles?CategoryId=" + categoryId + "&PageNo=" + pageNo;
        }
    }

    private Class<?> getItemClass() {
        switch (type) {
            case 1:
                return CategoryCls.class;
            case 2:
                return PageCountCls.class;
            case 6:
                return VideoCls.class;
            default:
                return ArticleCls.class;
        }
    }

    @Override
    protected ArrayList<?> doInBackground(Void... voids) {
        String response = downloadHelper.getNewsResponse(url, false);
        if (response == null) {
            errorMessage = "No answer from " + url;
            return null;
        }
        try {
            ArrayList<?> items = new Gson().fromJson(response,
                    TypeToken.getParameterized(ArrayList.class, getItemClass()).getType());
            if (items == null) {
                errorMessage = "Empty answer from " + url;
            }
            return items;
        } catch (JsonParseException e) {
            errorMessage = "Unreadable answer from " + url + ": " + e.getMessage();
            return null;
        }
    }

    /**
     * A screen that is closing hears nothing.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(ArrayList<?> items) {
        if (showProgress) {
            preferenceUtils.dismissProgressDialog();
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (items == null) {
            listener.OnErrorOccurred(errorMessage);
        } else if (type == 1) {
            listener.OnParsingCategoryCompleted((ArrayList<CategoryCls>) items, items.size());
        } else if (type == 2) {
            listener.OnParsingPageCountCompleted((ArrayList<PageCountCls>) items);
        } else if (type == 6) {
            listener.OnParsingArticlesCompleted(items, categoryId, pageNo, Parser.NewsData.VIDEOS);
        } else {
            listener.OnParsingArticlesCompleted(items, categoryId, pageNo, Parser.NewsData.ARTICLES);
        }
    }
}
