/*
 * Robolectric tests of the main screen. They cover the storage-permission gate that comes before
 * any network call, the drawer built from the category tree plus fixed entries, the saved domain
 * list when the server is down, back handling with an exit dialog, and ads and analytics.
 * Positions passed to click() are flat positions of the ExpandableListView, so they shift once a
 * group is expanded. Analytics checks scan the hits recorded in the static EasyTracker.sentHits
 * list while holding its lock.
 */
package com.news.bikeindia;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.news.bikeindia.activity.BaseActivity;
import com.news.bikeindia.fragments.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTestCase {

    /** J2: the permission answer continues the startup; the drawer shows the category tree, then the fixed entries. */
    @Test
    public void permissionAnswerLoadsDomainThenCategoryTreeIntoDrawer() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 1 is the one fed back in the permission answer below.
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Until the permission is answered, no request reaches the server.
        pump(300);
        assertTrue(server.requests().isEmpty());
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor("categories", () -> BaseActivity.getRootCategories(activity) != null);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("PERMISSION_GRANTED", false));
        // The domain list is fetched first, then the categories.
        assertEquals(Arrays.asList("GET /data/Domain.json", "GET /api/News/v1.2/getCategories"), server.requests().subList(0, 2));

        ExpandableListView drawer = BaseActivity.getDrawerList(activity);
        ExpandableListAdapter adapter = drawer.getExpandableListAdapter();
        List<Object> groups = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) groups.add(adapter.getGroup(i));
        // Root categories come first, in server order, followed by the six fixed entries.
        assertEquals(Arrays.asList("Home", "Bikes", "Reviews", "Videos", "Share", "Favourites", "Print subscription",
                "Digital subscription", "Settings", "About Us"), groups);
        // Home has no children and Bikes has two.
        assertEquals(0, adapter.getChildrenCount(0));
        assertEquals(2, adapter.getChildrenCount(1));
        // Flat position 1 is the Bikes group; tapping it expands it instead of opening a screen.
        click(drawer, 1);
        assertTrue(drawer.isGroupExpanded(1));
        layout(drawer);
        // After the expansion, flat positions 2 and 3 are the Bikes children and Reviews moves to
        // 4.
        assertEquals("Scooters", ((TextView) drawer.getChildAt(2).findViewById(R.id.lblListItem)).getText().toString());
        assertEquals("Superbikes", ((TextView) drawer.getChildAt(3).findViewById(R.id.lblListItem)).getText().toString());
        assertEquals("Reviews", ((TextView) drawer.getChildAt(4).findViewById(R.id.lblListHeader)).getText().toString());
        assertTrue(fragment(activity, HomeFragment.class).isAdded());
    }

    /** With the stand-in down, the Domain.json saved by an earlier run still gives sourceTag; categories cannot load. */
    @Test
    public void cachedDomainListServesWhenServerIsDown() throws Exception {
        // The written file names a single active domain, and both starts must report it.
        Files.write(new File(data, "Domain.json").toPath(),
                "{\"Domain\": [{\"Domain_Name\": \"mirror.example:82\", \"Id\": 2, \"isActive\": 1}]}".getBytes(StandardCharsets.UTF_8));
        assertEquals("mirror.example:82", startMain().sourceTag);
        server.stop();
        BaseActivity offline = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Polls because the domain is read asynchronously even when the server is stopped.
        waitFor("domain", () -> offline.sourceTag != null);
        assertEquals("mirror.example:82", offline.sourceTag);
        pump(500);
        // With the server down the category request fails, so the root categories stay null.
        assertNull(BaseActivity.getRootCategories(offline));
    }

    /** Back pops an opened category; on the last entry it asks to exit, No stays, Yes ends the app. */
    @Test
    public void backOnLastEntryAsksToExit() {
        BaseActivity activity = startMain();
        // Flat position 2 is Reviews; opening it stacks a second entry over the first.
        click(BaseActivity.getDrawerList(activity), 2);
        pump(1000);
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
        // Clears dialogs from earlier steps so exitDialogShown only sees dialogs raised from here
        // on.
        ShadowAlertDialog.reset();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        // Popping a stacked category must not ask to exit.
        assertFalse(exitDialogShown());

        activity.onBackPressed();
        assertTrue(exitDialogShown());
        // No dismisses the dialog and keeps the activity running.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // Yes both finishes the activity and kills the process.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** J18: the banner hides on no fill; the third category opening runs the interstitial; screens and events reach analytics. */
    @Test
    public void adsFailQuietlyAndAnalyticsGetsScreensAndEvents() {
        // The list is static, so hits left over from earlier tests are cleared first.
        EasyTracker.sentHits.clear();
        BaseActivity activity = startMain();
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        ExpandableListView drawer = BaseActivity.getDrawerList(activity);
        // Reviews and Videos are the first two openings; Bikes (1) only expands, so the third
        // opening is the next click at 2, now its child Scooters.
        click(drawer, 2);
        click(drawer, 3);
        click(drawer, 1);
        pump(500);
        assertFalse(hit("&ea", "Admob Interstitial Ads Failed To Load"));
        click(drawer, 2);
        pump(500);
        // The third opening runs the interstitial, which fails to load and logs this event.
        assertTrue(hit("&ea", "Admob Interstitial Ads Failed To Load"));
        // With Bikes expanded there are 12 flat rows (10 groups plus 2 children), so About Us, the
        // last group, sits at flat position 11.
        click(drawer, 11);
        pump(500);
        assertTrue(hit("&cd", "About Us"));
        assertTrue(hit("&tid", "UA-XXXXXXXX-X"));
    }

    private static void click(ExpandableListView list, int flatPosition) {
        // Lays out the list first so the row at that flat position exists and can be passed along
        // with its item id.
        layout(list);
        list.performItemClick(list.getChildAt(flatPosition), flatPosition, list.getItemIdAtPosition(flatPosition));
    }

    private static boolean hit(String key, String value) {
        // Holds the shared list's lock while scanning it.
        synchronized (EasyTracker.sentHits) {
            for (Map<String, String> hit : EasyTracker.sentHits) if (value.equals(hit.get(key))) return true;
        }
        return false;
    }

    private static boolean exitDialogShown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Matching the message text keeps other dialogs from counting as the exit prompt.
        return dialog != null && dialog.isShowing()
                && "Are you sure you want to exit?".equals(String.valueOf(shadowOf(dialog).getMessage()));
    }
}
