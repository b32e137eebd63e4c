/*
 * Toggles the selection of one tag in the adapter's shared map when tapped. It updates the tick
 * and background of the tapped row at once, then calls notifyDataSetChanged so every row is
 * rebound from the map. The map must already hold an entry for the name, which TagAdapter's bind
 * ensures.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.news.bikeindia.R;

class TagClickListener implements View.OnClickListener {
    final TagAdapter outer;
    final String tagName;
    final TagViewHolder holder;

    TagClickListener(TagAdapter outer, String tagName, TagViewHolder holder) {
        this.outer = outer;
        this.tagName = tagName;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (outer.selectionMap.get(tagName)) {
            outer.selectionMap.put(tagName, false);
            holder.itemLayout.setBackgroundColor(Color.WHITE);
            holder.tickImage.setVisibility(View.INVISIBLE);
        } else {
            outer.selectionMap.put(tagName, true);
            holder.itemLayout.setBackgroundColor(outer.context
                    .getResources().getColor(R.color.white));
            holder.tickImage.setVisibility(View.VISIBLE);
        }
        outer.notifyDataSetChanged();
    }
}
