/*
 * Drives the feedback form activity under Robolectric. open() starts it with the app name and
 * title extras, and fill() sets three ratings, a priority and a comment. Each test then taps
 * Submit. The first test checks the mail posted to SEND_MAIL and that the form closes with a
 * thank-you toast. The second checks three things: when offline, a submit only toasts and sends
 * nothing; a failed send keeps the form open; and Up closes it.
 */
package com.brabelor.rateus;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;

import com.news.bikeindia.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackTest extends AppTestCase {
    private static final String SEND_MAIL = "/api/Feedback/SendMail";

    private Feedback open() {
        // The two extras feed the mail subject, joined as "Bike India" + " - " + "Feedback".
        Intent intent = new Intent(app, Feedback.class).putExtra("Appname", "Bike India").putExtra("FeedbackString", "Feedback");
        return Robolectric.buildActivity(Feedback.class, intent).setup().get();
    }

    private static void fill(Feedback form) {
        ((RatingBar) form.findViewById(R.id.xratingBarDesign)).setRating(4);
        ((RatingBar) form.findViewById(R.id.xratingBarContent)).setRating(2);
        ((RatingBar) form.findViewById(R.id.xratingBarTechnical)).setRating(5);
        // High is clicked before Medium so that the asserts below can show the priority radios
        // exclude each other and only the last click stays checked.
        form.findViewById(R.id.xradiobtnHigh).performClick();
        form.findViewById(R.id.xradiobtnMedium).performClick();
        ((EditText) form.findViewById(R.id.xedtxtComments)).setText("Great app");
    }

    @Test
    public void submitSendsRatingsPriorityAndCommentsThenCloses() {
        Feedback form = open();
        fill(form);
        // Only Medium is left checked, which the body's "Priority: Medium" line confirms.
        assertFalse(((RadioButton) form.findViewById(R.id.xradiobtnHigh)).isChecked());
        assertFalse(((RadioButton) form.findViewById(R.id.xradiobtnLow)).isChecked());
        form.findViewById(R.id.xbtnSubmit).performClick();
        waitFor("mail sent", () -> server.posted(SEND_MAIL).size() == 1);
        Map<String, String> mail = server.posted(SEND_MAIL).get(0);
        assertEquals("apps@mail.example", mail.get("To"));
        assertEquals("Bike India - Feedback", mail.get("Subject"));
        // The ratings are written as whole numbers (4, not 4.0), one field per line, in the order
        // Design, Content, Technical, Priority, Comments.
        assertEquals("Design: 4\nContent: 2\nTechnical: 5\nPriority: Medium\nComments: Great app", mail.get("Body"));
        waitFor("form closed", form::isFinishing);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineOnlyToastsFailedSendKeepsFormAndUpCloses() {
        Feedback form = open();
        fill(form);
        NetworkInfo network = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With the active network marked disconnected, the form refuses before making any request,
        // so the request log stays empty.
        shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        form.findViewById(R.id.xbtnSubmit).performClick();
        // Pumping for half a second gives any background send time to reach the server before the
        // test asserts that none did.
        pump(500);
        assertEquals("Please connect to working internet connection", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());

        shadowOf(network).setConnectionStatus(NetworkInfo.State.CONNECTED);
        // AppTestCase points the JVM's http proxy setting at the test server; moving the port to 1
        // makes the send fail while the network still reads as connected.
        System.setProperty("http.proxyPort", "1");
        form.findViewById(R.id.xbtnSubmit).performClick();
        waitFor("failure toast", () -> "Feedback could not be sent, please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());

        // android.R.id.home is the action bar's Up item.
        shadowOf(form).clickMenuItem(android.R.id.home);
        assertTrue(form.isFinishing());
    }
}
