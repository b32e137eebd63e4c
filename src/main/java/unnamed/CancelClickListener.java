package unnamed;

import android.view.View;

import com.news.bikeindia.fragments.MyTagFragment;

/**
 * Cancel tap: goes back without saving the ticks.
 */
public class CancelClickListener implements View.OnClickListener {
    final MyTagFragment fragment;

    public CancelClickListener(MyTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.goBack();
    }
}
