/*
 * Robolectric tests for the game edit tabs opened from a game row. The first test checks that a
 * home score tap and a home colour pick are held back rather than stored at once, and are stored
 * once a pause has passed. The second checks that Back stores a pending edit straight away, and
 * that the second tab shows the tracing panel. The @Before method gives each test a fresh login, a
 * team Hawks and an upcoming game against Owls.
 */
package com.sytevel.traceteams.modules.gameedit;

import static com.sytevel.traceteams.GameScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.android.material.tabs.TabLayout;
import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.trace.lib.Team;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;
import com.thebluealliance.spectrum.SpectrumDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.core.StandInCore;

@RunWith(RobolectricTestRunner.class)
public class GameEditTabFragmentTest {
    private LiteGameRecord game;

    @Before
    public void game() {
        StandInCore.logIn("ann@example.com", "Ann", "Lee");
        Team hawks = StandInCore.addTeam("Hawks");
        // The start time is in seconds: the current milliseconds divided by 1000, plus three days
        // of 86400 seconds each, so the game lies in the future.
        game = StandInCore.addGame(hawks.getTeamId(), "", System.currentTimeMillis() / 1000 + 3 * 86400,
                StandInCore.addOtherTeam("Owls"));
    }

    private MainActivity openTabs() {
        MainActivity activity = start();
        // Tapping the subtitle of the game in row index 1 opens the edit tabs, and idle() lets
        // that navigation run.
        gameRow(activity, 1).findViewById(R.id.gSubtitleLbl).performClick();
        idle();
        return activity;
    }

    private void plusHomeScore(MainActivity activity) {
        view(activity, R.id.team1score).findViewById(R.id.plusScoreBut).performClick();
        idle();
    }

    @Test
    public void scoreAndJerseyEditsAreSavedAfterThePause() throws Exception {
        MainActivity activity = openTabs();
        assertEquals("Hawks vs Owls", text(activity, R.id.titleLbl));
        plusHomeScore(activity);
        // Right after the tap the stored score is still 0, so the save is held back rather than
        // written on each click.
        assertEquals(0, storedGame(activity, game.getGameId()).getTeams().get(0).getScore());
        tap(activity, R.id.team1colorBut);
        // The picker is found by its color_picker tag in the shown fragment's child manager.
        // Calling onColorSelected directly stands in for tapping a swatch.
        SpectrumDialog picker = (SpectrumDialog) shownFragment(activity).getChildFragmentManager().findFragmentByTag("color_picker");
        picker.onColorSelected(0xFF2196F3);

        // After 1200 ms the held-back save has run. The colour 0xFF2196F3 is then stored as
        // lowercase #rrggbb, without its alpha byte.
        settle(1200);
        LiteGameRecord saved = storedGame(activity, game.getGameId());
        assertEquals(1, saved.getTeams().get(0).getScore());
        assertEquals("#2196f3", saved.getTeams().get(0).getColor());
    }

    @Test
    public void backSavesAPendingEditAtOnceAndTheTracingTabShowsThePanel() {
        MainActivity activity = openTabs();
        ((TabLayout) view(activity, R.id.tabLayout)).getTabAt(1).select();
        idle();
        assertNotNull(view(activity, R.id.doSync1But));

        ((TabLayout) view(activity, R.id.tabLayout)).getTabAt(0).select();
        idle();
        plusHomeScore(activity);
        // Back is tapped right after the edit, with no wait, yet the score of 1 must already be
        // stored on return to the main screen.
        tap(activity, R.id.backBut);
        assertEquals(R.id.mainScreenFragment, destination(activity));
        assertEquals(1, storedGame(activity, game.getGameId()).getTeams().get(0).getScore());
    }
}
