/*
 * Passes a tap on a gallery grid cell to the adapter's item click listener, with the position
 * fixed at bind time and isGallery true; exceptions are printed.
 */
package unnamed;

import android.view.View;

class GalleryClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    final int position;

    GalleryClickListener(GalleryAdapter galleryAdapter, int itemPosition) {
        adapter = galleryAdapter;
        position = itemPosition;
    }

    @Override
    public void onClick(View view) {
        try {
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(view, position, true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
