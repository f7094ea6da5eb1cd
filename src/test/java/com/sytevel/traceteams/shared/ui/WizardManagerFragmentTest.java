/*
 * Drives the start-tracing wizard from the tracing panel that TracingPanel opens, checking which
 * page is on top, the progress dots and the Next, Back and Close buttons. page() reads the class
 * name of the content layout's last child, which is the page added most recently. dot() returns
 * the resource id that a visible dot's drawable was created from, or GONE when the dot is hidden.
 * idle() follows every click so that queued main-thread work, such as fragment transactions and
 * navigation, has run before the assertions.
 */
package com.sytevel.traceteams.shared.ui;

import static com.sytevel.traceteams.GameScreens.destination;
import static com.sytevel.traceteams.GameScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;


import app.trace.WeatherData;
import app.trace.WeatherStore;

import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lannoria.ui.TracingPanel;

@RunWith(RobolectricTestRunner.class)
public class WizardManagerFragmentTest {
    /**
     * The two ids that dot() is expected to return for a reached dot and for an upcoming one.
     */
    private static final int REACHED = 2131231041;
    private static final int UPCOMING = 2131231042;

    private static String page(MainActivity activity) {
        ViewGroup content = activity.findViewById(R.id.contentLayout);
        return content.getChildAt(content.getChildCount() - 1).getClass().getSimpleName();
    }

    private static int dot(MainActivity activity, int id) {
        ImageView dot = activity.findViewById(id);
        // shadowOf exposes the id the drawable was created from, which the view itself does not
        // report.
        return dot.getVisibility() == View.VISIBLE ? shadowOf(dot.getDrawable()).getCreatedFromResId() : View.GONE;
    }

    @Test
    public void nextFollowsThePageStateAndBackReturnsOrLeaves() {
        // These preconditions are set before the panel opens: an enabled Bluetooth adapter and a
        // stored weather reading. With them, the first wizard page is expected to be
        // StrongWindPage.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        WeatherStore.instance.latestWeather = new WeatherData(70.0, 15.0, "Chicago");
        MainActivity activity = TracingPanel.open(0);
        activity.findViewById(R.id.doSync1But).performClick();
        idle();
        View next = activity.findViewById(R.id.nextButton);
        View windy = activity.findViewById(R.id.windyCheckBox);
        assertEquals("StrongWindPage", page(activity));
        assertEquals(REACHED, dot(activity, R.id.pdot1));
        assertEquals(UPCOMING, dot(activity, R.id.pdot12));
        // Next stays disabled until the wind checkbox is ticked, and unticking disables it again;
        // the third click leaves the box ticked so that Next can move on.
        assertFalse(next.isEnabled());
        windy.performClick();
        assertTrue(next.isEnabled());
        windy.performClick();
        assertFalse(next.isEnabled());
        windy.performClick();

        // Next marks the second dot as reached, and Back returns to the first page and sets that
        // dot back to upcoming. Back on the first page then leaves the wizard for the game edit
        // tab.
        next.performClick();
        idle();
        assertEquals("TeamColorsPage", page(activity));
        assertEquals(REACHED, dot(activity, R.id.pdot2));
        activity.findViewById(R.id.backButton).performClick();
        idle();
        assertEquals("StrongWindPage", page(activity));
        assertEquals(UPCOMING, dot(activity, R.id.pdot2));
        activity.findViewById(R.id.backButton).performClick();
        idle();
        assertEquals(R.id.gameEditTabFragment, destination(activity));
    }

    @Test
    public void closeLeavesFromAnyPageWithoutMarkingItDone() {
        // With the sync stage set to 65, the second sync button opens the wizard. At this stage
        // dot 4 shows as upcoming and dot 5 is hidden.
        MainActivity activity = TracingPanel.open(65);
        activity.findViewById(R.id.doSync2But).performClick();
        idle();
        assertEquals(UPCOMING, dot(activity, R.id.pdot4));
        assertEquals(View.GONE, dot(activity, R.id.pdot5));
        activity.findViewById(R.id.nextButton).performClick();
        idle();
        assertEquals("TurnCameraOffPage", page(activity));

        // Close on a later page returns to the game edit tab, and the core still holds stage 65,
        // so leaving this way records no progress.
        activity.findViewById(R.id.closeBut).performClick();
        idle();
        assertEquals(R.id.gameEditTabFragment, destination(activity));
        assertEquals(65, TracingPanel.stage());
    }
}
