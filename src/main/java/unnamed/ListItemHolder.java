package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds references to the views of a list item layout
 */
public class ListItemHolder {
    /**
     * Adapter that created this holder; fixed at construction.
     */
    final CategoryListAdapter parent;
    TextView titleView;
    LinearLayout container;

    public ListItemHolder(CategoryListAdapter parent) {
        this.parent = parent;
    }
}
