/*
 * Checks the rain delay path on a tracing panel opened at stage 65. The start button is disabled
 * at first. The rain delay icon leads to a stop step and then a wizard that takes three Next
 * clicks, and finishing it adds two stage bits and enables start again.
 */
package com.sytevel.traceteams.modules.lannoria;

import static com.sytevel.traceteams.GameScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lannoria.ui.TracingPanel;

@RunWith(RobolectricTestRunner.class)
public class RainDelayTracingWizardTest {

    @Test
    public void rainDelayMarksTheDelayAndEnablesStartAgain() {
        MainActivity activity = TracingPanel.open(65);
        assertFalse(activity.findViewById(R.id.doSync1But).isEnabled());
        activity.findViewById(R.id.rainDelayImg).performClick();
        idle();
        activity.findViewById(R.id.stopTracingBut).performClick();
        idle();
        Button next = activity.findViewById(R.id.nextButton);
        next.performClick();
        idle();
        next.performClick();
        idle();
        // After two Next clicks the third page's button reads Finish.
        assertEquals("Finish", next.getText().toString());
        next.performClick();
        idle();

        // 65 | 8 | 32 is 105: the stage keeps its starting bits and gains 8 and 32.
        assertEquals(65 | 8 | 32, TracingPanel.stage());
        assertTrue(activity.findViewById(R.id.doSync1But).isEnabled());
    }
}
