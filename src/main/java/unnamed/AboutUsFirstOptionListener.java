package unnamed;

import android.view.View;

import com.news.bikeindia.fragments.AboutUsFragment;

/**
 * Client logo tap: builds the redirect dialog for the client's site (position 1) and shows it.
 */
public class AboutUsFirstOptionListener implements View.OnClickListener {
    final AboutUsFragment fragment;

    public AboutUsFirstOptionListener(AboutUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AboutUsFragment.showRedirectDialog(fragment, 1);
        fragment.dialog.show();
    }
}
