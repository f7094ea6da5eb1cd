/*
 * Checks the tracing panel's start and stop sync buttons, their done markers, and the rain-delay
 * and preview controls, using games set up through TracingPanel. assertButtons() encodes the
 * expected pairing: the start done marker shows whenever start is disabled, and the stop done
 * marker shows only when neither button is enabled.
 */
package lannoria.ui;

import static com.sytevel.traceteams.GameScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.lannoria.LannoRiaViewModel;

import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LannoRiaFragmentTest {

    private static void assertButtons(MainActivity activity, boolean start, boolean stop) {
        assertEquals(start, activity.findViewById(R.id.doSync1But).isEnabled());
        assertEquals(start ? View.GONE : View.VISIBLE, activity.findViewById(R.id.startDoneView).getVisibility());
        assertEquals(stop, activity.findViewById(R.id.doSync2But).isEnabled());
        // Trace: start enabled gives GONE; start disabled with stop enabled gives GONE; both
        // disabled gives VISIBLE.
        assertEquals(stop || start ? View.GONE : View.VISIBLE, activity.findViewById(R.id.stopDoneView).getVisibility());
    }

    @Test
    public void panelOfAGameNotTracedYetOffersStartOnly() {
        MainActivity activity = TracingPanel.open(0);
        assertButtons(activity, true, false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rainDelayImg).getVisibility());
    }

    @Test
    public void buttonsFollowTheSessionStageBits() {
        MainActivity activity = TracingPanel.open(65);
        assertButtons(activity, false, true);
        LannoRiaViewModel session = new ViewModelProvider(activity).get(LannoRiaViewModel.class);
        // Each row holds a stage value followed by the expected start and stop enabled flags. The
        // first row expects both disabled, the second expects start enabled, and the third expects
        // stop enabled.
        long[][] stageStartStop = {{65 | 8, 0, 0}, {65 | 32, 1, 0}, {1, 0, 1}};
        for (long[] row : stageStartStop) {
            session.setSyncStage((int) row[0]);
            // After each stage change the test bumps the remote data count and runs the main
            // looper, and it relies on this to have the buttons redrawn for the new stage.
            session.remoteDataCount.setValue(session.remoteDataCount.getValue() + 1);
            idle();
            assertButtons(activity, row[1] == 1, row[2] == 1);
        }
    }

    @Test
    public void trainingHasNoRainDelayAndNoCameraMeansNoPreview() {
        // A full-frame render type with no camera. The rain-delay image is hidden, and tapping the
        // preview only shows the no-camera toast while the start button stays shown.
        MainActivity activity = TracingPanel.open("eleven_vs_eleven", LiteGameRecord.RENDER_TYPE_FULL_FRAME, null, 0);
        assertEquals(View.GONE, activity.findViewById(R.id.rainDelayImg).getVisibility());
        activity.findViewById(R.id.previewImg).performClick();
        idle();
        assertEquals(activity.getString(R.string.error_no_camera), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.doSync1But).isShown());
    }
}
