package unnamed;

import android.content.DialogInterface;

import com.news.bikeindia.adapter.CustomPagerAdapter;

/**
 * Stores the font size picked in the dialog
 */
public class SortOptionListener implements DialogInterface.OnClickListener {

    final CustomPagerAdapter adapter;

    public SortOptionListener(CustomPagerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * which indexes FONT_SIZE_NAMES, so the dialog items must match that array in order and
     * length.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // update the font size
        CustomPagerAdapter.setFontSize(adapter, DefaultTags.FONT_SIZE_NAMES[which]);
    }
}
