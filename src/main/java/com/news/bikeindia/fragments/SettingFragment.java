/*
 * Shows the settings screen with a rate-us row, a manage-notifications row and a
 * notification-sound switch. The switch state is the "NotificationSound" boolean, read and written
 * through Utilities and treated as on when nothing is stored; the icon is set from it on creation
 * and after each toggle. While the fragment is shown, the drawer indicator is turned off in
 * initViews and onResume, and onDestroy turns it back on.
 */
package com.news.bikeindia.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.news.bikeindia.R;
import com.news.bikeindia.activity.BaseActivity;
import com.brabelor.newslib.utilities.Utilities;

import unnamed.ManageNotificationClickListener;
import unnamed.RateUsClickListener;
import unnamed.SettingClickListener;

public class SettingFragment extends Fragment {

    private LinearLayout rateUsLayout;
    private LinearLayout manageNotificationLayout;
    private Utilities utilities;
    private ImageView notificationIcon;
    private TextView headerView;

    /**
     * Must run before bindListeners, which attaches listeners to the views assigned here; it also
     * creates the Utilities that toggleNotificationSound uses.
     */
    private void initViews(View fragmentView) {
        ((BaseActivity) getActivity()).getOptionsMenu().clear();
        utilities = new Utilities(getActivity());
        rateUsLayout = (LinearLayout) fragmentView.findViewById(R.id.xlinlayRateus);
        manageNotificationLayout = (LinearLayout) fragmentView.findViewById(R.id.xlinlayManageNotification);
        notificationIcon = (ImageView) fragmentView.findViewById(R.id.ximgvwNotif);
        notificationIcon.setImageResource(utilities.getFromPreferences("NotificationSound", true) ? R.drawable.switch_on : R.drawable.off);
        ((BaseActivity) getActivity()).drawerToggle.setDrawerIndicatorEnabled(false);

    }
    private void bindListeners() {
        rateUsLayout.setOnClickListener(new RateUsClickListener(SettingFragment.this));
        manageNotificationLayout.setOnClickListener(new ManageNotificationClickListener(SettingFragment.this));
        notificationIcon.setOnClickListener(new SettingClickListener(SettingFragment.this));
    }

    /**
     * Flips the stored flag, then updates the icon and shows a toast to match. Because the default
     * is true, the first toggle with nothing stored turns sound off.
     */
    public void toggleNotificationSound() {
        if (utilities.getFromPreferences("NotificationSound", true)) {
            utilities.saveInPreferences("NotificationSound", false);
            notificationIcon.setImageResource(R.drawable.off);
            utilities.showToast("Notification sound is OFF");
        } else {
            utilities.saveInPreferences("NotificationSound", true);
            notificationIcon.setImageResource(R.drawable.switch_on);
            utilities.showToast("Notification sound is ON");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, null);
        getArguments();
        initViews(view);
        bindListeners();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((BaseActivity) getActivity()).drawerToggle.setDrawerIndicatorEnabled(true);

    }

    /**
     * Turned off again on resume, so returning from another screen keeps the indicator hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((BaseActivity) getActivity()).drawerToggle.setDrawerIndicatorEnabled(false);

    }
}
