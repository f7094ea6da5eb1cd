/*
 * Robolectric tests for the delete confirmation reached from the tracing panel's delete icon.
 * openConfirm opens it and checks that Delete turns on only after both boxes are ticked. One test
 * deletes and expects the deleted snackbar, a return to the edit tabs and an empty game list. The
 * other first removes the game through StandInTracing, then expects the error snackbar with the
 * screen and button left as they were.
 */
package com.sytevel.traceteams.modules.lannoria;

import static com.sytevel.traceteams.GameScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;

import app.trace.TraceClient;

import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lannoria.ui.TracingPanel;
import standin.core.StandInTracing;

@RunWith(RobolectricTestRunner.class)
public class GameDeleteConfirmFragmentTest {

    private static MainActivity openConfirm() {
        MainActivity activity = TracingPanel.open(0);
        activity.findViewById(R.id.gameDeleteImg).performClick();
        idle();
        View delete = activity.findViewById(R.id.deleteBut);
        activity.findViewById(R.id.checkBoxOne).performClick();
        // One ticked box alone leaves Delete disabled, and the second box enables it.
        assertFalse(delete.isEnabled());
        activity.findViewById(R.id.checkBoxTwo).performClick();
        assertTrue(delete.isEnabled());
        return activity;
    }

    private static String snackbar(MainActivity activity) {
        // The snackbar's text view carries Material's own id, so it is looked up through the
        // library's R class.
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void bothBoxesCheckedDeleteRemovesTheGameAndGoesBack() {
        MainActivity activity = openConfirm();
        activity.findViewById(R.id.deleteBut).performClick();
        idle();

        assertEquals(activity.getString(R.string.deleted), snackbar(activity));
        assertEquals(R.id.gameEditTabFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        // With the panel's only game deleted, the list from createGameListInteractor(0, false,
        // null) must be empty.
        assertTrue(TraceClient.companion.getApi().createGameListInteractor(0, false, null).allGamesList().isEmpty());
    }

    @Test
    public void deleteOfAGameTheServiceNoLongerHoldsShowsTheErrorAndStays() {
        MainActivity activity = openConfirm();
        // Removing the game after the screen opened makes the delete call fail.
        StandInTracing.removeGame(TracingPanel.game);
        activity.findViewById(R.id.deleteBut).performClick();
        idle();

        assertEquals(activity.getString(R.string.something_wrong), snackbar(activity));
        assertEquals(R.id.deleteGameConfirmFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        // Delete stays enabled after the failure, so it can be tried again.
        assertTrue(activity.findViewById(R.id.deleteBut).isEnabled());
    }
}
