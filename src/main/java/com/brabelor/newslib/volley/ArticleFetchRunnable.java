package com.brabelor.newslib.volley;

import android.os.Handler;
import android.os.Looper;

import com.brabelor.newslib.helper.DownloadHelper;
import com.brabelor.newslib.helper.ParserListener;
import com.brabelor.newslib.template.ArticleCls;
import com.google.gson.Gson;

/**
 * Runs twice: first on a background thread, where it fetches and parses the article and posts
 * itself to the main thread; then there, where it hands the article to the listener.
 */
class ArticleFetchRunnable implements Runnable {
	final VolleyParser parser;
	final String strUrl;
	final String strCategoryId;
	final long articleId;
	final ParserListener listener;
	ArticleCls article;
	boolean bFetched;

	ArticleFetchRunnable(VolleyParser parser, String strUrl, String strCategoryId,
			long articleId, ParserListener listener) {
		this.parser = parser;
		this.strUrl = strUrl;
		this.strCategoryId = strCategoryId;
		this.articleId = articleId;
		this.listener = listener;
	}

	@Override
	public void run() {
		if (!bFetched) {
			try {
				String strJson = new DownloadHelper(parser.context).getNewsResponse(strUrl, false);
				if (strJson != null)
					article = new Gson().fromJson(strJson, ArticleCls.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			bFetched = true;
			new Handler(Looper.getMainLooper()).post(this);
			return;
		}
		int categoryId = 0;
		try {
			categoryId = Integer.parseInt(strCategoryId);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		listener.onParsingArticleCompleted(article, categoryId, articleId);
	}
}
