/*
 * Robolectric tests for the drawer's fixed entries: favourites, share, print subscription and
 * About Us. Each test starts the main screen, taps an entry through open() by matching its
 * resource title against the root category names, then checks what follows. Depending on the
 * entry, that is a favourites list and its detail pager, a share chooser, an in-app browser that
 * reacts to load errors, or confirmation dialogs that open a site. Favourites are written straight
 * into the favourites database between two openings, so the second opening reads them.
 */
package com.news.bikeindia;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.brabelor.newslib.helper.DatabaseHelper_Favourites;
import com.brabelor.newslib.template.ArticleCls;
import com.google.gson.Gson;
import com.news.bikeindia.activity.BaseActivity;
import com.news.bikeindia.activity.BrowserAct;
import com.news.bikeindia.fragments.AboutUsFragment;
import com.news.bikeindia.fragments.FavlistFragment;
import com.news.bikeindia.fragments.NewsDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.util.Map;

import unnamed.ApiUrls;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class DrawerEntriesTest extends AppTestCase {

    /** Taps the drawer entry with that name, as the drawer list does. */
    private static void open(BaseActivity activity, int name) {
        // The drawer rows carry display names, so the resource id is resolved to text before
        // matching.
        String title = activity.getString(name);
        // The loop has no bound of its own: if no root category has this title, get(i) runs past
        // the end and throws.
        int i = 0;
        while (!BaseActivity.getRootCategories(activity).get(i).getStrCategoryName().equals(title)) i++;
        // The index found is used as both position and id, with no row view, so the drawer's click
        // listener sees the same position a real tap would give.
        BaseActivity.getDrawerList(activity).performItemClick(null, i, i);
        pump(200);
    }

    /**
     * Reads the headline shown in one favourites row.
     */
    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.xtxt_news_info)).getText().toString();
    }

    @Test
    public void favouritesListSavedArticlesNewestFirstAndOpenTheTappedOne() throws Exception {
        BaseActivity activity = startMain();
        open(activity, R.string.favourites);
        // With nothing saved yet, opening favourites only raises this toast.
        assertEquals(activity.getString(R.string.no_article_fav), ShadowToast.getTextOfLatestToast());

        // Only the first three articles of the category file are used.
        ArticleCls[] a = new Gson().fromJson(new FileReader(data + "/articles/1.json"), ArticleCls[].class);
        DatabaseHelper_Favourites db = new DatabaseHelper_Favourites(app);
        // Saved in the order 0, 1, 2; the list must show them newest first, so row 0 holds a[2]
        // and row 2 holds a[0].
        for (int i = 0; i < 3; i++) db.addNews(a[i]);
        open(activity, R.string.favourites);
        RecyclerView list = layout((RecyclerView) fragment(activity, FavlistFragment.class).getView().findViewById(R.id.xrv_home));
        assertEquals(a[2].getStrTitle(), title(list.getChildAt(0)));
        assertEquals(a[0].getStrTitle(), title(list.getChildAt(2)));

        // Tapping the middle row (a[1]) must open the detail pager at position 1.
        list.getChildAt(1).findViewById(R.id.xrl_parent_layout).performClick();
        pump(200);
        ViewPager pager = layout((ViewPager) fragment(activity, NewsDetailFragment.class).getView());
        assertEquals(1, pager.getCurrentItem());
        View page = null;
        // Pager children are not ordered by position, so the page is found by the Integer tag 1 on
        // its favourite button; if no child matches, page stays null and the next assertion
        // throws.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (Integer.valueOf(1).equals(pager.getChildAt(i).findViewById(R.id.ximgvwFav).getTag())) page = pager.getChildAt(i);
        assertEquals(a[1].getStrTitle(), ((TextView) page.findViewById(R.id.xtxtvwTitle)).getText().toString());

        // The favourite button is tapped on the open article before going back, and the list view
        // is then looked up again rather than reusing the earlier reference.
        page.findViewById(R.id.ximgvwFav).performClick();
        activity.onBackPressed();
        pump(200);
        list = layout((RecyclerView) fragment(activity, FavlistFragment.class).getView().findViewById(R.id.xrv_home));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(a[2].getStrTitle(), title(list.getChildAt(0)));
        assertEquals(a[0].getStrTitle(), title(list.getChildAt(1)));
    }

    @Test
    public void shareEntrySendsAppShareText() {
        BaseActivity activity = startMain();
        open(activity, R.string.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, whose text must start with the
        // fixed phrase and carry the share link.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Read latest news on Bike India."));
        assertTrue(text, text.contains(ApiUrls.APP_SHARE_URL));
    }

    @Test
    public void printSubscriptionLoadsPageAndClosesOnLoadError() {
        BaseActivity activity = startMain();
        open(activity, R.string.print_sub);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserAct.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the browser activity is built from it
        // here.
        BrowserAct browser = Robolectric.buildActivity(BrowserAct.class, intent).setup().get();
        final WebView web = (WebView) browser.findViewById(R.id.webView);
        assertEquals(activity.getString(R.string.print_link), shadowOf(web).getLastLoadedUrl());
        // The bar shows while loading; a progress report of 80 is already enough to hide it.
        assertEquals(View.VISIBLE, browser.progressBar.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 80);
        assertEquals(View.INVISIBLE, browser.progressBar.getVisibility());

        final Uri url = Uri.parse(shadowOf(web).getLastLoadedUrl());
        // A failed subresource (isForMainFrame false) must leave the browser open.
        shadowOf(web).getWebViewClient().onReceivedError(web, failed(Uri.parse("http://print.example/logo.png"), false), error);
        assertFalse(browser.isFinishing()); // a failed image leaves the page up
        // The same error on the main-frame URL shows the toast and finishes the browser.
        shadowOf(web).getWebViewClient().onReceivedError(web, failed(url, true), error);
        assertEquals("Failed to load page.", ShadowToast.getTextOfLatestToast());
        assertTrue(browser.isFinishing());
    }

    /**
     * One shared error is passed to both failure calls, so only the request's main-frame flag
     * differs between them.
     */
    private static final WebResourceError error = new WebResourceError() {
        public int getErrorCode() { return -2; }
        public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
    };

    /**
     * Only the URL and the main-frame flag vary; the other accessors return fixed values and the
     * headers are null.
     */
    private static WebResourceRequest failed(Uri url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return url; }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void aboutUsLogosAskThenOpenTheirOwnSiteOrDismiss() {
        BaseActivity activity = startMain();
        open(activity, R.string.about_us);
        View about = fragment(activity, AboutUsFragment.class).getView();
        int[] logos = {R.id.ximgvwClientlogo, R.id.ximgvwwinjitlogo};
        String[] sites = {"http://www.client-site.example", "http://developer-site.example"};
        // Walks the two logos paired with their expected sites; each must ask first and open its
        // own site only on the positive button.
        for (int i = 0; i < 2; i++) {
            about.findViewById(logos[i]).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            pump(50);
            // Each call removes the intent it returns, so the final null check at the end only
            // sees what the negative button started.
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(sites[i], view.getDataString());
        }
        // The negative button must close the dialog without starting anything.
        about.findViewById(R.id.ximgvwClientlogo).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        pump(100);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
