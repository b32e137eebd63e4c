package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder for ad rows. Its item view is a frame that holds the adapter's adView once bound.
 */
public class AdViewHolder extends RecyclerView.ViewHolder {

    View adView;

    public AdViewHolder(View view) {
        super(view);
        this.adView = view;
    }
}
