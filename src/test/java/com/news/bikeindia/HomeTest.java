/*
 * Robolectric tests for the home screen's category rows and its top pager. startHome rewrites the
 * test data before launch: it writes a three-category list, renames the article file of the first
 * category to match Home's id 7, and edits image entries so that some articles have no image and
 * some have a missing one. awaitRows then polls until two rows and four pager pages exist, and
 * stores the list in the field that pager(), pages(), rowList() and page() all read, so those
 * helpers need awaitRows to run first. The tests check row contents, image fallbacks, and that a
 * tap opens the detail pager at the tapped article.
 */
package com.news.bikeindia;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelor.newslib.template.ArticleCls;
import com.news.bikeindia.activity.BaseActivity;
import com.news.bikeindia.fragments.NewsDetailFragment;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTestCase {
    /**
     * Reset on every awaitRows call, so after going back it points at the newly shown list.
     */
    private RecyclerView list;

    /** Reviews (3), Home (7, after Reviews in key order) and Empty (9, no articles). */
    private BaseActivity startHome() throws Exception {
        Path a = data.toPath().resolve("articles");
        // Overwrites the category list; for example cat("Home", 7) adds {"CategoryName": "Home",
        // "CategoryId": 7, "ParentId": 0}.
        Files.write(data.toPath().resolve("categories.json"), ("[" + cat("Reviews", 3) + "," + cat("Home", 7)
                + "," + cat("Empty", 9) + "]").getBytes(UTF_8));
        // The renamed file gives Home (id 7) the articles stored under 1.
        Files.move(a.resolve("1.json"), a.resolve("7.json"));
        // Pointing r102 at gone.png gives one pager article an image that the image check expects
        // to fail and fall back to the launcher icon.
        edit(a.resolve("7.json"), "bike1.png\", \"ReferenceId\": \"r102", "gone.png\", \"ReferenceId\": \"r102");
        // Empties r123's image list, so that article has no image at all.
        edit(a.resolve("3.json"), "{\"CustomImage\": [{\"ImageUrl\": \"http://news-api.example:82/images/bike1.png\", "
                + "\"ReferenceId\": \"r123\"}]}", "{\"CustomImage\": []}");
        edit(a.resolve("3.json"), "bike1.png\", \"ReferenceId\": \"r124", "gone.png\", \"ReferenceId\": \"r124");
        BaseActivity activity = startMain();
        awaitRows(activity);
        return activity;
    }

    private void awaitRows(BaseActivity activity) {
        waitFor("home rows", () -> {
            list = layout((RecyclerView) activity.findViewById(R.id.listCategory));
            // Empty has no articles and gives no row, so the adapter count is 2; the pager must
            // also have all four pages attached before the helpers can find them by title.
            return list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2 && pages().size() == 4;
        });
    }

    private static String cat(String name, int id) {
        return "{\"CategoryName\": \"" + name + "\", \"CategoryId\": " + id + ", \"ParentId\": 0}";
    }

    private static void edit(Path file, String from, String to) throws Exception {
        // The assertion makes a search string that no longer matches the data fail at once instead
        // of leaving the file unedited.
        String text = new String(Files.readAllBytes(file), UTF_8), changed = text.replace(from, to);
        assertNotEquals(text, changed);
        Files.write(file, changed.getBytes(UTF_8));
    }

    private ViewGroup pager() {
        // The pager sits in the first row, the one for Home.
        return (ViewPager) list.getChildAt(0).findViewById(R.id.homePager);
    }

    private List<View> pages() {
        List<View> pages = new ArrayList<>();
        // Only pages the pager currently holds as children are returned, which is why awaitRows
        // waits for four.
        for (int i = 0; i < pager().getChildCount(); i++) pages.add(pager().getChildAt(i));
        return pages;
    }

    private ViewGroup rowList() {
        // The second row's list of article views, in the Reviews row.
        return list.getChildAt(1).findViewById(R.id.hlistCategoryNews);
    }

    private View page(String title) {
        // Throws an AssertionError naming the title when no attached page matches, so a lookup
        // alone acts as a check.
        for (View p : pages()) if (title.equals(text(p, R.id.txtTitle))) return p;
        throw new AssertionError("no page " + title);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private boolean shows(View v, int id, int drawable) {
        // Compares constant states by identity, which is true while the view still holds the
        // drawable loaded from that resource.
        return ((ImageView) v.findViewById(id)).getDrawable().getConstantState()
                == app.getDrawable(drawable).getConstantState();
    }

    @Test
    public void homeListsCategoriesWithArticlesAndPagerOfHome() throws Exception {
        startHome();
        View row0 = list.getChildAt(0), row1 = list.getChildAt(1);
        // The first row shows the pager block and hides the plain news block.
        assertEquals(View.VISIBLE, row0.findViewById(R.id.llHomePager).getVisibility());
        assertEquals(View.GONE, row0.findViewById(R.id.llNews).getVisibility());
        assertEquals(4, ((ViewPager) pager()).getAdapter().getCount());
        // page(t) throws for a missing title, so this loop is itself the assertion.
        for (String t : Arrays.asList("Bike sales rise 12% in February", "New helmet rules from April",
                "Fuel prices cut by Rs 2", "Monsoon riding: ten checks")) page(t);
        assertEquals(View.GONE, row1.findViewById(R.id.llHomePager).getVisibility());
        assertEquals("Reviews", text(row1, R.id.txtHeadingCategory));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rowList().getChildCount(); i++) titles.add(text(rowList().getChildAt(i), R.id.xtxtvwNewsTitle));
        assertEquals(Arrays.asList("Review: Pulsar NS200", "Review: Yamaha R15 v3", "Review: Classic 350"), titles);

        // Images: a loaded one replaces the icon; none, or one that fails, leaves the launcher icon.
        View loaded = page("Bike sales rise 12% in February"), failed = page("New helmet rules from April");
        // The loaded page must have moved off top_logo, while the page with the missing file must
        // end on the launcher icon.
        waitFor("page images", () -> !shows(loaded, R.id.imgArtical, R.drawable.top_logo)
                && shows(failed, R.id.imgArtical, R.drawable.ic_launcher));
        assertFalse(shows(loaded, R.id.imgArtical, R.drawable.ic_launcher));
        // Only the first Reviews row gets a real image; the other two keep the launcher icon.
        waitFor("row images", () -> !shows(rowList().getChildAt(0), R.id.ximgvwNewsImage, R.drawable.ic_launcher));
        assertTrue(shows(rowList().getChildAt(1), R.id.ximgvwNewsImage, R.drawable.ic_launcher));
        assertTrue(shows(rowList().getChildAt(2), R.id.ximgvwNewsImage, R.drawable.ic_launcher));
    }

    @Test
    public void rowArticleAndPagerPageOpenDetailAtThatArticle() throws Exception {
        BaseActivity activity = startHome();
        // The second Reviews row is expected to open the article whose link id is 123.
        rowList().getChildAt(1).performClick();
        pump(200);
        assertDetail(activity, "123");

        activity.onBackPressed();
        pump(200);
        // Back rebuilds the home views, so the list and pager are looked up again before the next
        // tap.
        awaitRows(activity);
        page("Fuel prices cut by Rs 2").findViewById(R.id.imgArtical).performClick();
        pump(200);
        assertDetail(activity, "103");
    }

    private static void assertDetail(BaseActivity activity, String id) {
        // Checks that the index passed in the arguments both selects the expected article and is
        // the pager's current page.
        NewsDetailFragment detail = fragment(activity, NewsDetailFragment.class);
        ArrayList<ArticleCls> articles = detail.getArguments().getParcelableArrayList("bundle_home_news_list_array");
        int index = detail.getArguments().getInt("bundle_news_click_index");
        assertEquals(id, articles.get(index).getStrAppLinkID());
        assertEquals(index, ((ViewPager) detail.getView()).getCurrentItem());
    }
}
