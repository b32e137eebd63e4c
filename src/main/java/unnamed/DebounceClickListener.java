package unnamed;

import android.view.View;

import com.news.bikeindia.adapter.CustomPagerAdapter;

/**
 * Records the time of the last click on the adapter
 *
 */
public class DebounceClickListener implements View.OnClickListener {
    final CustomPagerAdapter adapter;

    public DebounceClickListener(CustomPagerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Every click, however close to the last, overwrites the adapter's timestamp with the current
     * time in milliseconds.
     */
    @Override
    public void onClick(View v) {
        if ((System.currentTimeMillis() - adapter.timestamp) < 250L) {
        }
        // update the last click timestamp
        adapter.timestamp = System.currentTimeMillis();

    }
}
