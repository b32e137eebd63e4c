/*
 * Lists tags as selectable rows with a tick mark. Selection state lives in a map from tag name to
 * Boolean, which the caller passes in and can read back. Binding a row adds a false entry for any
 * name not yet in the map. The click listener relies on this, because it reads that entry before
 * toggling it. Selected and unselected rows share the same white background and black text; only
 * the tick's visibility differs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.news.bikeindia.R;

import java.util.ArrayList;
import java.util.HashMap;

public class TagAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList<TagItem> tags;
    HashMap<String, Boolean> selectionMap;

    public TagAdapter(Context context, ArrayList<TagItem> tags, HashMap<String, Boolean> selectionMap) {
        this.context = context;
        this.tags = tags;
        this.selectionMap = selectionMap;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences
                (context);

    }

    /**
     * Counts true entries by looking up, for each index below the map's size, the name of the tag
     * at that index.
     */
    private int countSelected() {
        int count = 0;
        for (int i = 0; i < selectionMap.size(); i++) {
            if (selectionMap.get(getTag(i).getName())) {
                count++;
            } else {
                continue;
            }
        }
        return count;
    }

    private TagItem getTag(int i) {
        return tags.get(i);
    }

    public TagViewHolder createTagHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_choices_tag_item, viewGroup, false);
        return new TagViewHolder(view);
    }

    public void bindTag(TagViewHolder holder, int position) {

        // The raw name is the map key; only the displayed text is changed.
        final String choiceTitle = tags.get(position).getName();
        try {
            // Example: Road_Trip-BikeIndia becomes Road Trip with a trailing space, because
            // underscores and hyphens turn into spaces and BikeIndia is removed.
            String title = choiceTitle.replace("_", " ").replace("BikeIndia", "").replace("-", " ");
            holder.nameText.setText(title);

        } catch (Exception e) {
            e.printStackTrace();
        }


        holder.nameText.setShadowLayer(2, 2, 2, Color.GRAY);
        try {
            holder.icon.setVisibility(View.GONE);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // A new listener is set on every bind, so it holds this row's tag name and holder.
        holder.itemLayout.setOnClickListener(new TagClickListener(this, choiceTitle, holder));
        // Adding the default entry before the lookup below keeps the Boolean unboxing from failing
        // on a new name.
        if (!selectionMap.containsKey(choiceTitle)) {
            selectionMap.put(choiceTitle, false);
        }

        if (selectionMap.get(choiceTitle)) {
            holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tickImage.setVisibility(View.VISIBLE);
            holder.nameText.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tickImage.setVisibility(View.INVISIBLE);
            holder.nameText.setTextColor(context.getResources().getColor(R.color.black));
        }


    }

    @Override
    public int getItemCount() {

        // One row per tag.
        return tags.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindTag((TagViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createTagHolder(viewGroup, i);
    }
}
