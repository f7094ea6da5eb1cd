package com.sytevel.traceteams.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.core.StandInCore;

@RunWith(RobolectricTestRunner.class)
public class MagicLoginFragmentTest {

    private MainActivity openLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.loginBut).performClick();
        // Running the main looper lets the navigation to the login screen finish before its fields
        // are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String send(MainActivity activity, String email) {
        ((EditText) activity.findViewById(R.id.emailField)).setText(email);
        activity.findViewById(R.id.sendBut).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(R.id.errorText)).getText().toString();
    }

    @Test
    public void loginButtonSendsTheLinkAndTheScreenSaysWhere() {
        StandInCore.registerUser("ann@example.com", "pw", "Ann", "Lee");
        MainActivity activity = openLogin();

        // The surrounding spaces are trimmed before sending: the error stays empty, and both the
        // info text and the stored token use the trimmed address.
        assertEquals("", send(activity, " ann@example.com "));
        assertEquals(activity.getString(R.string.magic_link_sent, "ann@example.com"),
                ((TextView) activity.findViewById(R.id.infoText)).getText().toString());
        assertNotNull(StandInCore.magicToken("ann@example.com"));
    }

    @Test
    public void badAddressesAreRefusedBeforeTheCoreAndUnknownOnesByIt() {
        MainActivity activity = openLogin();

        // Blank and malformed input fail with local messages. The unknown address passes those
        // checks and gets its message from the core, which then holds no token for it.
        assertEquals(activity.getString(R.string.error_email_empty), send(activity, "  "));
        assertEquals(activity.getString(R.string.error_email_invalid), send(activity, "ann@"));
        assertEquals("No account for bob@example.com", send(activity, "bob@example.com"));
        assertNull(StandInCore.magicToken("bob@example.com"));
    }
}
