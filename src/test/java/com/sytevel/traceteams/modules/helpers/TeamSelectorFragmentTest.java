/*
 * Robolectric tests for the team selector opened from the main screen header. openSelector logs in
 * with two teams and taps the header, and rows reads the selector adapter's items back as strings,
 * each team preceded by its division header. One test picks a team and polls until navigation
 * returns to the main screen. It then checks the header label, the API's current team and the main
 * screen loader's team id. The other test adds a team after the selector is open and fires its
 * refresh listener directly.
 */
package com.sytevel.traceteams.modules.helpers;

import static com.sytevel.traceteams.GameScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.trace.TraceClient;
import com.sytevel.trace.lib.Team;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;
import com.sytevel.traceteams.modules.main.MainScreenFragment;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.core.StandInCore;
import viewmodels.SearchTeamViewModel;

@RunWith(RobolectricTestRunner.class)
public class TeamSelectorFragmentTest {

    private static MainActivity openSelector() {
        StandInCore.logIn("ann@example.com", "Ann", "Lee");
        StandInCore.addTeam("Eagles");
        StandInCore.addTeam("Hawks");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // With Eagles and Hawks added in that order, the header shows Hawks, the team added last,
        // as current.
        assertEquals("Hawks", ((TextView) activity.findViewById(R.id.currentTeamLbl)).getText().toString());
        activity.findViewById(R.id.headerContainer).performClick();
        idle();
        return activity;
    }

    /** The rows as "division:" headers and team titles. */
    private static List<String> rows(MainActivity activity) {
        List<String> rows = new ArrayList<>();
        // The selector is read as the nav host's primary navigation fragment once openSelector has
        // navigated to it.
        TeamSelectorFragment selector = (TeamSelectorFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        for (SearchTeamViewModel.ListItem item : selector.adapter.teams) {
            // A null team marks a division item. The prefix keeps headers apart from team titles
            // that carry the same text.
            rows.add(item.team == null ? "division:" + item.division.getTitle() : item.team.getTitle());
        }
        return rows;
    }

    @Test
    public void headerOpensTheSelectorAndATapMakesTheTeamCurrent() throws InterruptedException {
        MainActivity activity = openSelector();
        assertEquals(List.of("division:Eagles", "Eagles", "division:Hawks", "Hawks"), rows(activity));

        RecyclerView list = activity.findViewById(R.id.teamList);
        View eagles = null;
        // Only the attached child views are scanned. A child without a teamNameLbl is skipped by
        // the null check, and a match is found by the exact name Eagles.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.teamNameLbl);
            if (name != null && name.getText().toString().equals("Eagles")) eagles = list.getChildAt(i);
        }
        eagles.performClick();
        // the 200 ms pause before the team is set is timed by the coroutines' own (real) clock
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // The loop sleeps 20 ms and idles the main looper again and again, so the real-time delay
        // can elapse. It stops once the destination is the main screen or 3000 ms have passed, and
        // a timeout fails the assertion below.
        for (long end = System.currentTimeMillis() + 3000; nav.getCurrentDestination().getId() != R.id.mainScreenFragment
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            idle();
        }

        assertEquals(R.id.mainScreenFragment, nav.getCurrentDestination().getId());
        assertEquals("Eagles", ((TextView) activity.findViewById(R.id.currentTeamLbl)).getText().toString());
        assertEquals("Eagles", TraceClient.companion.getApi().currentTeam().getTitle());
        // the main screen's cases follow the team
        MainScreenFragment main = (MainScreenFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // The loader's team id must equal the id of the newly current team.
        assertEquals(TraceClient.companion.getApi().currentTeam().getTeamId(), main.getLoaderViewModel().teamId);
    }

    @Test
    public void pullToRefreshShowsTeamsAddedSince() throws Exception {
        MainActivity activity = openSelector();
        // Owls is added after the list was first loaded, so it can only show up through the
        // refresh.
        Team owls = StandInCore.addTeam("Owls");

        SwipeRefreshLayout refresher = activity.findViewById(R.id.swipeRefresher);
        // SwipeRefreshLayout keeps its listener in the private field mListener. Reading it by
        // reflection and calling onRefresh runs the same callback a pull gesture would, with no
        // touch simulation.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresher)).onRefresh();
        idle();

        assertEquals(List.of("division:Eagles", "Eagles", "division:Hawks", "Hawks", "division:Owls", "Owls"), rows(activity));
        // Once the reload has finished, the refreshing indicator must be off again.
        assertFalse(refresher.isRefreshing());
    }
}
