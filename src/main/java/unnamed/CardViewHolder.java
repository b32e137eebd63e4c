package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds references to the views of a card layout
 */
public class CardViewHolder {

    /**
     * Owning adapter, fixed at construction; the view fields are package-private and not set here.
     */
    final CategoryListAdapter parent;
    ImageView thumbnail;
    ImageView avatar;
    TextView titleView;
    TextView dateView;
    RelativeLayout cardLayout;

    public CardViewHolder(CategoryListAdapter parent) {
        this.parent = parent;
    }
}
