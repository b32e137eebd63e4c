package com.brabelor.newslib.volley;

import android.content.Context;

import com.brabelor.newslib.helper.ParserListener;

/**
 * Fetches single news items off the main thread and hands them back on it.
 */
public class VolleyParser {

	Context context;
	/**
	 * Names the background threads; null gives "VolleyParser".
	 */
	String strTag;

	public VolleyParser(Context context, String strTag) {
		this.context = context;
		this.strTag = strTag;
	}

	/**
	 * Downloads the article at strUrl and parses it as one ArticleCls. The listener hears it
	 * (null when it could not be had) on the main thread, with strCategoryId as an int (0 when it
	 * is not a number) and articleId.
	 */
	public void parseArticle(String strUrl, String strCategoryId, long articleId,
			ParserListener listener) {
		new Thread(new ArticleFetchRunnable(this, strUrl, strCategoryId, articleId, listener),
				strTag != null ? strTag : "VolleyParser").start();
	}
}
