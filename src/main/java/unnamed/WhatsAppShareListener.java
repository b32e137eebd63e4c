/*
 * Shares the tagged article to WhatsApp. It builds a short share bundle from the article's title,
 * first custom image URL and app link ID, and hands it with the hosting Activity to
 * SocialNetworkingManager.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.news.bikeindia.adapter.CustomPagerAdapter;
import com.brabelor.newslib.social.SocialBundle;
import com.brabelor.newslib.social.SocialNetworkingManager;

public class WhatsAppShareListener implements View.OnClickListener {
    final CustomPagerAdapter adapter;

    public WhatsAppShareListener(CustomPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int pos;
        pos = (Integer) v.getTag();
        // It takes the same short bundle as the Facebook listener. Only the first custom image is
        // read, so an article with an empty image list throws before sharing starts.
        SocialBundle bundle = adapter.buildShortShareBundle(CustomPagerAdapter
                        .getArticles(adapter).get(pos).getStrTitle(),
                CustomPagerAdapter.getArticles(adapter).get(pos).getImageContainer()
                        .getAlCustomImages().get(0).getStrImageURL(),
                CustomPagerAdapter.getArticles(adapter).get(pos).getStrAppLinkID(),
                pos);
        // The adapter's context is cast to Activity, so the adapter must be built with an Activity
        // for this to work.
        SocialNetworkingManager sNM = new SocialNetworkingManager(
                (Activity) CustomPagerAdapter.getContext(adapter),
                SocialNetworkingManager.SocialNetworkType.WHATSAPP,
                bundle);
        sNM.doSocialNetworking();
    }
}
