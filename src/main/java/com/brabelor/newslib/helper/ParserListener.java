package com.brabelor.newslib.helper;

import com.brabelor.newslib.template.ArticleCls;

/**
 * Receives one parsed article (null when it could not be had) on the main thread, with the
 * category id and the article id it was requested by.
 */
public interface ParserListener {

	void onParsingArticleCompleted(ArticleCls article, int categoryId, long articleId);

	void onParsingArticleCompleted(ArticleCls article, int categoryId, String articleId);
}
