/*
 * Routes a click on any view to the activity's onBackPressed, the same handler the back key
 * reaches.
 */
package unnamed;

import android.view.View;

import com.news.bikeindia.activity.BaseActivity;

public class BackClickListener implements View.OnClickListener {
        final BaseActivity activity;

        public BackClickListener(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.onBackPressed();
        }
    };
