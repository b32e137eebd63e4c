package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.news.bikeindia.fragments.AboutUsFragment;

/**
 * Yes of the redirect dialog: opens the site its message names in the browser, the client's for
 * position 1 and the developer's for any other.
 */
public class AboutUsLinkOpener implements DialogInterface.OnClickListener {
    static final String CLIENT_SITE = "http://www.client-site.example";
    static final String DEVELOPER_SITE = "http://developer-site.example";
    final AboutUsFragment fragment;
    final int position;

    public AboutUsLinkOpener(AboutUsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String site = position == 1 ? CLIENT_SITE : DEVELOPER_SITE;
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(site)));
    }
}
