/*
 * Handles taps on top-level drawer categories, reading the tapped root category by position
 * through BaseActivity's static accessors. A category with no children opens at once and the
 * drawer is reset. A category with children whose isUrl flag is 1 opens only on a repeated tap,
 * using the last category name kept in the activity as memory. Other categories with children do
 * nothing here. Returning false leaves the list view free to expand or collapse the group as
 * usual.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.news.bikeindia.activity.BaseActivity;

public class CategoryClickListener implements ExpandableListView.OnGroupClickListener {
    final BaseActivity activity;

    public CategoryClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                                    int groupPosition, long id) {
        String mCategoryName = BaseActivity.getRootCategories(activity)
                .get(groupPosition).getStrCategoryName();
        String mCategoryDescription = BaseActivity.getRootCategories(activity)
                .get(groupPosition).getStrDescription();
        int mCategoryId = BaseActivity.getRootCategories(activity)
                .get(groupPosition).getiCategoryId();

        if (BaseActivity.getDrawerList(activity).getExpandableListAdapter().getChildrenCount(groupPosition) <= 0) {
            activity.openCategory(mCategoryName,
                    mCategoryDescription, mCategoryId, false, false);
            activity.resetDrawer();
        } else {
            if (BaseActivity.getRootCategories(activity).get(groupPosition).getIsUrl() == 1) {
                // A second click on the same group opens it; the first one only remembers it
                if (mCategoryName.equals(BaseActivity.getLastCategoryName(activity))) {
                    // The gallery names, compared ignoring case, choose the flags: Photo Gallery
                    // sets the fourth argument of openCategory, Video Gallery the fifth.
                    if (mCategoryName
                            .equalsIgnoreCase("Photo Gallery")) {
                        activity.openCategory(mCategoryName,
                                mCategoryDescription, mCategoryId, true, false);
                        activity.resetDrawer();
                    } else if (mCategoryName
                            .equalsIgnoreCase("Video Gallery")) {
                        activity.openCategory(mCategoryName,
                                mCategoryDescription, mCategoryId, false, true);
                        activity.resetDrawer();
                    } else {
                        activity.openCategory(mCategoryName,
                                mCategoryDescription, mCategoryId, false, false);
                        activity.resetDrawer();
                    }
                    // Clearing the stored name makes the next tap count as a first tap again.
                    BaseActivity.setLastCategoryName(activity, "");
                } else {
                    // A tap on a different category replaces the remembered one, so alternating
                    // between two groups opens neither.
                    BaseActivity.setLastCategoryName(activity, mCategoryName);
                }
            }
        }
        return false;
    }
}
