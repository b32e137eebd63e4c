/*
 * Keeps at most one drawer group open. Whenever a group expands, every other group in the
 * activity's drawer list is collapsed, looping over the number of root categories.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.news.bikeindia.activity.BaseActivity;

public class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    final BaseActivity activity;

    public GroupExpandListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {

        for (int i = 0; i < BaseActivity.getRootCategories(activity).size(); i++) {
            if (i != groupPosition) {
                BaseActivity.getDrawerList(activity).collapseGroup(i);
            }

        }
    }
}
