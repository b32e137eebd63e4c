/*
 * Dialog button handler that finishes the activity and then kills the app's own process, so the
 * app ends outright instead of staying cached.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Process;

import com.news.bikeindia.activity.BaseActivity;

public class ExitClickListener implements android.content.DialogInterface.OnClickListener {

    final BaseActivity activity;

    public ExitClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();

        Process.killProcess(Process.myPid());

        dialog.dismiss();
    }
}
