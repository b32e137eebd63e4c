/*
 * Click handler for a category news row: keeps the row's article index and has the adapter open
 * that article's details.
 */
package unnamed;

import android.view.View;

class CategoryItemClickListener implements View.OnClickListener {
	final CategoryNewsAdapter adapter;
	final int position;

	CategoryItemClickListener(CategoryNewsAdapter cna,int pos) {
		this.adapter = cna;
		this.position = pos;
	}

	@Override
	public void onClick(View v) {
		// opens the detail page of clicked item
		adapter.openDetails(this.position);
	}
}
