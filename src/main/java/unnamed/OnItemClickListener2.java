/*
 * Callback for tapped cells; isGallery is true from gallery cells and false from video cells.
 */
package unnamed;

import android.view.View;

public interface OnItemClickListener2 {
    public void onItemClick(View view, int position, boolean isGallery);
}
