package com.news.bikeindia;

import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.news.bikeindia.android.UserRegistration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegistrationFormTest extends AppTestCase {
    @Test
    public void formRefusesInOrderThenRegistersAndCloses() {
        UserRegistration.registrationId = "reg-17";
        final UserRegistration form = Robolectric.buildActivity(UserRegistration.class).setup().get();
        EditText email = form.findViewById(R.id.xpushedtEmaiId);
        CheckBox terms = form.findViewById(R.id.xpushCheckBox);
        ((TextView) form.findViewById(R.id.xpushedtName)).setText("Ravi");
        ((TextView) form.findViewById(R.id.xpushedtlocation)).setText("Pune");
        terms.setChecked(false);

        // Empty email: refused on the field, before the unticked terms are looked at.
        form.findViewById(R.id.xpushbtnRegister).performClick();
        assertNotNull(email.getError());
        assertEquals(0, ShadowToast.shownToastCount());

        // Unticked terms: refused by a toast, before the malformed email is looked at.
        email.setError(null);
        email.setText("ravi-at-example");
        form.findViewById(R.id.xpushbtnRegister).performClick();
        assertEquals("Please select the checkbox", ShadowToast.getTextOfLatestToast());
        assertNull(email.getError());

        // Malformed email with the terms ticked: refused on the field.
        terms.setChecked(true);
        form.findViewById(R.id.xpushbtnRegister).performClick();
        assertNotNull(email.getError());
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(server.posted("/api/User/Register").isEmpty());

        email.setText("ravi@example.com");
        form.findViewById(R.id.xpushbtnRegister).performClick();
        waitFor("the form to close", form::isFinishing);
        Map<String, String> sent = server.posted("/api/User/Register").get(0);
        assertEquals("Ravi", sent.get("Name"));
        assertEquals("ravi@example.com", sent.get("Email"));
        assertEquals("Pune", sent.get("Location"));
        assertEquals("reg-17", sent.get("RegId"));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("UserRegistration", false));
    }

    @Test
    public void skipOnAWifiOnlyDeviceWithoutWifiClosesWithoutSending() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        UserRegistration form = Robolectric.buildActivity(UserRegistration.class).setup().get();
        form.findViewById(R.id.xpushbtnSkip).performClick();
        assertTrue(form.isFinishing());
        pump(200);
        assertTrue(server.requests().isEmpty());
    }
}
