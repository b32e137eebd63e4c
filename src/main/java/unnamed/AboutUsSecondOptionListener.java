package unnamed;

import android.view.View;

import com.news.bikeindia.fragments.AboutUsFragment;

/**
 * Developer logo tap: builds the redirect dialog for the developer's site (position 2) and shows
 * it.
 */
public class AboutUsSecondOptionListener implements View.OnClickListener {
    final AboutUsFragment fragment;

    public AboutUsSecondOptionListener(AboutUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AboutUsFragment.showRedirectDialog(fragment, 2);
        fragment.dialog.show();
    }
}
