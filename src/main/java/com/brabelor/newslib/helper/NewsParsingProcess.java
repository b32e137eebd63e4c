package com.brabelor.newslib.helper;

import com.brabelor.newslib.Parser;
import com.brabelor.newslib.template.CategoryCls;
import com.brabelor.newslib.template.PageCountCls;

import java.util.ArrayList;

/**
 * Receives the results of a news request on the main thread.
 */
public interface NewsParsingProcess {

	void OnParsingCategoryCompleted(ArrayList<CategoryCls> categories, int recordCount);

	/**
	 * newsList holds ArticleCls or VideoCls items, as newsData tells; categoryId is the requested
	 * category and pageNo the requested page.
	 */
	void OnParsingArticlesCompleted(ArrayList<?> newsList, int categoryId, int pageNo,
			Parser.NewsData newsData);

	void OnParsingPageCountCompleted(ArrayList<PageCountCls> pageCounts);

	void OnErrorOccurred(String strErrorMsg);
}
