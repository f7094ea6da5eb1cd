/*
 * Robolectric tests for the opponent search reached from the new-game form. openSearch seeds a
 * home team and two other teams whose names share the prefix "Owl", then goes from the main screen
 * through the form to the away-team search. typed() sets the query, drains the main looper and
 * returns the row count of the result list, so each count is read after the search has run.
 */
package com.sytevel.traceteams.modules.newgame;

import static com.sytevel.traceteams.GameScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.core.StandInCore;

@RunWith(RobolectricTestRunner.class)
public class SearchTeamFragmentTest {

    private MainActivity openSearch() {
        StandInCore.logIn("ann@example.com", "Ann", "Lee");
        StandInCore.addTeam("Hawks");
        StandInCore.addOtherTeam("Owls");
        StandInCore.addOtherTeam("Owlets");
        MainActivity activity = start();
        tap(activity, R.id.newGameBut);
        tap(activity, R.id.createGameLayout);
        tap(activity, R.id.awayTeamFrame);
        return activity;
    }

    private int typed(MainActivity activity, String query) {
        ((EditText) view(activity, R.id.editText)).setText(query);
        idle();
        // The count comes from the adapter rather than laid-out children, so rows off screen still
        // count.
        return ((RecyclerView) view(activity, R.id.teamListView)).getAdapter().getItemCount();
    }

    @Test
    public void threeLettersListTheMatchingTeamsAndAnExactNameCannotBeCreatedAgain() {
        MainActivity activity = openSearch();
        // Two letters give no rows and leave create disabled.
        assertEquals(0, typed(activity, "Ow"));
        assertFalse(view(activity, R.id.createOppBut).isEnabled());
        // At three letters matching ignores case, so "owl" finds Owls and Owlets. Create is
        // enabled only while no result equals the query exactly, which is why "OWLS" matching Owls
        // disables it again.
        assertEquals(2, typed(activity, "owl"));
        assertTrue(view(activity, R.id.createOppBut).isEnabled());
        assertEquals(1, typed(activity, "OWLS"));
        assertFalse(view(activity, R.id.createOppBut).isEnabled());
    }

    @Test
    public void createOpponentMakesTheTypedTeamTheAwayTeam() throws Exception {
        MainActivity activity = openSearch();
        // The trailing space is trimmed when the team is created, so the label reads Ravens.
        assertEquals(0, typed(activity, "Ravens "));
        tap(activity, R.id.createOppBut);
        waitFor(activity, R.id.newGameFragment);
        assertEquals("Ravens", text(activity, R.id.awayTeamLbl));

        tap(activity, R.id.awayTeamFrame);
        // The created team is stored and searchable afterwards, giving one row for "Rav".
        assertEquals(1, typed(activity, "Rav"));
    }
}
