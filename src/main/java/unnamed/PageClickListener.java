/*
 * Opens the adapter's font dialog for the article whose index is stored in the clicked view's tag.
 */
package unnamed;

import android.view.View;

import com.news.bikeindia.adapter.CustomPagerAdapter;

public class PageClickListener implements View.OnClickListener {
    final CustomPagerAdapter adapter;

    public PageClickListener(CustomPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Any failure, including a missing or non-Integer tag, is only printed, and the click then
        // does nothing.
        try {
            int pos = (Integer) v.getTag();
            adapter.showFontDialog(pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
