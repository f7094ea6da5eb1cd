/*
 * Checks the coach notes tab of a game. It shows the newest note with its time, keeps an edit
 * confirmed with OK and drops one abandoned with Cancel. After a delete it shows the previous
 * note, and the recording view model holds only that one. The steps use GameScreens helpers, which
 * look in the showing dialog before the activity.
 */
package com.sytevel.traceteams.modules.coach;

import static com.sytevel.traceteams.GameScreens.*;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.sytevel.trace.lib.GameEventRecord;
import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.trace.lib.Team;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import recording.RecordingViewModel;
import standin.core.StandInCore;

@RunWith(RobolectricTestRunner.class)
public class CoachNoteEditFragmentTest {

    /**
     * Builds a local time on a fixed day with seconds set to zero but milliseconds left from the
     * current time; only the hour and minute reach the shown label.
     */
    private static long at(int hour, int minute) {
        Calendar time = Calendar.getInstance();
        time.set(2024, Calendar.MAY, 4, hour, minute, 0);
        return time.getTimeInMillis();
    }

    private static String noteTime(MainActivity activity) {
        return ((TextView) view(activity, R.id.tabContainer).findViewById(R.id.titleLbl)).getText().toString();
    }

    @Test
    public void theCoachNotesTabEditsCancelsAndDeletesTheNewestNote() {
        StandInCore.logIn("ann@example.com", "Ann", "Lee");
        Team hawks = StandInCore.addTeam("Hawks");
        // The game is set one day after now, given in seconds, and is expected as row 1 after the
        // New button.
        LiteGameRecord game = StandInCore.addGame(hawks.getTeamId(), "", System.currentTimeMillis() / 1000 + 86400,
                StandInCore.addOtherTeam("Owls"));
        StandInCore.addCoachNote(game.getGameId(), "Press higher", at(15, 7));
        StandInCore.addCoachNote(game.getGameId(), "Keep the width", at(15, 42));
        MainActivity activity = start();
        gameRow(activity, 1).findViewById(R.id.gSubtitleLbl).performClick();
        idle();
        ((TabLayout) view(activity, R.id.tabLayout)).getTabAt(2).select();
        idle();
        assertEquals("Keep the width", text(activity, R.id.editText));
        // The later note is shown first, in 12-hour form, so 15:42 reads 3:42 PM.
        assertEquals("3:42 PM", noteTime(activity));

        EditText transcript = view(activity, R.id.editText);
        transcript.setText("Keep the width, both wings");
        tap(activity, R.id.okImg);
        transcript.setText("typo");
        tap(activity, R.id.cancelImg);
        // Cancel restores the last text saved with OK, not the note's first text.
        assertEquals("Keep the width, both wings", text(activity, R.id.editText));

        tap(activity, R.id.deleteBut);
        assertEquals("Press higher", text(activity, R.id.editText));
        assertEquals("3:07 PM", noteTime(activity));
        // The view model's list is read directly to check that the delete reached the held notes
        // and not only the screen.
        List<GameEventRecord> notes = new ViewModelProvider(activity).get(RecordingViewModel.class).noteRecords.getValue();
        assertEquals(1, notes.size());
        assertEquals("Press higher", notes.get(0).getTranscript());
    }
}
