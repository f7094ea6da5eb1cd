/*
 * Checks that the settings button on a processed game's row opens the lite edit screen with both
 * team names shown. It also checks that an away score tap followed by Close stores the score and
 * updates the row.
 */
package com.sytevel.traceteams.modules.gameedit;

import static com.sytevel.traceteams.GameScreens.*;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.trace.lib.Team;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.core.StandInCore;

@RunWith(RobolectricTestRunner.class)
public class LiteEditFragmentTest {

    @Test
    public void settingsOfAProcessedGameEditItsScoreAndCloseBackToTheList() {
        StandInCore.logIn("ann@example.com", "Ann", "Lee");
        Team hawks = StandInCore.addTeam("Hawks");
        // The game started one day (86400 seconds) ago. Its status is set before start(), so the
        // first list built already sees it as processed.
        LiteGameRecord game = StandInCore.addGame(hawks.getTeamId(), "", System.currentTimeMillis() / 1000 - 86400,
                StandInCore.addOtherTeam("Owls"));
        StandInCore.setGameStatus(game.getGameId(), "processed");
        MainActivity activity = start();
        gameRow(activity, 1).findViewById(R.id.settingsBut).performClick();
        idle();
        assertEquals(R.id.liteEditFragment, destination(activity));
        assertEquals("Hawks", text(activity, R.id.team1Lbl));
        assertEquals("Owls", text(activity, R.id.opponentLbl));

        // team2score is the opponent's counter, so its score lands at index 1 of the stored teams.
        // Close is tapped with no idle in between.
        view(activity, R.id.team2score).findViewById(R.id.plusScoreBut).performClick();
        tap(activity, R.id.closeBut);
        assertEquals(R.id.mainScreenFragment, destination(activity));
        assertEquals(1, storedGame(activity, game.getGameId()).getTeams().get(1).getScore());
        // Back on the list, the row's second score label must read the stored value 1.
        assertEquals("1", ((TextView) gameRow(activity, 1).findViewById(R.id.scoreLbl2)).getText().toString());
    }
}
