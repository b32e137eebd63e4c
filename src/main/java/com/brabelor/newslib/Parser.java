package com.brabelor.newslib;

/**
 * Names where news data comes from and which kind of list a parsing result holds.
 */
public class Parser {

	/**
	 * Source of the news data.
	 */
	public enum ParserData {
		ONLINE
	}

	/**
	 * Kind of list delivered to NewsParsingProcess.OnParsingArticlesCompleted; listeners compare
	 * getValue(), 0 meaning articles.
	 */
	public enum NewsData {
		ARTICLES(0), VIDEOS(6);

		private final int iValue;

		NewsData(int iValue) {
			this.iValue = iValue;
		}

		public int getValue() {
			return iValue;
		}
	}
}
