package unnamed;

import android.view.View;

import com.news.bikeindia.R;
import com.news.bikeindia.fragments.MyTagFragment;
import com.news.bikeindia.fragments.SettingFragment;

/**
 * Manage notifications tap: shows the tag choices over the settings; back returns to them.
 */
public class ManageNotificationClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    public ManageNotificationClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.home_fl_content, new MyTagFragment(), "MyTag").addToBackStack("MyTag").commit();
    }
}
