/*
 * Passes a tap on a video cell to the adapter's item click listener, with the position fixed at
 * bind time and isGallery false; exceptions are printed.
 */
package unnamed;

import android.view.View;

class VideoClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final int position;

    VideoClickListener(VideoAdapter videoAdapter, int itemPosition) {
        adapter = videoAdapter;
        position = itemPosition;
    }

    @Override
    public void onClick(View view) {
        try {

            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(view, position, false);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
