/*
 * Connects a drawer to the toolbar's navigation icon through the support toggle and, each time the
 * drawer finishes opening or closing, asks the given activity to rebuild its options menu.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.news.bikeindia.activity.BaseActivity;

public class InvalidatingDrawerToggle extends ActionBarDrawerToggle {
        final BaseActivity activity;

        public InvalidatingDrawerToggle(BaseActivity activity, Activity hostActivity, DrawerLayout mDrawer, Toolbar mToolbar, int drawer_open, int drawer_close) {
            // hostActivity goes to the superclass while activity receives the menu invalidation;
            // the two may be the same object.
            super(hostActivity, mDrawer, mToolbar, drawer_open, drawer_close);

            this.activity = activity;
        }

        @Override public void onDrawerClosed(View drawerView)
        {
            super.onDrawerClosed(drawerView);

            activity.invalidateOptionsMenu();
        }

        @Override public void onDrawerOpened(View drawerView)
        {
            super.onDrawerOpened(drawerView);

            activity.invalidateOptionsMenu();
        }
    };
