/*
 * Checks how the roster view model splits a tab's players into a roster list and a tracer list.
 * The RosterTab is built with a callback that adds four players to the team, and the view model is
 * taken from the tab's activity. The test reads rosterItems, traceItems and loadingState directly.
 * It then feeds the view model's listener a one-player roster to check that a placeholder row is
 * appended.
 */
package app.roster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.sytevel.traceteams.GameScreens.idle;

import androidx.lifecycle.ViewModelProvider;
import app.weltevan.PlayerEntry;
import com.sytevel.trace.lib.LitePlayerRecord;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import roster.web.RosterTab;
import standin.core.StandInCore;

@RunWith(RobolectricTestRunner.class)
public class RosterViewModelTest {

    /**
     * Flattens entries into space-joined name:subType pairs, so one string comparison checks both
     * order and row kind; trim removes only the final space.
     */
    private static String rows(List<PlayerEntry> entries) {
        StringBuilder text = new StringBuilder();
        for (PlayerEntry e : entries) {
            text.append(e.getDisplayName()).append(':').append(e.subType).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void theTabsRosterIsSortedByTracerIntoTheRosterAndTheTracerLists() {
        // A one-element array lets the lambda hand the record it created back to the test, since a
        // lambda can only capture effectively final locals.
        LitePlayerRecord[] bo = new LitePlayerRecord[1];
        RosterTab tab = new RosterTab(team -> {
            StandInCore.addPlayer(team, "Ann", "Lee", "ann@example.com", 7);
            bo[0] = StandInCore.addPlayer(team, "Bo", "Kim", "bo@example.com", 3);
            StandInCore.addPlayer(team, "Cy", "Day", "", 0);
            StandInCore.addPlayer(team, "Tracer", "12", "", 12);
        });
        RosterViewModel model = new ViewModelProvider(tab.activity).get(RosterViewModel.class);

        // The player added with 0 is absent from the roster list. The players added with 3 and 7
        // appear with the 3 first, and the row added with 12 comes last with subType 2.
        assertEquals("Bo Kim:1 Ann Lee:1 Tracer 12:2", rows(model.rosterItems.getValue()));
        // The trace list holds all four in insertion order, with the 12 row last as subType 2.
        assertEquals("Ann Lee:1 Bo Kim:1 Cy Day:1 Tracer 12:2", rows(model.traceItems.getValue()));
        assertFalse(model.loadingState.getValue());

        // a roster without tracer rows ends with the placeholder row
        model.listener.onRosterReceived(new ArrayList<>(List.of(bo[0])));
        // Lets queued work run before the live data is read again.
        idle();
        assertEquals("Bo Kim:1  :3", rows(model.rosterItems.getValue()));
    }
}
