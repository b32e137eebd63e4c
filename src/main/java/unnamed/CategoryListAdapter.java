/*
 * Feeds the drawer's expandable list. Groups are top-level categories, and each group's children
 * are looked up in a map keyed by the parent's category name. Group rows show the name, an expand
 * or collapse arrow when the group has children, and an extra text view on the second row only.
 * Each group's icon is chosen by matching its name against menu string resources, or else is
 * loaded from the category's thumbnail URL. Both row kinds reuse recycled views through holder
 * objects stored as view tags, and ids are plain positions.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.news.bikeindia.R;
import com.squareup.picasso.Picasso;
import com.brabelor.newslib.template.CategoryCls;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryListAdapter extends BaseExpandableListAdapter {
    /**
     * Starts true, but the constructor sets it to false.
     */
    boolean isFirstLoad = true;
    boolean isExpandedAll = false;
    SharedPreferences prefs;
    Typeface typeface;
    private HashMap<String, ArrayList<CategoryCls>> _listDataChild;
    private Context _context;
    private ArrayList<CategoryCls> _listDataHeader;

    public CategoryListAdapter(Context context, ArrayList<CategoryCls> listDataHeader,
                               HashMap<String, ArrayList<CategoryCls>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;

        prefs = PreferenceManager.getDefaultSharedPreferences(context);

        isFirstLoad = false;

        typeface = Typeface.DEFAULT;
    }

    /**
     * The views are looked up again on every bind, so the holder's fields are refreshed even for a
     * recycled row.
     */
    private void bindChildView(ListItemHolder holder, View convertView, String strChildValue) {
        holder.titleView = (TextView) convertView.findViewById(R.id.lblListItem);
        holder.container = (LinearLayout) convertView.findViewById(R.id.xlinerchildListItem);

        holder.titleView.setText(strChildValue);

        holder.container.setBackgroundResource(R.color.transparent);
        holder.titleView.setTextColor(this._context.getResources().getColor(R.color.dark_slate_gray));
    }

    private void bindGroupView(CardViewHolder holder, int groupPosition, String strGroupName, boolean isExpanded, int childCount) {
        holder.titleView.setText(strGroupName);

        // A group with no children hides its arrow with INVISIBLE rather than GONE, so the row
        // keeps the arrow's space.
        if (childCount > 0) {
            holder.thumbnail.setVisibility(View.VISIBLE);
            if (isExpanded) {
                holder.thumbnail.setVisibility(View.VISIBLE);
                holder.thumbnail.setImageResource(R.drawable.arwexpand);
            } else {
                holder.thumbnail.setImageResource(R.drawable.arwcollapse);
            }
        } else {
            holder.thumbnail.setVisibility(View.INVISIBLE);
        }

        // Only the row at position 1 shows the extra text view; every other row removes it from
        // the layout.
        if (groupPosition == 1) {
            holder.dateView.setVisibility(View.VISIBLE);
        } else {
            holder.dateView.setVisibility(View.GONE);
        }

        holder.cardLayout.setBackgroundResource(R.color.transparent);
        holder.titleView.setTextColor(Color.BLACK);

        // Any exception while choosing the icon is swallowed, so a recycled row can keep the icon
        // of the row it showed before.
        try {
            String category_name = _listDataHeader.get(groupPosition).getStrCategoryName();

            // The name is compared to the localized resource text ignoring case. A category whose
            // name matches a menu string in any letter case gets that menu's fixed icon.
            if (category_name != null && category_name.equalsIgnoreCase(_context.getString(R.string.share))) {
                holder.avatar.setImageDrawable(_context.getResources().getDrawable(R.drawable.menu_share));
            } else if (category_name != null && category_name.equalsIgnoreCase(_context.getString(R.string.about_us))) {
                holder.avatar.setImageDrawable(_context.getResources().getDrawable(R.drawable.menu_info));
            } else if (category_name != null && category_name.equalsIgnoreCase(_context.getString(R.string.favourites))) {
                holder.avatar.setImageDrawable(_context.getResources().getDrawable(R.drawable.menu_fav));
            } else if (category_name != null && category_name.equalsIgnoreCase(_context.getString(R.string.settings))) {
                holder.avatar.setImageDrawable(_context.getResources().getDrawable(R.drawable.menu_settings));
            } else if (category_name != null && category_name.equalsIgnoreCase(_context.getString(R.string.print_sub))) {
                holder.avatar.setImageDrawable(_context.getResources().getDrawable(R.drawable.ic_subscribe_print));
            } else if (category_name != null && category_name.equalsIgnoreCase(_context.getString(R.string.digi_sub))) {
                holder.avatar.setImageDrawable(_context.getResources().getDrawable(R.drawable.ic_digital_sub));
            } else {
                // Categories that are not menu entries use their thumbnail URL, which Picasso
                // loads asynchronously. A null URL falls back to the app icon.
                String strAvatarUrl = _listDataHeader.get(groupPosition).getStrThumbUrl();

                if (strAvatarUrl == null) {
                    holder.avatar.setImageDrawable(_context.getResources().getDrawable(R.drawable.app_icon));
                } else {
                    Picasso.with(_context).load(strAvatarUrl).into(holder.avatar);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition).getStrCategoryName())
                .get(childPosititon).getStrCategoryName();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions, which is why hasStableIds returns false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        ListItemHolder holder;

        final String childText = (String) getChild(groupPosition, childPosition);

        // A new row is inflated without a parent and its holder is stored as the tag. A recycled
        // row gets its holder back from the tag.
        if (convertView == null) {
            holder = new ListItemHolder(this);
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_child_item, null);

            holder.titleView = (TextView) convertView.findViewById(R.id.lblListItem);
            holder.container = (LinearLayout) convertView.findViewById(R.id.xlinerchildListItem);

            holder.titleView.setText(childText);
            holder.container.setBackgroundResource(R.color.transparent);
            holder.titleView.setTextColor(this._context.getResources().getColor(R.color.dark_slate_gray));

            convertView.setTag(holder);
        } else {
            holder = (ListItemHolder) convertView.getTag();
        }

        // Binding runs for new and recycled rows alike, so the text and colors always match the
        // current child.
        bindChildView(holder, convertView, childText);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        int childCount = 0;

        // If a group's name has no entry in the map, the lookup throws inside the try and the
        // group reports 0 children. That hides its arrow and leaves it with nothing to expand.
        try {
            childCount = this._listDataChild.get(this._listDataHeader.get(groupPosition).getStrCategoryName())
                    .size();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return childCount;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition).getStrCategoryName();
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, final boolean isExpanded, View convertView,
                             ViewGroup parent) {

        CardViewHolder holder;

        String headerTitle = (String) getGroup(groupPosition);

        // The child count is computed before the row is bound so that bindGroupView can decide
        // whether the arrow is visible.
        int childCount = getChildrenCount(groupPosition);

        if (convertView == null) {
            holder = new CardViewHolder(this);

            LayoutInflater infalInflater =
                    (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = infalInflater.inflate(R.layout.list_group_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.lblListHeader);
            holder.dateView = (TextView) convertView.findViewById(R.id.txtNews);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.ximgvwgrpIndicator);
            holder.avatar = (ImageView) convertView.findViewById(R.id.ximgvwcategoryicon);
            holder.cardLayout = (RelativeLayout) convertView.findViewById(R.id.xlinerparentdListItem);

            convertView.setTag(holder);
        } else {
            holder = (CardViewHolder) convertView.getTag();
        }

        bindGroupView(holder, groupPosition, headerTitle, isExpanded, childCount);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // false tells the list that ids may refer to different items after the data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is selectable, so child clicks reach the click listener.
        return true;
    }
}
