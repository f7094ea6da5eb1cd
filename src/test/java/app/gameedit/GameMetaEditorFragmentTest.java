/*
 * Robolectric tests of the game metadata editor. The @Before method seeds a user, a team and one
 * game three days ahead, and openEditor reaches the editor by tapping that game's row. Each test
 * edits fields and waits with settle(1200) for the save. It then reads the stored record back with
 * storedGame, or checks which case panel the team's case count selects.
 */
package app.gameedit;

import static com.sytevel.traceteams.GameScreens.*;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.trace.lib.Team;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.core.StandInCore;

@RunWith(RobolectricTestRunner.class)
public class GameMetaEditorFragmentTest {
    private Team hawks;
    private LiteGameRecord game;

    @Before
    public void game() {
        StandInCore.logIn("ann@example.com", "Ann", "Lee");
        hawks = StandInCore.addTeam("Hawks");
        game = StandInCore.addGame(hawks.getTeamId(), "", System.currentTimeMillis() / 1000 + 3 * 86400,
                StandInCore.addOtherTeam("Owls"));
    }

    private MainActivity openEditor() {
        MainActivity activity = start();
        gameRow(activity, 1).findViewById(R.id.gSubtitleLbl).performClick();
        idle();
        return activity;
    }

    /**
     * Visibility of one of the editor's panels, by view id.
     */
    private int shown(MainActivity activity, int panel) {
        return view(activity, panel).getVisibility();
    }

    @Test
    public void dateTimeAndHalfLengthAreSavedForTheGame() throws Exception {
        MainActivity activity = openEditor();
        tap(activity, R.id.caseRow);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months start at 0, so 5 is June, matching the expected "Jun 14, 2040".
        date.updateDate(2040, 5, 14);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(activity, R.id.timeButton);
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 14:30 must read "2:30 PM" in the time text.
        clock.updateTime(14, 30);
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Picks 30-minute halves, stored in seconds as 30 * 60 = 1800.
        tap(activity, R.id.half30R);
        assertEquals("Jun 14, 2040", text(activity, R.id.dateText));
        assertEquals("2:30 PM", text(activity, R.id.timeText));

        // Edits are saved after a delay; settle gives the save time to reach the core.
        settle(1200);
        LiteGameRecord saved = storedGame(activity, game.getGameId());
        Calendar start = Calendar.getInstance();
        // The stored start time is in seconds.
        start.setTimeInMillis(saved.getStartTime() * 1000);
        assertEquals(2040, start.get(Calendar.YEAR));
        assertEquals(14, start.get(Calendar.DAY_OF_MONTH));
        // Compares minutes of the day: 14 * 60 + 30 = 870.
        assertEquals(14 * 60 + 30, start.get(Calendar.HOUR_OF_DAY) * 60 + start.get(Calendar.MINUTE));
        assertEquals(30 * 60, saved.getApproxHalfDuration());
    }

    @Test
    public void theCasePanelFollowsTheTeamsCasesAndTheAdvancedIdsAreSaved() throws Exception {
        // Two cases make the editor offer a chooser rather than the scan panel.
        StandInCore.addCase("Case A", hawks.getTeamId());
        StandInCore.addCase("Case B", hawks.getTeamId());
        MainActivity activity = openEditor();
        assertEquals(View.VISIBLE, shown(activity, R.id.includeCaseChoose));
        assertEquals(View.GONE, shown(activity, R.id.includeCaseScan));
        tap(activity, R.id.caseIdChooseBut);
        // The case is picked by its label in the chooser dialog.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Case B");
        assertEquals("Case B", text(activity, R.id.caseIdChooseBut));

        tap(activity, R.id.advancedModeBut);
        assertEquals(View.VISIBLE, shown(activity, R.id.includeCaseAdvanced));
        // Advanced mode shows the chosen case in its id field.
        assertEquals("Case B", text(activity, R.id.caseIDEdit));
        ((EditText) view(activity, R.id.cameraIDEdit)).setText(" CX12 ");
        tap(activity, R.id.advancedModeBut);
        assertEquals(View.VISIBLE, shown(activity, R.id.includeCaseChoose));

        settle(1200);
        LiteGameRecord saved = storedGame(activity, game.getGameId());
        assertEquals("Case B", saved.getPiNumber());
        // The camera id is saved trimmed with a slash appended: " CX12 " becomes "CX12/".
        assertEquals("CX12/", saved.getCameraPiId());
    }

    @Test
    public void aTeamWithoutCasesGetsTheScanPanelAndOneCaseIsOnlyShown() {
        // With no cases the scan panel shows; backing out lets the editor reopen after one case is
        // added.
        MainActivity activity = openEditor();
        assertEquals(View.VISIBLE, shown(activity, R.id.includeCaseScan));
        tap(activity, R.id.backBut);

        StandInCore.addCase("Case A", hawks.getTeamId());
        activity = openEditor();
        // A single case is only shown, with no chooser.
        assertEquals(View.VISIBLE, shown(activity, R.id.includeCaseViewOnly));
        assertEquals(View.GONE, shown(activity, R.id.includeCaseChoose));
    }
}
