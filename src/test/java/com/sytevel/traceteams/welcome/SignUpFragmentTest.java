package com.sytevel.traceteams.welcome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.navigation.Navigation;
import app.trace.TraceClient;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignUpFragmentTest {

    private static String submit(MainActivity activity, String first, String last, String email) {
        ((EditText) activity.findViewById(R.id.firstNameEdit)).setText(first);
        ((EditText) activity.findViewById(R.id.lastNameEdit)).setText(last);
        ((EditText) activity.findViewById(R.id.emailEdit)).setText(email);
        activity.findViewById(R.id.goButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(R.id.errorText)).getText().toString();
    }

    @Test
    public void invalidFormsShowTheFirstErrorAndStay() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_welcomeFragment_to_signUpFragment);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.error_email_empty), submit(activity, "Ann", "Lee", " "));
        assertEquals(activity.getString(R.string.error_email_invalid), submit(activity, "Ann", "Lee", "ann.example.com"));
        assertEquals(activity.getString(R.string.error_first_name_empty), submit(activity, " A ", "Lee", "ann@example.com"));
        assertEquals(activity.getString(R.string.error_last_name_empty), submit(activity, "Ann", "L", "ann@example.com"));
        assertEquals(R.id.signUpFragment,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertEquals(0L, TraceClient.companion.getApi().currentUser().getUserId());
    }
}
