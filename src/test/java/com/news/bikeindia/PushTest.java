/*
 * Robolectric tests of push message handling. deliver() passes a GCM intent through GCMReceiver
 * and runs the GCMIntentService it starts directly on that intent. The tests then inspect the
 * notification database, posted notifications, broadcasts and server posts. startFromSplash
 * follows an intent through the splash and its 2 s delay into BaseActivity, with the permission
 * flag preset so the main screen starts as if access were already granted.
 */
package com.news.bikeindia;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.brabelor.newslib.helper.DatabaseHelper_Notification;
import com.google.android.gcm.GCMBaseIntentService;
import com.news.bikeindia.activity.BaseActivity;
import com.news.bikeindia.activity.SplashActivity;
import com.news.bikeindia.android.GCMIntentService;
import com.news.bikeindia.android.GCMReceiver;
import com.news.bikeindia.fragments.NewsDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTestCase {
    /**
     * Action of the broadcasts whose messages the last test collects.
     */
    private static final String DISPLAY = "com.google.android.gcm.demo.app.DISPLAY_MESSAGE";

    /** Sends a GCM intent as the device would: GCMReceiver starts the service, which handles it. */
    private void deliver(Intent gcm) {
        new GCMReceiver().onReceive(app, gcm);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());
        // The service is created and its handler called synchronously, so results are ready when
        // deliver returns.
        Robolectric.buildService(GCMIntentService.class, started).create().get().onHandleIntent(started);
    }

    private Notification lastNotification() {
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The most recently posted notification is the last in the list.
        return all.get(all.size() - 1);
    }

    /** Runs the splash the intent starts, then the main screen it hands over to. */
    private BaseActivity startFromSplash(Intent splashIntent) {
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("PERMISSION_GRANTED", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        // 2000 ms covers the splash delay before it starts the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent main = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(BaseActivity.class, main).setup().get();
    }

    @Test
    public void deepLinkMessageIsStoredNotifiedAndOpensItsArticle() {
        // The payload names the category and article that the notification should open.
        deliver(new Intent(GCMBaseIntentService.ACTION_RECEIVE).putExtra("body", "A new review is up")
                .putExtra("deeplinking", "{\"CategoryId\":\"3\",\"ArticleId\":122,\"CategoryName\":\"Reviews\"}"));

        // Try-with-resources closes the cursor after reading the stored message.
        try (Cursor c = new DatabaseHelper_Notification(app).getReadableDatabase().rawQuery("SELECT message FROM notifications", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("A new review is up", c.getString(0));
        }
        Notification n = lastNotification();
        assertEquals("A new review is up", shadowOf(n).getContentText());
        assertEquals("Share", n.actions[0].title);
        // The sound setting is on by default: the app's own sound, not the system's.
        assertEquals(Uri.parse("android.resource://com.news.bikeindia/2131099648"), n.sound);
        // The default-sound flag is clear, so only the notification's own sound plays.
        assertEquals(0, n.defaults & Notification.DEFAULT_SOUND);

        // The content intent leads into the splash, and from there to the main screen.
        final BaseActivity main = startFromSplash(shadowOf(n.contentIntent).getSavedIntent());
        waitFor("the deep-linked article", () -> "Review: Pulsar NS200".equals(((TextView) fragment(main, NewsDetailFragment.class)
                .getView().findViewById(R.id.xtxtvwTitle)).getText().toString()));
        // The deep link is resolved by fetching the article by the category and article ids from
        // the payload.
        assertTrue(server.requests().contains("GET /api/News/v1.2/getArticle?CategoryId=3&ArticleId=122"));
    }

    @Test
    public void messageWithoutPayloadIsSharedFromTheShareAction() throws Exception {
        // Turns the sound setting off before the message arrives.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("NotificationSound", false).commit();
        deliver(new Intent(GCMBaseIntentService.ACTION_RECEIVE).putExtra("body", "Big launch today"));
        // The sound setting is off: no sound at all.
        assertEquals(null, lastNotification().sound);
        assertEquals(0, lastNotification().defaults & Notification.DEFAULT_SOUND);
        // Firing the share action starts the splash, which is recorded on the application.
        lastNotification().actions[0].actionIntent.send();
        pump(100);
        final BaseActivity main = startFromSplash(shadowOf(app).getNextStartedActivity());
        // With no payload, the main screen must open a chooser that carries the message text.
        waitFor("the share chooser", () -> {
            Intent chooser = shadowOf(main).getNextStartedActivity();
            return chooser != null && Intent.ACTION_CHOOSER.equals(chooser.getAction())
                    && "Big launch today".equals(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        });
    }

    @Test
    public void registrationIdReachesThePushServer() {
        // The registration id must be posted as RegId and also stored in the preferences.
        deliver(new Intent(GCMBaseIntentService.ACTION_REGISTRATION).putExtra("registration_id", "reg-16"));
        waitFor("the device registration", () -> !server.posted("/api/Push/RegisterDevice").isEmpty());
        assertEquals("reg-16", server.posted("/api/Push/RegisterDevice").get(0).get("RegId"));
        assertEquals("reg-16", PreferenceManager.getDefaultSharedPreferences(app).getString("PushRegistrationId", null));
    }

    @Test
    public void otherCallbacksBroadcastTheirMessages() {
        // The four callbacks each broadcast one message, and the list keeps their order.
        deliver(new Intent(GCMBaseIntentService.ACTION_REGISTRATION).putExtra("unregistered", "com.news.bikeindia"));
        deliver(new Intent(GCMBaseIntentService.ACTION_REGISTRATION).putExtra("error", "ACCOUNT_MISSING"));
        deliver(new Intent(GCMBaseIntentService.ACTION_REGISTRATION).putExtra("error", "SERVICE_NOT_AVAILABLE"));
        deliver(new Intent(GCMBaseIntentService.ACTION_RECEIVE).putExtra("message_type", "deleted_messages").putExtra("total_deleted", "3"));
        List<String> shown = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (DISPLAY.equals(i.getAction())) shown.add(i.getStringExtra("message"));
        }
        // The deleted count of 3 is formatted into the message.
        String deleted = app.getString(R.string.gcm_deleted, 3);
        assertEquals(Arrays.asList(app.getString(R.string.gcm_unregistered),
                app.getString(R.string.gcm_error, "ACCOUNT_MISSING"),
                app.getString(R.string.gcm_recoverable_error, "SERVICE_NOT_AVAILABLE"), deleted), shown);
        // The deleted-messages callback also posts that message as a notification.
        assertEquals(deleted, shadowOf(lastNotification()).getContentText());
    }
}
