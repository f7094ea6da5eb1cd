/*
 * Robolectric tests of MainActivity's games tab. Each test seeds StandInCore with a logged-in
 * user, teams and games, and starts the activity. It then reads game rows by position, counting
 * from 1 because row 0 is the New row. Together the tests cover ordering by start time, the
 * scheduled, processed and processing displays, the poster download, navigation from a row, pull
 * to refresh, and the new-game flow.
 */
package app.dialogs;

import static com.sytevel.traceteams.GameScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.trace.lib.Team;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.core.StandInCore;
import standin.posters.PosterServer;

@RunWith(RobolectricTestRunner.class)
public class GameListFragmentTest {
    /**
     * In seconds, like the start times addGame takes, so now + 3 * 86400 is three days ahead.
     */
    private final long now = System.currentTimeMillis() / 1000;
    private Team hawks;
    private LiteGameRecord processed;

    /**
     * Hawks gets one game three days ahead and one two days ago marked processed. A third game at
     * now belongs to another team and must never appear in the list.
     */
    private void teamWithTwoGames() {
        StandInCore.logIn("ann@example.com", "Ann", "Lee");
        hawks = StandInCore.addTeam("Hawks");
        Team owls = StandInCore.addOtherTeam("Owls");
        StandInCore.addGame(hawks.getTeamId(), "", now + 3 * 86400, owls);
        processed = StandInCore.addGame(hawks.getTeamId(), "", now - 2 * 86400, owls);
        StandInCore.setGameStatus(processed.getGameId(), "processed");
        StandInCore.addGame(StandInCore.addOtherTeam("Eagles").getTeamId(), "", now, owls);
    }

    @Test
    public void gamesTabShowsTheTeamsGamesNewestFirstWithTheProcessedOnesPoster() throws Exception {
        teamWithTwoGames();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 4x4 bitmap compressed at quality 90 gives a small valid JPEG to serve as the poster.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        PosterServer posters = PosterServer.start(org.robolectric.RuntimeEnvironment.getApplication());
        // The try/finally stops the poster server even when an assertion fails.
        try {
            posters.addPoster("Hawks", processed.getGameId(), jpeg.toByteArray());
            MainActivity activity = start();
            assertEquals(activity.getString(R.string.new_game_lbl), text(activity, R.id.newGameBut));
            // The later start comes first: row 1 is the game three days ahead, shown as scheduled
            // with both team names cut to three capital letters.
            View first = gameRow(activity, 1);
            assertNotNull(withText(first, activity.getString(R.string.scheduled_lbl)));
            assertNotNull(withText(first, "HAW"));
            assertNotNull(withText(first, "OWL"));
            View second = gameRow(activity, 2);
            assertEquals(View.VISIBLE, second.findViewById(R.id.playBut).getVisibility());
            // The Eagles game is not the team's, so only two game rows exist.
            assertNull(gameRow(activity, 3));
            ImageView poster = second.findViewById(R.id.gameImage);
            // The poster arrives asynchronously, so this polls through up to 100 settle rounds
            // until the image view has a drawable.
            for (int i = 0; i < 100 && poster.getDrawable() == null; i++) {
                settle(30);
            }
            // The first request must be the poster path, built from the team name and the game id
            // prefixed with that name.
            assertEquals("/api/teams/Hawks/games/Hawks-" + processed.getGameId() + "/poster.jpg", posters.requests().get(0));
            assertNotNull(poster.getDrawable());
        } finally {
            posters.stop();
        }
    }

    @Test
    public void aProcessedGameOpensItsVideoPageAndAScheduledOneItsEditTabs() {
        teamWithTwoGames();
        MainActivity activity = start();
        // The processed game's play button starts a VIEW intent whose data contains that game's
        // page.
        gameRow(activity, 2).findViewById(R.id.playBut).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString(), page.getDataString().contains("/games/Hawks-" + processed.getGameId() + "/"));

        // Tapping a scheduled game's subtitle navigates to its edit tabs; idle lets the navigation
        // finish.
        gameRow(activity, 1).findViewById(R.id.gSubtitleLbl).performClick();
        idle();
        assertEquals(R.id.gameEditTabFragment, destination(activity));
        assertEquals("Hawks vs Owls", text(activity, R.id.titleLbl));
    }

    @Test
    public void aGameOnThisDayNextMonthIsScheduledNotCountedDown() {
        StandInCore.logIn("ann@example.com", "Ann", "Lee");
        hawks = StandInCore.addTeam("Hawks");
        java.util.Calendar start = java.util.Calendar.getInstance();
        // Exactly one calendar month ahead, so the game falls on the same day of the next month.
        start.add(java.util.Calendar.MONTH, 1);
        StandInCore.addGame(hawks.getTeamId(), "", start.getTimeInMillis() / 1000, StandInCore.addOtherTeam("Owls"));
        MainActivity activity = start();
        assertNotNull(withText(gameRow(activity, 1), activity.getString(R.string.scheduled_lbl)));
    }

    @Test
    public void pullToRefreshShowsAGameAddedMeanwhile() {
        teamWithTwoGames();
        MainActivity activity = start();
        // Added after the list loaded; one day ahead, it sorts between the three-day game and the
        // processed one, so it lands in row 2.
        StandInCore.addGame(hawks.getTeamId(), "", now + 86400, StandInCore.addOtherTeam("Ravens"));
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefresher);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        idle();
        assertNotNull(withText(gameRow(activity, 2), "RAV"));
        // The indicator must be cleared once the reload finishes.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void aProcessedGameSentBackToProcessingShowsItsProgressAndNoLongerPlay() {
        teamWithTwoGames();
        MainActivity activity = start();
        // The status change reaches the screen only through the refresh below.
        StandInCore.setGameStatus(processed.getGameId(), "processing");
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefresher);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        idle();
        View second = gameRow(activity, 2);
        assertEquals(View.VISIBLE, second.findViewById(R.id.progressBar3).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.playBut).getVisibility());
    }

    @Test
    public void newWithoutATeamAsksForOneFirst() {
        // This user has no team, so New must stop at a toast without opening a dialog.
        StandInCore.logIn("bob@example.com", "Bob", "Ray");
        MainActivity activity = start();
        tap(activity, R.id.newGameBut);
        assertEquals(activity.getString(R.string.select_your_team_from_list), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aGameWithinTwelveHoursShowsTheDuplicateSheetFirst() {
        teamWithTwoGames();
        // Five hours ahead falls within twelve hours of now, so tapping New first shows this game
        // as a possible duplicate.
        StandInCore.addGame(hawks.getTeamId(), "", now + 5 * 3600, StandInCore.addOtherTeam("Ravens"));
        MainActivity activity = start();
        tap(activity, R.id.newGameBut);
        assertNotNull(withText(view(activity, R.id.gameView), "RAV"));
        tap(activity, R.id.closeBut);
        // Closing the sheet abandons creation, so no create layout appears.
        assertNull(view(activity, R.id.createGameLayout));

        tap(activity, R.id.newGameBut);
        // Choosing create on the sheet goes on to the create layout despite the nearby game.
        tap(activity, R.id.createBut);
        assertNotNull(view(activity, R.id.createGameLayout));
    }
}
