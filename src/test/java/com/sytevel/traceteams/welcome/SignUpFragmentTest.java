package com.sytevel.traceteams.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import app.trace.TraceClient;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.core.StandInCore;

@RunWith(RobolectricTestRunner.class)
public class SignUpFragmentTest {

    private static String submit(MainActivity activity, String first, String last, String email) {
        ((EditText) activity.findViewById(R.id.firstNameEdit)).setText(first);
        ((EditText) activity.findViewById(R.id.lastNameEdit)).setText(last);
        ((EditText) activity.findViewById(R.id.emailEdit)).setText(email);
        activity.findViewById(R.id.goButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView error = activity.findViewById(R.id.errorText);
        return error == null ? null : error.getText().toString(); // null: the form is gone
    }

    private static MainActivity openSignUp() {
        // The overload that takes an existing activity lets a test return to the form after
        // navigating elsewhere.
        return openSignUp(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private static MainActivity openSignUp(MainActivity activity) {
        TextView contact = activity.findViewById(R.id.textView);
        // the link in "New here? Contact your team here ..."
        ((Spanned) contact.getText()).getSpans(0, contact.length(), ClickableSpan.class)[0].onClick(contact);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void welcomeLinkSignsUpAndOpensTheMainScreen() {
        MainActivity activity = openSignUp();

        // A null result means the form has gone. The first name is trimmed before it is stored,
        // and a new user has no team, so the main screen shows the prompt to set one.
        assertNull(submit(activity, " Ann ", "Lee", "ann@example.com"));
        assertEquals(R.id.mainScreenFragment,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertEquals("Ann", TraceClient.companion.getApi().currentUser().getFirstName());
        assertEquals("No team! Tap to set", ((TextView) activity.findViewById(R.id.currentTeamLbl)).getText().toString());
    }

    @Test
    public void aNewFormDoesNotActOnAnEarlierSignUp() {
        // After a sign-up, a logout and navigation back, the reopened form must stay on screen:
        // the earlier successful result must not move the app on to the main screen again.
        MainActivity activity = openSignUp();
        submit(activity, "Ann", "Lee", "ann@example.com");
        // logged out (as the settings' logout does) and back to the form
        TraceClient.companion.getApi().logout();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        nav.navigate(R.id.action_mainScreenFragment_to_bottomNav);
        shadowOf(Looper.getMainLooper()).idle();
        openSignUp(activity);

        assertEquals(R.id.signUpFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void invalidFormsShowTheFirstErrorAndStay() {
        StandInCore.registerUser("bob@example.com", "pw", "Bob", "Ray");
        MainActivity activity = openSignUp();

        // These cases show the order of the checks. The email is checked before the names, and a
        // name of one letter after trimming counts as empty. Only a form that passes every local
        // check reaches the core, which refuses an address already registered.
        assertEquals(activity.getString(R.string.error_email_empty), submit(activity, "Ann", "Lee", " "));
        assertEquals(activity.getString(R.string.error_email_invalid), submit(activity, "Ann", "Lee", "ann.example.com"));
        assertEquals(activity.getString(R.string.error_first_name_empty), submit(activity, " A ", "Lee", "ann@example.com"));
        assertEquals(activity.getString(R.string.error_last_name_empty), submit(activity, "Ann", "L", "ann@example.com"));
        // the core refuses a taken address
        assertEquals(activity.getString(R.string.error_cant_signup), submit(activity, "Ann", "Lee", "bob@example.com"));
        assertEquals(R.id.signUpFragment,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        // A user id of 0 shows that none of these attempts logged anyone in.
        assertEquals(0L, TraceClient.companion.getApi().currentUser().getUserId());
    }
}
