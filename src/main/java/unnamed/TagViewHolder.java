/*
 * Holds the views of one tag row, looked up once from my_choices_tag_item. TagAdapter sets the
 * name text, hides the icon, shows or hides the tick and puts the click listener on the item
 * layout.
 */
package unnamed;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.news.bikeindia.R;

public class TagViewHolder extends RecyclerView.ViewHolder{
    TextView nameText;
    ImageView icon;
    RelativeLayout itemLayout;
    ImageView tickImage;
    CardView cardView;

    /**
     * Instantiates a new View holder.
     *
     * @param view the view
     */
    public TagViewHolder(View view) {
        super(view);
        icon = (ImageView) view.findViewById(R.id.ximgvwCategoryIcon);
        nameText = (TextView) view.findViewById(R.id.xtxtvwCategoryName);
        tickImage=(ImageView)view.findViewById(R.id.ximgvwSelectionTick);
        cardView = (CardView) view.findViewById(R.id.card_view);
        itemLayout = (RelativeLayout) view.findViewById(R.id.xrellayItemParent);
    }
}
