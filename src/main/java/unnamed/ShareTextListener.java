/*
 * Shares the tagged article as plain text through the system chooser. The text joins the title, a
 * line naming the app from resources, and ApiUrls.APP_SHARE_URL. The app name is also set as the
 * subject and title extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.news.bikeindia.R;
import com.news.bikeindia.adapter.CustomPagerAdapter;

/**
 * listener on share via button
 *
 */
public class ShareTextListener implements View.OnClickListener {

    final CustomPagerAdapter adapter;

    public ShareTextListener(CustomPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int pos;
        pos = (Integer) v.getTag();
        // For the title "X", the text reads "X." and a newline, then the app-name line ending in
        // "Google Play Store", another newline, the share URL and a trailing space.
        String share = CustomPagerAdapter.getArticles(adapter).get(pos).getStrTitle()
                + ".\nRead this news article on '"
                + CustomPagerAdapter.getContext(adapter).getResources()
                .getString(R.string.app_name)
                + "' app on Google Play Store \n"
                + ApiUrls.APP_SHARE_URL + " ";
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent
                .putExtra(
                        Intent.EXTRA_SUBJECT,
                        CustomPagerAdapter.getContext(adapter).getResources()
                                .getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, share);
        shareIntent.putExtra(Intent.EXTRA_TITLE, CustomPagerAdapter.getContext(adapter)
                .getResources().getString(R.string.app_name));
        // The text/plain type lets any app that accepts text appear in the "Share via..." chooser.
        shareIntent.setType("text/plain");
        CustomPagerAdapter.getContext(adapter).startActivity(
                Intent.createChooser(shareIntent, "Share via..."));
    }
}
