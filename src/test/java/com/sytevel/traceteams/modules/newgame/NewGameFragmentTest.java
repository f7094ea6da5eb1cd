/*
 * Robolectric tests that drive the new-game form from the main screen and check both what the
 * screen shows and what ends up stored. Before each test a logged-in user gets a home team Hawks
 * and another team Owls. Each test then opens the form by tapping the new-game button and a type
 * layout. Tests that expect a game to be created first mark Hawks as paid; the unpaid test instead
 * expects a payment dialog and the main screen. The created record is read from the
 * activity-scoped GameEditViewModel, so created() is only used after the edit tabs have opened.
 */
package com.sytevel.traceteams.modules.newgame;

import static com.sytevel.traceteams.GameScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.trace.lib.Team;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.core.StandInCore;
import viewmodels.GameEditViewModel;
import viewmodels.SearchTeamViewModel;

@RunWith(RobolectricTestRunner.class)
public class NewGameFragmentTest {
    private Team hawks;
    private Team owls;

    /**
     * Runs before every test, so each test starts from one logged-in user, the home team and one
     * other team; tests add further teams or games on top of these.
     */
    @Before
    public void team() {
        StandInCore.logIn("ann@example.com", "Ann", "Lee");
        hawks = StandInCore.addTeam("Hawks");
        owls = StandInCore.addOtherTeam("Owls");
    }

    /**
     * Shared opening for the form: the new-game button, then the layout that chooses between a
     * game form and a training form.
     */
    private MainActivity openForm(int typeLayout) {
        MainActivity activity = start();
        tap(activity, R.id.newGameBut);
        tap(activity, typeLayout);
        return activity;
    }

    /**
     * Reads the record from the GameEditViewModel owned by the activity, the same instance the
     * fragments use, so it holds what the edit tabs opened with.
     */
    private LiteGameRecord created(MainActivity activity) {
        return new ViewModelProvider(activity).get(GameEditViewModel.class).editState.getValue().record;
    }

    @Test
    public void aGameAgainstAPickedOpponentIsCreatedAndOpensInItsEditTabs() throws Exception {
        // Without this mark, go ends at the payment message instead of the game (see the unpaid
        // test).
        StandInCore.setPaid(hawks.getTeamId());
        MainActivity activity = openForm(R.id.createGameLayout);
        assertEquals(R.id.newGameFragment, destination(activity));
        // The form prefills the home side with the current team.
        assertEquals("Hawks", text(activity, R.id.homeTeamBut));
        tap(activity, R.id.awayTeamFrame);
        ((EditText) view(activity, R.id.editText)).setText("Owl");
        idle();
        RecyclerView found = view(activity, R.id.teamListView);
        tapText(found, "Owls");
        // Picking a result goes back to the form, which waitFor awaits before the label is
        // checked.
        waitFor(activity, R.id.newGameFragment);
        assertEquals("Owls", text(activity, R.id.awayTeamLbl));

        tap(activity, R.id.goBut);
        waitFor(activity, R.id.gameEditTabFragment);
        assertEquals(R.id.gameEditTabFragment, destination(activity));
        assertEquals("Hawks vs Owls", text(activity, R.id.titleLbl));
        LiteGameRecord game = storedGame(activity, created(activity).getGameId());
        assertEquals("Owls", game.getTeams().get(1).getTitle());
        // 45 * 60 = 2700, so the half duration is stored in seconds, and with no half choice
        // touched in this test the stored value is 45 minutes.
        assertEquals(45 * 60, game.getApproxHalfDuration());
    }

    @Test
    public void pickedDateKeepsTheTimeAndAPickedQuarterHourStays() {
        MainActivity activity = openForm(R.id.createGameLayout);
        // The prefilled time is captured so the date change can be shown not to alter it.
        String time = text(activity, R.id.timeText);
        tap(activity, R.id.caseRow);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months in updateDate are zero-based, so 5 is June, which is why the label reads Jun 14,
        // 2040.
        date.updateDate(2040, 5, 14);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Jun 14, 2040", text(activity, R.id.dateText));
        assertEquals(time, text(activity, R.id.timeText));

        tap(activity, R.id.timeButton);
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hour 14 in 24-hour form is shown as 2:30 PM in the 12-hour format expected here.
        clock.updateTime(14, 30);
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2:30 PM", text(activity, R.id.timeText));
        // The date survives the time pick, so each picker changes only its own part of the start.
        assertEquals("Jun 14, 2040", text(activity, R.id.dateText));
    }

    @Test
    public void theHomePickerMakesThePickedTeamTheHomeTeam() throws Exception {
        StandInCore.addTeam("Falcons");
        StandInCore.addTeam("Hawks II");
        MainActivity activity = openForm(R.id.createGameLayout);
        // After Falcons and Hawks II are added, the form prefills Hawks II, so the latest added
        // team is the current one.
        assertEquals("Hawks II", text(activity, R.id.homeTeamBut));
        tap(activity, R.id.homeTeamBut);
        RecyclerView teams = view(activity, R.id.teamList);
        // Only rows the RecyclerView has laid out as children are scanned; a team not laid out
        // would not be clicked and the next assertion would fail.
        for (int i = 0; i < teams.getChildCount(); i++) {
            View name = teams.getChildAt(i).findViewById(R.id.teamNameLbl);
            if (name != null && withText(name, "Falcons") != null) {
                teams.getChildAt(i).performClick();
            }
        }
        waitFor(activity, R.id.newGameFragment);
        assertEquals("Falcons", text(activity, R.id.homeTeamBut));
    }

    @Test
    public void goWithoutAnOpponentSaysOneIsRequired() {
        MainActivity activity = openForm(R.id.createGameLayout);
        tap(activity, R.id.goBut);
        // With no away team set, go shows this toast and the app stays on the form.
        assertEquals(activity.getString(R.string.away_team_required), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.newGameFragment, destination(activity));
    }

    @Test
    public void aBillNotPaidShowsThePaymentMessageInsteadOfTheGame() {
        MainActivity activity = start();
        // The away team is set directly in the activity-scoped SearchTeamViewModel, which skips
        // the search screen; the form reads it from there.
        new ViewModelProvider(activity).get(SearchTeamViewModel.class).awayTeam.setValue(owls);
        tap(activity, R.id.newGameBut);
        tap(activity, R.id.createGameLayout);
        // Hawks is not marked paid in this test, so go shows the payment dialog and the app ends
        // on the main screen.
        tap(activity, R.id.goBut);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(withText(error.getWindow().getDecorView(),
                "Your equipment payment is past due.\nPlease pay your bill to continue tracing."));
        assertEquals(R.id.mainScreenFragment, destination(activity));
    }

    @Test
    public void aRecordingNearTheStartTimeIsCreatedOnlyWhenTheUserSaysSo() throws Exception {
        StandInCore.setPaid(hawks.getTeamId());
        // A game planned 1800 seconds (30 minutes) from now counts as near the new game's start
        // and makes go ask a question first.
        LiteGameRecord near = StandInCore.addGame(hawks.getTeamId(), "", System.currentTimeMillis() / 1000 + 1800, owls);
        MainActivity activity = start();
        new ViewModelProvider(activity).get(SearchTeamViewModel.class).awayTeam.setValue(owls);
        tap(activity, R.id.newGameBut);
        tap(activity, R.id.createBut);
        tap(activity, R.id.createGameLayout);
        tap(activity, R.id.goBut);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // A positive answer keeps the user on the form without creating anything; the negative
        // answer on the second go is the one that creates the game.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(R.id.newGameFragment, destination(activity));

        tap(activity, R.id.goBut);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(activity, R.id.gameEditTabFragment);
        assertEquals(R.id.gameEditTabFragment, destination(activity));
        // A larger id than the seeded game's shows that a new record was made rather than the near
        // one being opened.
        assertTrue(created(activity).getGameId() > near.getGameId());
    }

    @Test
    public void aTrainingIsConfirmedNamedAndCreatedFullFrame() throws Exception {
        StandInCore.setPaid(hawks.getTeamId());
        MainActivity activity = openForm(R.id.createTrainingLayout);
        View go = view(activity, R.id.continueBut);
        // Continue stays disabled until the confirmation checkbox is ticked.
        assertEquals(false, go.isEnabled());
        ((CheckBox) view(activity, R.id.checkBox)).setChecked(true);
        tap(activity, R.id.continueBut);
        assertEquals(R.id.newGameFragment, destination(activity));
        // In training mode the away field is labelled as a recording name and the half choice is
        // hidden.
        assertEquals(activity.getString(R.string.recording_name), text(activity, R.id.awayTitle));
        assertEquals(View.GONE, view(activity, R.id.halfRGroup).getVisibility());

        ((EditText) view(activity, R.id.awayEdit)).setText(" Sprint drills ");
        tap(activity, R.id.goBut);
        waitFor(activity, R.id.gameEditTabFragment);
        assertEquals(R.id.gameEditTabFragment, destination(activity));
        LiteGameRecord game = storedGame(activity, created(activity).getGameId());
        // A training record is created with the full-frame render type.
        assertEquals(LiteGameRecord.RENDER_TYPE_FULL_FRAME, game.getRenderType());
        assertEquals("Sprint drills", game.getTeams().get(1).getTitle());
    }
}
