/*
 * Reports page-load progress for the BrowserAct screen: it sets a loading title, scales progress
 * to the window's 0–10000 range, and hides the progress bar once loading passes 75%.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.news.bikeindia.activity.BrowserAct;

public class BrowserChromeClient extends WebChromeClient {

    final BrowserAct browser;

    public BrowserChromeClient(BrowserAct browser) {
        this.browser = browser;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        browser.activity.setTitle("Loading...");
        // Progress arrives as 0–100, so 60 becomes 6000.
        browser.activity.setProgress(newProgress * 100);

        if (newProgress > 75) {
            browser.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
