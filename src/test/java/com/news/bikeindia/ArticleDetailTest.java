/*
 * Opens home carousel articles into the detail ViewPager and checks what a detail page shows and
 * does. The checks cover the title, the date line with its creator, the body and the wrapping
 * next-article teaser. They also cover the favourite toggle and its fifty-item cap, a font choice
 * that carries over to the next article, the per-app share buttons and the Instagram image share.
 * open() returns the pager. page() finds the visible page, and the other helpers read views from
 * it. install() registers a package with Robolectric's package manager, so the app sees that app
 * as installed.
 */
package com.news.bikeindia;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelor.newslib.helper.DatabaseHelper_Favourites;
import com.brabelor.newslib.template.ArticleCls;
import com.google.gson.Gson;
import com.news.bikeindia.activity.BaseActivity;
import com.news.bikeindia.fragments.HomeViewPagerFragment;
import com.news.bikeindia.fragments.NewsDetailFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ArticleDetailTest extends AppTestCase {
    BaseActivity activity;

    /** Taps the home carousel page of Home article 101..104 (position 0..3); returns the detail pager. */
    private ViewPager open(int position) {
        // The activity is kept in a field so that a second open() in the same test taps the
        // carousel of the same screen instead of starting another one.
        if (activity == null) activity = startMain();
        // Carousel pages are added after the categories load, so the test waits for at least one
        // before scanning.
        waitFor("home carousel", () -> fragment(activity, HomeViewPagerFragment.class) != null);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Several carousel pages can exist at once; only the one whose stored position matches
            // is tapped.
            if (f instanceof HomeViewPagerFragment && HomeViewPagerFragment.getPosition((HomeViewPagerFragment) f) == position)
                f.getView().findViewById(R.id.imgArtical).performClick();
        }
        // The pump lets the fragment transaction that shows the detail run before the fragment is
        // looked up.
        pump(200);
        // The detail fragment's root view is the pager itself.
        return (ViewPager) fragment(activity, NewsDetailFragment.class).getView();
    }

    private static View page(ViewPager pager) {
        pump(100);
        // Each page is tagged with its item index as an Integer, so the current item finds the
        // visible page. The pager is laid out first so that its pages exist.
        return layout(pager).findViewWithTag(pager.getCurrentItem());
    }

    private static String text(ViewPager pager, int id) {
        return ((TextView) page(pager).findViewById(id)).getText().toString();
    }

    private static TextView body(ViewPager pager) {
        // The body text view sits inside the description container, under the tag "content".
        return page(pager).findViewById(R.id.xtxtvwDescription).findViewWithTag("content");
    }

    private static int favIcon(ViewPager pager) {
        // getCreatedFromResId gives the drawable resource the icon was set from, so it can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) page(pager).findViewById(R.id.ximgvwFav)).getDrawable()).getCreatedFromResId();
    }

    private static void click(ViewPager pager, int id) {
        page(pager).findViewById(id).performClick();
    }

    @Test
    public void tappedArticleShowsTitleDateCreatorBodyAndNextTeaser() throws Exception {
        // The creator of the home article with the 13:15:00 time is replaced with a new name, so
        // the date line must show the creator from the served data.
        Path home = data.toPath().resolve("articles/1.json");
        Files.write(home, new String(Files.readAllBytes(home), "UTF-8")
                .replace("13:15:00\", \"creator\": \"Staff Reporter", "13:15:00\", \"creator\": \"Ravi Kumar").getBytes("UTF-8"));
        // Position 3 is the last carousel article, so its next teaser has to wrap around.
        ViewPager pager = open(3);
        assertEquals("Monsoon riding: ten checks", text(pager, R.id.xtxtvwTitle));
        // The time of day is dropped, and the creator follows the date after "BY".
        assertEquals("Mar 10, 2016 BY Ravi Kumar", text(pager, R.id.xtxtvwDate));
        assertTrue(body(pager).getText().toString().contains("More details are expected soon."));
        // the last article's teaser wraps to the first, and a tap pages there
        assertEquals("Bike sales rise 12% in February", text(pager, R.id.xtxtvwNewsTitle));
        // Tapping the teaser on the last page goes back to item 0.
        click(pager, R.id.xViewNextNews);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void favouriteTogglesAndStopsAtFifty() {
        ViewPager pager = open(1);
        // This helper opens the same favourites database on the app context, so it sees what the
        // detail page writes.
        DatabaseHelper_Favourites db = new DatabaseHelper_Favourites(app);
        assertEquals(R.drawable.fav_ic, favIcon(pager));
        click(pager, R.id.ximgvwFav);
        // The article at position 1 is stored under its applinkid "102".
        assertEquals("New helmet rules from April", db.getNews("102").getStrTitle());
        assertEquals(R.drawable.fav_ic_sel, favIcon(pager));
        click(pager, R.id.ximgvwFav);
        assertNull(db.getNews("102"));
        assertEquals(R.drawable.fav_ic, favIcon(pager));

        // Fifty rows that carry only an applinkid fill the favourites up to the cap.
        for (int i = 0; i < 50; i++)
            db.addNews(new Gson().fromJson("{\"applinkid\":\"x" + i + "\"}", ArticleCls.class));
        // The third tap is refused with the limit toast, and the count stays at fifty.
        click(pager, R.id.ximgvwFav);
        assertEquals(app.getString(R.string.article_fav_limit_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(50, db.getAllNews().size());
    }

    @Test
    public void fontChoiceResizesTextAndIsKeptForTheNextArticle() {
        ViewPager pager = open(0);
        click(pager, R.id.ximgvwFont);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[]{"Small", "Medium", "Large"}, shadowOf(dialog).getItems());
        // Item 2 is Large; it takes effect only once the positive button is pressed.
        shadowOf(dialog).clickOnItem(2);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        float sp = app.getResources().getDisplayMetrics().scaledDensity;
        // Text sizes are read in pixels, so 18sp is 18 times scaledDensity.
        assertEquals(18 * sp, body(pager).getTextSize(), 0.01);

        // Popping the detail returns to home, so open(2) can tap a different article.
        activity.getSupportFragmentManager().popBackStackImmediate();
        ViewPager next = open(2);
        assertEquals(18 * sp, body(next).getTextSize(), 0.01);
        // With Large chosen, the title comes out at 20sp on the next article as well.
        assertEquals(20 * sp, ((TextView) page(next).findViewById(R.id.xtxtvwTitle)).getTextSize(), 0.01);
    }

    @Test
    public void shareButtonsSendTextToTheirAppOrSayItIsMissing() {
        ViewPager pager = open(0);
        int[] buttons = {R.id.imgFb, R.id.imgTw, R.id.imgWh};
        String[] packages = {"com.facebook.katana", "com.twitter.android", "com.whatsapp"};
        String[] names = {"Facebook", "Twitter", "WhatsApp"};
        // For each app, a tap while the app is missing toasts and starts nothing. After install(),
        // the same tap sends ACTION_SEND aimed at that app's package.
        for (int i = 0; i < 3; i++) {
            click(pager, buttons[i]);
            assertEquals(names[i] + " is not installed", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
            install(packages[i]);
            click(pager, buttons[i]);
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(packages[i], sent.getPackage());
            String text = sent.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.contains("details?id=com.news.bikeindia"));
            // Twitter's post is cut to 140 characters before the link, the others keep the title
            if (i == 1) assertEquals(text, 140, text.indexOf("\nhttp://news-api.example:82/news/101"));
            else assertTrue(text, text.startsWith("Bike sales rise 12% in February\n"));
        }
        // The general share button wraps its send intent in a chooser, and here the title is
        // followed by a full stop.
        click(pager, R.id.ximgvwShare);
        Intent inner = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(inner.getStringExtra(Intent.EXTRA_TEXT).startsWith("Bike sales rise 12% in February.\n"));
    }

    @Test
    public void instagramShareDownloadsTheImageWhenInstalled() throws Exception {
        ViewPager pager = open(0);
        click(pager, R.id.imgInsta);
        assertEquals("Instagram not installed.", ShadowToast.getTextOfLatestToast());
        install("com.instagram.android");
        // Deleting the served image makes the download fail; its bytes are kept so that the file
        // can be restored.
        byte[] image = Files.readAllBytes(new File(data, "images/bike1.png").toPath());
        Files.delete(new File(data, "images/bike1.png").toPath());
        click(pager, R.id.imgInsta);
        waitFor("download failure", () -> "Unable to share image. Try again later".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // After a failed download, the progress dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Files.write(new File(data, "images/bike1.png").toPath(), image);
        click(pager, R.id.imgInsta);
        waitFor("instagram chooser", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent inner = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.instagram.android", inner.getPackage());
        // The stream extra is a file URI, and its bytes must equal the served image, which shows
        // the image was saved whole.
        File saved = new File(((Uri) inner.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
    }

    private void install(String packageName) {
        // Both packageName fields are filled, so the package manager can find the app by either
        // one.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
