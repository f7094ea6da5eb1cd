/*
 * Checks a fresh start with no logged-in user: the activity must land on the welcome fragment,
 * showing the login label and contact text, while the API reports user id 0.
 */
package com.sytevel.traceteams;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;
import androidx.navigation.Navigation;
import app.trace.TraceClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void freshStartShowsTheWelcomeScreenWithNoUser() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs queued main-looper work so anything posted during setup has completed before the
        // destination is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.welcomeFragment,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        Button login = activity.findViewById(R.id.loginBut);
        assertEquals(activity.getString(R.string.log_in_lbl), login.getText().toString());
        TextView contact = activity.findViewById(R.id.textView);
        assertEquals("New here? Contact your team here to get an account.", contact.getText().toString());
        // The current user is read through TraceClient's API, and 0 is what a start with no user
        // gives.
        assertEquals(0L, TraceClient.companion.getApi().currentUser().getUserId());
    }
}
