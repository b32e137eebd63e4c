/*
 * Receives feed article clicks with the view, the article index and a flag.
 */
package unnamed;

import android.view.View;

public interface OnItemClickListener {
    public void onNewsItemClick(View view, int position, boolean flag);
}
