/*
 * Forwards a feed row click, with its article index and a false flag, to the adapter's item
 * listener when one is set.
 */
package unnamed;

import android.view.View;

class NewsItemClickListener implements View.OnClickListener {

	final NewsFeedAdapter adapter;
	final int position;

	NewsItemClickListener(NewsFeedAdapter nfa, int pos) {
		this.adapter = nfa;
		this.position = pos;
	}

	@Override
	public void onClick(View v) {
		try {
			if (adapter.itemClickListener != null) {
				adapter.itemClickListener.onNewsItemClick(v, position, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
