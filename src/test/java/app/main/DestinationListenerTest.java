package app.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.navigation.Navigation;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.core.StandInCore;

@RunWith(RobolectricTestRunner.class)
public class DestinationListenerTest {

    @Test
    public void aLoggedInUserLandsOnTheMainScreenWithTheCurrentTeam() {
        // Seeded before the activity is built, so the state is already present when setup runs.
        StandInCore.logIn("ann@example.com", "Ann", "Lee");
        StandInCore.addTeam("Eagles");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs queued main-looper work so anything posted during setup has completed before the
        // assertions read the destination.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.mainScreenFragment,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertEquals("Eagles", ((TextView) activity.findViewById(R.id.currentTeamLbl)).getText().toString());
        // the welcome screen was left for good: Back does not return to it
        assertEquals(null, Navigation.findNavController(activity, R.id.nav_host_fragment).getPreviousBackStackEntry());
    }
}
