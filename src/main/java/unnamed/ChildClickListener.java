/*
 * Handles a tap on a subcategory in the drawer. It resets the activity's page number to 1 and
 * finds the tapped child through the root category's name in the activity's children map. It then
 * opens that category with its name, description and id, and resets the drawer. Returning false
 * marks the click as unhandled, so the list's default handling still runs.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.news.bikeindia.activity.BaseActivity;
import com.brabelor.newslib.template.CategoryCls;

public class ChildClickListener implements ExpandableListView.OnChildClickListener {

    final BaseActivity activity;

    public ChildClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {

        BaseActivity.setPageNumber(activity, 1);

        String category_name = BaseActivity.getRootCategories(activity).get(groupPosition).getStrCategoryName();
        String title = activity.categoryChildrenByName.get(BaseActivity.getRootCategories(activity).get(groupPosition).getStrCategoryName()).get(childPosition).getStrCategoryName();
        String description = activity.categoryChildrenByName.get(BaseActivity.getRootCategories(activity).get(groupPosition).getStrCategoryName()).get(childPosition).getStrDescription();
        // Each lookup takes the same path: the root category at groupPosition, its name as the map
        // key, then the child at childPosition.
        int categoryId = activity.categoryChildrenByName.get(BaseActivity.getRootCategories(activity).get(groupPosition).getStrCategoryName()).get(childPosition).getiCategoryId();

        activity.openCategory(title, description, categoryId, false, false);

        activity.resetDrawer();

        return false;
    }
}
