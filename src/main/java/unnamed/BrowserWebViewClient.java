package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.news.bikeindia.R;
import com.news.bikeindia.activity.BrowserAct;

public class BrowserWebViewClient extends WebViewClient {

    final BrowserAct browser;

    public BrowserWebViewClient(BrowserAct browser) {
        this.browser = browser;
    }

    /**
     * Every navigation, including redirects, is loaded inside this same WebView. Returning true
     * prevents handing the URL to another app.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        browser.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        browser.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Any load error closes the browser. The toast beforehand tells an offline device apart from
     * other failures.
     */
    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        if (browser.utilities.isOnline())
            browser.utilities.showToast("Failed to load page.");
        else
            browser.utilities.showToast(browser.getString(R.string.network_error));

        browser.finish();

    }

    /**
     * On API 23 and later this is called for each failing resource, not only the main page; only
     * a failed main page closes the browser.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
        // Redirect to deprecated method, so you can use it in all SDK versions
        if (req.isForMainFrame()) onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
    }
}
