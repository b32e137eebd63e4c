package unnamed;

import android.content.DialogInterface;

import com.news.bikeindia.adapter.CustomPagerAdapter;

/**
 * Closes the dialog and saves the chosen font size for the given position
 */
public class DialogOptionListener implements DialogInterface.OnClickListener {

    final CustomPagerAdapter adapter;
    /**
     * Page position the saved size applies to.
     */
    final int position;

    public DialogOptionListener(CustomPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Saves the size last stored on the adapter; the pressed button index is ignored.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // close the dialog
        dialog.dismiss();
        dialog.cancel();
        // save the chosen font size
        adapter.saveFontSize(CustomPagerAdapter.getFontSize(adapter), position);
    }
}
