/*
 * Checks the stop tracing wizard, opened with the second sync button from a panel at stage 65. It
 * makes two home score taps and one away score tap, then clicks Next four times. It then checks
 * the stage, the disabled button, the shown done view and the saved scores.
 */
package com.sytevel.traceteams.modules.lannoria;

import static com.sytevel.traceteams.GameScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.Button;

import app.trace.TraceClient;

import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lannoria.ui.TracingPanel;

@RunWith(RobolectricTestRunner.class)
public class StopTracingWizardFragmentTest {

    @Test
    public void stopSavesTheFinalScoreAndMarksTracingStopped() {
        MainActivity activity = TracingPanel.open(65);
        activity.findViewById(R.id.doSync2But).performClick();
        idle();
        View home = activity.findViewById(R.id.homeScoreCmp);
        // The score counters on the first page are tapped before any Next, so the values must
        // carry through to the save.
        home.findViewById(R.id.plusScoreBut).performClick();
        home.findViewById(R.id.plusScoreBut).performClick();
        activity.findViewById(R.id.awayScoreCmp).findViewById(R.id.plusScoreBut).performClick();
        Button next = activity.findViewById(R.id.nextButton);
        // Four Next clicks carry the wizard from its first page to the end.
        for (int page = 0; page < 4; page++) {
            next.performClick();
            idle();
        }

        // 65 | 8 is 73: stopping adds only bit 8, one of the two bits the rain delay path adds.
        assertEquals(65 | 8, TracingPanel.stage());
        assertFalse(activity.findViewById(R.id.doSync2But).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.stopDoneView).getVisibility());
        LiteGameRecord saved = TraceClient.companion.getApi().createGameListInteractor(0, false, null).allGamesList().get(0);
        // Home is saved at team index 0 and away at index 1.
        assertEquals(2, saved.getTeams().get(0).getScore());
        assertEquals(1, saved.getTeams().get(1).getScore());
    }
}
