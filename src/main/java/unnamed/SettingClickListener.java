package unnamed;

import android.view.View;

import com.news.bikeindia.fragments.SettingFragment;

/**
 * Sound icon tap: flips the NotificationSound setting, its icon and toast.
 */
public class SettingClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    public SettingClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.toggleNotificationSound();
    }
}
