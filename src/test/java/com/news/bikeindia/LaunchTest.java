/*
 * Robolectric tests for startup: the main screen's chosen domain, the splash screen's push
 * registration, its once-a-day tag fetch and delayed hand-over to the main screen, and the early
 * exit of a duplicate splash. Time is advanced by idling the main looper for set durations, and
 * server traffic is checked through the test server's request log. The tag fetch is gated by the
 * stored time "PushNotificationSentTime", which the test moves back by more than a day to force
 * another fetch.
 */
package com.news.bikeindia;

import android.app.AlarmManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.gcm.GCMRegistrar;
import com.news.bikeindia.activity.BaseActivity;
import com.news.bikeindia.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestCase {
    @Test
    public void mainScreenLoadsCategoriesFromChosenDomain() {
        BaseActivity activity = startMain();
        // sourceTag carries the host and port of the domain the main screen picked.
        assertEquals("news-api.example:82", activity.sourceTag);
    }

    /** J1: push registration, the once-a-day tag fetch, and BaseActivity 2 s later with the extras. */
    @Test
    public void splashRegistersFetchesTagsOnceADayAndOpensMainWithExtras() {
        // Four extras that the splash must pass on to the main screen unchanged.
        Intent intent = new Intent(app, SplashActivity.class).putExtra("NotificationMessage", "New bike")
                .putExtra("NOTIFICATION_PAYLOAD", "{\"ArticleId\":\"101\"}").putExtra("SharingType", "Share")
                .putExtra("NotificationId", "7");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Registration during setup stores the sender id in the GCM preferences.
        assertEquals("YOUR_GCM_SENDER_ID", app.getSharedPreferences(GCMRegistrar.PREFERENCES, 0)
                .getString(GCMRegistrar.PROPERTY_SENDER_IDS, null));
        // 1850 ms brings nothing, and 200 more (2050 in all) starts the main screen, which
        // brackets the 2 s delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1850));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("New bike", main.getStringExtra("NotificationMessage"));
        assertEquals("{\"ArticleId\":\"101\"}", main.getStringExtra("NOTIFICATION_PAYLOAD"));
        assertEquals("Share", main.getStringExtra("SharingType"));
        assertEquals("7", main.getStringExtra("NotificationId"));
        assertTrue(splash.isFinishing());

        waitFor("topic", () -> server.posted("/api/Push/RegisterTopic").size() == 1);
        // Topic is read from the posted body of the first registration.
        assertEquals("Bike India1981", server.posted("/api/Push/RegisterTopic").get(0).get("Topic"));
        waitFor("tag fetch", () -> tagFetches() == 1);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The fetch stores its time, and that stored time is what the daily check reads.
        long fetched = prefs.getLong("PushNotificationSentTime", 0);
        assertTrue(fetched > 0);

        // A second start within the day registers again but does not fetch the tags.
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor("second topic", () -> server.posted("/api/Push/RegisterTopic").size() == 2);
        // Gives any tag fetch time to show up before checking that there is still only one.
        pump(300);
        assertEquals(1, tagFetches());

        // Once the last fetch is more than a day old, a start fetches again.
        prefs.edit().putLong("PushNotificationSentTime", fetched - AlarmManager.INTERVAL_DAY - 1000).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor("third tag fetch", () -> tagFetches() == 2);
    }

    /** An empty message in a splash that is not the task root closes it before any work. */
    @Test
    public void duplicateSplashWithEmptyMessageFinishesAtOnce() {
        // Duplicate only when not the task root and the message extra is present but empty.
        ActivityController<SplashActivity> duplicate = Robolectric.buildActivity(SplashActivity.class,
                new Intent(app, SplashActivity.class).putExtra("NotificationMessage", ""));
        shadowOf(duplicate.get()).setIsTaskRoot(false);
        assertTrue(duplicate.setup().get().isFinishing());
        // No sender id was stored, which shows that registration never ran.
        assertNull(app.getSharedPreferences(GCMRegistrar.PREFERENCES, 0).getString(GCMRegistrar.PROPERTY_SENDER_IDS, null));
        // Idling 3 s, past the 2 s hand-over delay, still starts nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Extras without a message (null) do not count as a duplicate.
        ActivityController<SplashActivity> other = Robolectric.buildActivity(SplashActivity.class,
                new Intent(app, SplashActivity.class).putExtra("SharingType", "Share"));
        shadowOf(other.get()).setIsTaskRoot(false);
        assertFalse(other.setup().get().isFinishing());
    }

    private long tagFetches() {
        // Matching by prefix counts each fetch whatever query string it carries.
        return server.requests().stream().filter(r -> r.startsWith("GET /api/Wine/GetTags")).count();
    }
}
