package com.news.bikeindia;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.brabelor.rateus.Feedback;
import com.news.bikeindia.activity.BaseActivity;
import com.news.bikeindia.android.UserRegistration;
import com.news.bikeindia.fragments.MyTagFragment;
import com.news.bikeindia.fragments.SettingFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestCase {
    private static final String SAVE_TAGS = "/api/Push/SaveTags";

    private SettingFragment openSettings(BaseActivity activity) {
        ExpandableListView drawer = BaseActivity.getDrawerList(activity);
        int group = 0;
        while (!BaseActivity.getRootCategories(activity).get(group).getStrCategoryName().equals("Settings")) group++;
        drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
        pump(100);
        return fragment(activity, SettingFragment.class);
    }

    private int soundIcon(SettingFragment settings) {
        ImageView icon = settings.getView().findViewById(R.id.ximgvwNotif);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private boolean sound() {
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("NotificationSound", true);
    }

    @Test
    public void soundIconFlipsStoredFlagAndOpeningKeepsIt() {
        BaseActivity activity = startMain();
        SettingFragment settings = openSettings(activity);
        assertTrue(sound());
        assertEquals(R.drawable.switch_on, soundIcon(settings));
        View icon = settings.getView().findViewById(R.id.ximgvwNotif);
        icon.performClick();
        assertFalse(sound());
        assertEquals(R.drawable.off, soundIcon(settings));
        assertEquals("Notification sound is OFF", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        pump(100);
        settings = openSettings(activity);
        assertFalse(sound());
        assertEquals(R.drawable.off, soundIcon(settings));
        settings.getView().findViewById(R.id.ximgvwNotif).performClick();
        assertTrue(sound());
        assertEquals(R.drawable.switch_on, soundIcon(settings));
    }

    @Test
    public void rateUsOpensFeedbackAndManageNotificationsShowsTags() {
        BaseActivity activity = startMain();
        SettingFragment settings = openSettings(activity);
        settings.getView().findViewById(R.id.xlinlayRateus).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Feedback.class.getName(), started.getComponent().getClassName());
        assertEquals("Bike India", started.getStringExtra("Appname"));
        assertEquals("Feedback", started.getStringExtra("FeedbackString"));
        settings.getView().findViewById(R.id.xlinlayManageNotification).performClick();
        pump(100);
        assertTrue(fragment(activity, MyTagFragment.class).isVisible());
        activity.onBackPressed();
        pump(100);
        assertNull(fragment(activity, MyTagFragment.class));
        assertTrue(settings.isVisible());
    }

    private MyTagFragment openTags(BaseActivity activity) {
        openSettings(activity).getView().findViewById(R.id.xlinlayManageNotification).performClick();
        pump(100);
        final MyTagFragment tags = fragment(activity, MyTagFragment.class);
        waitFor("tags", () -> tags.tags.size() == 4);
        pump(100);
        return tags;
    }

    private static View row(MyTagFragment tags, int i) {
        return layout((RecyclerView) tags.getView().findViewById(R.id.xrclvwCategoryList)).getChildAt(i);
    }

    private static boolean ticked(MyTagFragment tags, int i) {
        return row(tags, i).findViewById(R.id.ximgvwSelectionTick).getVisibility() == View.VISIBLE;
    }

    private Map<String, ?> stored() {
        return PreferenceManager.getDefaultSharedPreferences(app).getAll();
    }

    @Test
    public void tagsLoadToggleSelectAllAndDoneSavesAndSends() {
        UserRegistration.registrationId = "reg-7";
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("Cars", true).commit();
        BaseActivity activity = startMain();
        MyTagFragment tags = openTags(activity);
        assertTrue(server.requests().contains("GET /api/Wine/GetTags?Appname=bike%20India"));
        assertFalse(ticked(tags, 0));
        assertTrue(ticked(tags, 1));
        row(tags, 0).findViewById(R.id.xrellayItemParent).performClick();
        row(tags, 1).findViewById(R.id.xrellayItemParent).performClick();
        assertTrue(ticked(tags, 0));
        assertFalse(ticked(tags, 1));
        tags.getView().findViewById(R.id.xrplvwDone).performClick();
        waitFor("tags sent", () -> server.posted(SAVE_TAGS).size() == 1);
        assertEquals("reg-7", server.posted(SAVE_TAGS).get(0).get("RegId"));
        assertEquals("Bikes", server.posted(SAVE_TAGS).get(0).get("Tags"));
        assertEquals(true, stored().get("Bikes"));
        assertEquals(false, stored().get("Cars"));
        assertEquals(false, stored().get("Launches"));
        pump(100);
        assertNull(fragment(activity, MyTagFragment.class));

        tags = openTags(activity);
        assertTrue(ticked(tags, 0));
        tags.getView().findViewById(R.id.xtxtvwSelectAll).performClick();
        for (int i = 0; i < 4; i++) assertTrue(ticked(tags, i));
        tags.getView().findViewById(R.id.xrplvwDone).performClick();
        waitFor("all sent", () -> server.posted(SAVE_TAGS).size() == 2);
        assertEquals("Bikes,Cars,Reviews,Launches", server.posted(SAVE_TAGS).get(1).get("Tags"));
        assertEquals(true, stored().get("Launches"));
    }

    @Test
    public void doneWithNoneStoresDefaultsAndCancelStoresNothing() {
        BaseActivity activity = startMain();
        MyTagFragment tags = openTags(activity);
        row(tags, 2).findViewById(R.id.xrellayItemParent).performClick();
        tags.getView().findViewById(R.id.xrplvwCancel).performClick();
        pump(300);
        assertNull(fragment(activity, MyTagFragment.class));
        assertFalse(stored().containsKey("Reviews"));
        assertTrue(server.posted(SAVE_TAGS).isEmpty());

        openTags(activity).getView().findViewById(R.id.xrplvwDone).performClick();
        waitFor("defaults sent", () -> server.posted(SAVE_TAGS).size() == 1);
        assertEquals("Bikes,Cars", server.posted(SAVE_TAGS).get(0).get("Tags"));
        assertEquals(true, stored().get("Bikes"));
        assertEquals(true, stored().get("Cars"));
        assertEquals(false, stored().get("Reviews"));
    }
}
