/*
 * Dismisses the dialog on any button press, whatever the value of which, so one listener can serve
 * positive, negative and neutral buttons alike.
 */
package unnamed;

import android.content.DialogInterface;

import com.news.bikeindia.activity.BaseActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {
        final BaseActivity activity;

        public DismissClickListener(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };
