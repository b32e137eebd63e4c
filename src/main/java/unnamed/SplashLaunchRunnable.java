/*
 * Leaves the splash screen for BaseActivity with an empty category. It forwards the notification
 * message, payload, sharing type and notification id read from the splash activity.
 */
package unnamed;

import android.content.Intent;

import com.news.bikeindia.activity.BaseActivity;
import com.news.bikeindia.activity.SplashActivity;

public class SplashLaunchRunnable implements Runnable {

    final SplashActivity activity;

    public SplashLaunchRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    public void run() {

        Intent newsContainer = new Intent(activity, BaseActivity.class);
        newsContainer.putExtra("category", "");
        newsContainer.putExtra("NotificationMessage", SplashActivity.getNotificationMessage(activity));
        newsContainer.putExtra("NOTIFICATION_PAYLOAD", SplashActivity.getNotificationPayload(activity));
        newsContainer.putExtra("SharingType", SplashActivity.getSharingType(activity));
        newsContainer.putExtra("NotificationId", SplashActivity.getNotificationId(activity));
        // CLEAR_TOP removes any activities above an existing BaseActivity instead of stacking a
        // new one on top of them.
        newsContainer.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);

        activity.startActivity(newsContainer);
        // Finishing the splash keeps it out of the back stack, so Back from the main screen does
        // not return to it.
        activity.finish();
    }
}
