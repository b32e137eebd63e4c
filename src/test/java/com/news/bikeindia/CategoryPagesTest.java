/*
 * Drives the category screens. Tapping Reviews (category 3) in the drawer shows
 * CategoryWiseListFragment's pager, whose current tab is a NewsListViewFragment with a
 * RecyclerView. Tests rewrite the served article or video file, then check several flows: footer
 * paging, pull-to-refresh, back navigation through Favourites, selection of a drawer child and of
 * a menu subcategory, video grid paging with the id passed to the player, and the server error on
 * an empty answer. Helpers find the pager, the current tab and its list, and scroll the list as a
 * user does. They also read the titles of laid-out rows and collect, from the server's request
 * log, the Reviews page numbers asked for.
 */
package com.news.bikeindia;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.brabelor.newslib.template.ArticleCls;
import com.google.android.youtube.player.YouTubePlayerView;
import com.news.bikeindia.activity.BaseActivity;
import com.news.bikeindia.activity.VideoPlayerActivity;
import com.news.bikeindia.fragments.CategoryWiseListFragment;
import com.news.bikeindia.fragments.FavlistFragment;
import com.news.bikeindia.fragments.NewsDetailFragment;
import com.news.bikeindia.fragments.NewsListViewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CategoryPagesTest extends AppTestCase {

    /** Writes n articles titled prefix1..prefixN as the Reviews category (3). */
    private void writeReviews(String prefix, int n) throws IOException {
        StringBuilder json = new StringBuilder();
        for (int i = 1; i <= n; i++) {
            // For example, prefix "r" with n=2 writes
            // [{"title":"r1","applinkid":"r1"},{"title":"r2","applinkid":"r2"}]; n=0 writes [].
            json.append(i > 1 ? "," : "").append("{\"title\":\"" + prefix + i + "\",\"applinkid\":\"" + prefix + i + "\"}");
        }
        Files.write(new File(data, "articles/3.json").toPath(), ("[" + json + "]").getBytes(UTF_8));
    }

    /** Taps Reviews in the drawer (no children: opens at once). */
    private static void openReviews(BaseActivity activity) {
        // Reviews is flat position 2, with id 2, in the drawer's expandable list; no row view is
        // needed for the click.
        BaseActivity.getDrawerList(activity).performItemClick(null, 2, 2);
    }

    private static ViewPager pager(BaseActivity activity) {
        return CategoryWiseListFragment.getViewPager(fragment(activity, CategoryWiseListFragment.class));
    }

    private static NewsListViewFragment tab(BaseActivity activity) {
        ViewPager pager = pager(activity);
        // Calling instantiateItem on the current position returns the fragment the adapter already
        // holds there.
        return (NewsListViewFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    private static RecyclerView list(BaseActivity activity) {
        return (RecyclerView) tab(activity).getView().findViewById(R.id.xrv_news_list);
    }

    /** Scrolls to the last row as the user does; gives the row count. */
    private static int scrollToFooter(BaseActivity activity) {
        RecyclerView list = list(activity);
        // Bringing the last row, the footer, into view is what makes the list ask for the next
        // page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return list.getAdapter().getItemCount();
    }

    /** Scrolls a phone-sized list to a row, as the user does, and gives its view. */
    private static View row(BaseActivity activity, int position) {
        RecyclerView list = list(activity);
        list.scrollToPosition(position);
        // A viewport 400 pixels tall binds only the rows near the scroll position, so the holder
        // at that position exists after layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The titles of a short list, all rows laid out. */
    private static String titles(BaseActivity activity) {
        RecyclerView list = layout(list(activity));
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.xtxt_news_info);
            // Ad rows and the footer have no title view, so only article titles are collected,
            // each followed by '|'.
            if (title != null) titles.append(title.getText()).append('|');
        }
        return titles.toString();
    }

    /** The Reviews pages asked for so far (the home screen asks for page 1 too). */
    private String pagesAsked() {
        StringBuilder pages = new StringBuilder();
        String prefix = "GET /api/News/v1.2/getArticles?CategoryId=3&PageNo=";
        for (String request : server.requests()) {
            // Only the page numbers are concatenated; for example, requests for pages 1, 1, 2 and
            // 3 give "1123".
            if (request.startsWith(prefix)) pages.append(request.substring(prefix.length()));
        }
        return pages.toString();
    }

    /** Draws the screen as each frame does, so that a scroll under way (the pager's) goes on. */
    private static void drawFrames(BaseActivity activity) {
        View screen = activity.getWindow().getDecorView();
        // The bitmap matches the window's size so that every view has a canvas to draw on.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 10; i++) {
            screen.draw(new Canvas(bitmap));
            pump(50);
        }
    }

    @Test
    public void footerLoadsPagesToTheLastOneAndRefreshStartsOverWithNewData() throws IOException {
        writeReviews("r", 25);
        BaseActivity activity = startMain();
        openReviews(activity);
        // The counts fit ten articles a page, with an ad row at positions 5, 15 and 25.
        waitFor("the three pages", () -> scrollToFooter(activity) == 29); // 25 articles, 3 ad rows, the footer
        pump(1000);
        // Page 1 may be asked for more than once, since home asks for it too. Pages 2 and 3 are
        // asked for once each, and no page is asked for after the last.
        assertTrue(pagesAsked().matches("1+23"));
        // Once the last page is in, the footer's progress bar is hidden.
        assertEquals(View.GONE, list(activity).findViewById(R.id.load_more_progressBar).getVisibility());
        StringBuilder all = new StringBuilder();
        for (int i = 1; i <= 25; i++) all.append('r').append(i).append('|');
        assertEquals(all.toString(), titles(activity)); // all rows at once, the ad rows 5, 15 and 25 too
        // Two ad rows come before position 21, so it holds article index 19, r20.
        View row = row(activity, 21); // after the ad rows 5 and 15
        assertEquals("r20", ((TextView) row.findViewById(R.id.xtxt_news_info)).getText().toString());
        row.findViewById(R.id.xrl_parent_layout).performClick();
        pump(200);
        NewsDetailFragment detail = fragment(activity, NewsDetailFragment.class);
        // The detail gets the article list and the tapped index, and that index points at r20, so
        // ad rows are not counted in it.
        assertEquals("r20", detail.getArguments().<ArticleCls>getParcelableArrayList("bundle_home_news_list_array")
                .get(detail.getArguments().getInt("bundle_news_click_index")).getStrAppLinkID());
        activity.onBackPressed();
        pump(200);

        writeReviews("n", 12);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) tab(activity).getView().findViewById(R.id.xrellayHomeswiperefresh);
        // The refresh listener is held in SwipeRefreshLayout's private mListener; calling
        // onRefresh directly acts as a pull-down.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // Twelve rows are ten new articles, the ad row at 5 and the footer, which shows the old
        // rows were dropped.
        waitFor("page 1 of the new data", () -> list(activity).getAdapter().getItemCount() == 12);
        assertEquals("n1", ((TextView) list(activity).findViewById(R.id.xtxt_news_info)).getText().toString());
        // Page 2 adds the last two articles: 12 articles, one ad row and the footer make 14.
        waitFor("page 2 from the footer", () -> scrollToFooter(activity) == 14);
        // After the refresh, paging starts over at page 1, so "12" follows the earlier "1+23".
        assertTrue(pagesAsked().matches("1+2312"));
    }

    /** Back through the stack rebuilds the pages and the empty favourites list that lay under Favourites. */
    @Test
    public void backFromFavouritesShowsThePagesAndTheArticleSavedMeanwhile() throws IOException {
        writeReviews("r", 3);
        BaseActivity activity = startMain();
        // Flat position 5 is Favourites; opening it first leaves it under Reviews on the back
        // stack.
        BaseActivity.getDrawerList(activity).performItemClick(null, 5, 5); // Favourites: none yet
        openReviews(activity);
        waitFor("Reviews", () -> titles(activity).equals("r1|r2|r3|"));
        list(activity).getChildAt(0).findViewById(R.id.xrl_parent_layout).performClick();
        pump(200);
        ViewPager detail = layout((ViewPager) fragment(activity, NewsDetailFragment.class).getView());
        // Each favourite icon carries its page index as a tag, so the page tagged 0, the first
        // article r1, is the one saved.
        for (int i = 0; i < detail.getChildCount(); i++)
            if (Integer.valueOf(0).equals(detail.getChildAt(i).findViewById(R.id.ximgvwFav).getTag()))
                detail.getChildAt(i).findViewById(R.id.ximgvwFav).performClick();
        // This opens Favourites a second time, on top of the detail.
        BaseActivity.getDrawerList(activity).performItemClick(null, 5, 5);
        pump(200);
        // The first back leaves the top Favourites, and the second leaves the detail, which brings
        // back the Reviews pages.
        activity.onBackPressed(); // Favourites, the pages and the detail come back
        activity.onBackPressed();
        pump(200);
        // The tab's view must sit in the pager that is now on top, not in one rebuilt beneath it.
        assertSame(pager(activity), tab(activity).getView().getParent());
        waitFor("Reviews again", () -> titles(activity).equals("r1|r2|r3|"));
        // One more back reaches the first Favourites, which was empty when it was opened and must
        // now list r1.
        activity.onBackPressed();
        pump(200);
        RecyclerView favourites = layout((RecyclerView) fragment(activity, FavlistFragment.class).getView().findViewById(R.id.xrv_home));
        assertEquals(2, favourites.getChildCount()); // the article and the footer
        assertEquals("r1", ((TextView) favourites.getChildAt(0).findViewById(R.id.xtxt_news_info)).getText().toString());
    }

    @Test
    public void drawerChildAndMenuSubcategoryShowTheChildsArticles() {
        BaseActivity activity = startMain();
        waitFor("the home list", () -> ((RecyclerView) activity.findViewById(R.id.listCategory)).getAdapter().getItemCount() == 3);
        openReviews(activity);
        // The wait ends only when category 2 has articles and a page count, so the child tapped
        // next is shown in a Bikes tab that is already filled.
        waitFor("the Bikes page beside Reviews", () -> !activity.articlesByCategory.get(2).isEmpty()
                && activity.getCurrentCategories().stream().anyMatch(c -> c.getiCategoryId() == 2 && c.getIntTotalPages() > 0));
        ExpandableListView drawer = BaseActivity.getDrawerList(activity);
        // Once group 1 is expanded, flat position 1 is Bikes and 2 and 3 are its children, so
        // position 3 is Superbikes.
        drawer.expandGroup(1); // Bikes: Scooters, Superbikes
        drawer.performItemClick(null, 3, 3);
        waitFor("Superbikes in the Bikes tab", () ->
                titles(activity).equals("Ducati Panigale V4 unveiled|BMW S1000RR arrives|"));
        assertSame(pager(activity), tab(activity).getView().getParent()); // in the pager on top, not one under it

        // The frames let the pager's scroll to the Bikes tab finish before the options menu is
        // read.
        drawFrames(activity);
        Menu menu = activity.getOptionsMenu();
        // The menu holds Bikes' two subcategories, and selecting one filters the same tab.
        assertEquals(2, menu.size());
        assertEquals("Scooters", menu.getItem(0).getTitle());
        activity.onOptionsItemSelected(menu.getItem(0));
        waitFor("Scooters", () -> titles(activity).equals(
                "Activa 5G launched|TVS Jupiter gets new colours|Suzuki Access crosses 2 lakh|"));
    }

    @Test
    public void videoGridPagesAndTapPlaysTheIdOfTheEmbedSrcWithAndWithoutQuery() throws IOException {
        Path videos = new File(data, "videos/4.json").toPath();
        // One embed URL gets a ?rel=0 query, and in another the src attribute is moved after
        // frameborder, so play() covers both forms.
        String three = new String(Files.readAllBytes(videos), UTF_8).replace("M7lc1UVf-VE\\\"", "M7lc1UVf-VE?rel=0\\\"")
                .replace("src=\\\"https://www.youtube.com/embed/dQw4w9WgXcQ\\\" frameborder=\\\"0\\\"",
                        "frameborder=\\\"0\\\" src=\\\"https://www.youtube.com/embed/dQw4w9WgXcQ\\\""); // src last
        // Cutting from the first '{' to the last '}' keeps the objects without the array brackets,
        // so they can be repeated.
        three = three.substring(three.indexOf('{'), three.lastIndexOf('}') + 1);
        // Repeating the objects four times makes the two pages, which the later waits count as 11
        // and 13 rows.
        Files.write(videos, ("[" + three + "," + three + "," + three + "," + three + "]").getBytes(UTF_8)); // two pages
        BaseActivity activity = startMain();
        openReviews(activity);
        waitFor("Reviews", () -> pager(activity) != null);
        // The Videos tab is at index 3 of the category pager.
        pager(activity).setCurrentItem(3); // swipes on to Videos
        // Page 1 holds ten video cells and the footer, 11 rows.
        waitFor("the video grid", () -> list(activity).getAdapter().getItemCount() == 11);
        // Page 2 brings the total to 12 cells plus the footer.
        waitFor("page 2 of the videos", () -> scrollToFooter(activity) == 13);
        // Cell 0 has src as its last attribute, and cell 1's id is given without its ?rel=0 query.
        assertEquals("dQw4w9WgXcQ", play(activity, 0));
        assertEquals("M7lc1UVf-VE", play(activity, 1));
    }

    private static String play(BaseActivity activity, int cell) {
        layout(list(activity)).getChildAt(cell).findViewById(R.id.RelativeLayout).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The captured intent is not run by Robolectric, so the player activity is built from it
        // here.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        pump(100);
        return ((YouTubePlayerView) player.findViewById(R.id.youtube_view)).getPlayer().getVideoId();
    }

    @Test
    public void emptyAnswerShowsTheServerError() throws IOException {
        // An empty prefix with n=0 serves an empty array for Reviews, which the screen reports
        // with the server error toast.
        writeReviews("", 0);
        BaseActivity activity = startMain();
        openReviews(activity);
        waitFor("server error toast", () ->
                activity.getString(R.string.server_error).equals(ShadowToast.getTextOfLatestToast()));
    }
}
