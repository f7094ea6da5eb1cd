/*
 * Robolectric tests of the settings screen opened from the bottom navigation. openSettings logs in
 * a user with one team, builds MainActivity and taps the settings tab, calling idle after each
 * step. The tests then check the user label, the division page links and the logout confirmation,
 * which leads to the welcome screen.
 */
package app.dialogs;

import static com.sytevel.traceteams.GameScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;
import app.trace.TraceClient;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import standin.core.StandInCore;

@RunWith(RobolectricTestRunner.class)
public class UserSettingsFragmentTest {

    /**
     * The single added team gives the division rows something to show.
     */
    private static MainActivity openSettings() {
        StandInCore.logIn("ann@example.com", "Ann", "Lee");
        StandInCore.addTeam("Eagles");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.navigation_settings).performClick();
        idle();
        return activity;
    }

    @Test
    public void settingsShowTheUserAndOpenTheDivisionPagesWithTheMagicLink() {
        MainActivity activity = openSettings();
        assertEquals("Ann Lee", ((TextView) activity.findViewById(R.id.userNameLbl)).getText().toString());
        // the division's pages are there for a team with a division; seats only for a club division
        assertEquals(View.VISIBLE, activity.findViewById(R.id.divisionSettingsLbl).getVisibility());
        // The seats row is hidden for this team's division.
        assertEquals(View.GONE, activity.findViewById(R.id.seatsLbl).getVisibility());

        // rows and pages are paired by index: each row must open the page of the same position.
        int[] rows = {R.id.divisionSettingsLbl, R.id.accountLbl, R.id.settingsLbl, R.id.staffLbl};
        String[] pages = {"home", "teams", "settings", "staff"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // getNextStartedActivity consumes the intent, so each iteration sees only the one its
            // own click started.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            // The data must carry a positive division id, the page name, and the user id and token
            // query.
            assertTrue(opened.getDataString(), opened.getDataString().matches(
                    "https://go\\.sportsclub\\.example/clubid/divisions/[1-9][0-9]*/" + pages[i] + "\\?user_id=1&token=.+"));
        }
    }

    @Test
    public void logoutAsksFirstAndThenReturnsToTheWelcomeScreen() {
        MainActivity activity = openSettings();

        activity.findViewById(R.id.logoutLbl).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.are_you_sure_logout), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button only dismisses the dialog, so the user stays logged in.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(TraceClient.companion.getApi().loggedIn());

        activity.findViewById(R.id.logoutLbl).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(TraceClient.companion.getApi().loggedIn());
        assertEquals(R.id.welcomeFragment,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }
}
