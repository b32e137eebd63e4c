package unnamed;

import android.content.Intent;
import android.view.View;

import com.brabelor.rateus.Feedback;
import com.news.bikeindia.R;
import com.news.bikeindia.fragments.SettingFragment;

/**
 * Rate us tap: opens the feedback form with the app name and the form's title.
 */
public class RateUsClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    public RateUsClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), Feedback.class);
        intent.putExtra("Appname", fragment.getString(R.string.app_name));
        intent.putExtra("FeedbackString", "Feedback");
        fragment.startActivity(intent);
    }
}
