/*
 * Exercises the equipment tab's case list: which cases appear, removing one after confirmation,
 * opening help from a warning row, playing a case's timelapse, and tapping the setup row without a
 * team. Each test seeds a logged-in user, teams and cases through StandInCore before starting the
 * activity, then switches to the tab with startOnEquipmentTab. Rows are reached by position, with
 * the setup row at 0 and cases after it. A case row is expanded by tapping its entry before its
 * inner buttons are used.
 */
package com.sytevel.traceteams.modules.cases;

import static com.sytevel.traceteams.GameScreens.idle;
import static com.sytevel.traceteams.GameScreens.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.weltevan.VideoPlayerDialog;

import com.sytevel.trace.lib.CameraSessionSet;
import com.sytevel.trace.lib.PiCase;
import com.sytevel.trace.lib.Team;
import com.sytevel.trace.lib.TinyGameRecord;
import com.sytevel.trace.lib.VsessionSet;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.core.StandInCore;

@RunWith(RobolectricTestRunner.class)
public class CaseListFragmentTest {

    /**
     * Builds and fully sets up the activity, then taps the equipment tab; idling after each step
     * lets the navigation finish.
     */
    private static MainActivity startOnEquipmentTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.navigation_cases).performClick();
        idle();
        return activity;
    }

    @Test
    public void equipmentTabListsTheTeamsCasesAfterTheAddRow() {
        StandInCore.logIn("coach@example.com", "Pat", "Coach");
        Team team = StandInCore.addTeam("Hawks");
        StandInCore.addCase("Case 7", team.getTeamId());
        StandInCore.addCase("X4242", team.getTeamId());
        // A case with team id 0 is on no team and is left out, so two team cases plus the setup
        // row make 3 items.
        StandInCore.addCase("Case 9", 0);
        MainActivity activity = startOnEquipmentTab();

        RecyclerView list = activity.findViewById(R.id.casesListView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.setup_new_camera_lbl),
                ((TextView) list.getChildAt(0).findViewById(R.id.newGameBut)).getText().toString());
        assertEquals("Case 7", caseId(list, 1));
        // The label drops the X, so X4242 shows as 4242, while Case 7 appears as given.
        assertEquals("4242", caseId(list, 2));
    }

    @Test
    public void removeConfirmedTakesTheCaseOffTheTeam() {
        StandInCore.logIn("coach@example.com", "Pat", "Coach");
        Team team = StandInCore.addTeam("Hawks");
        PiCase piCase = StandInCore.addCase("X4242", team.getTeamId());
        MainActivity activity = startOnEquipmentTab();
        RecyclerView list = activity.findViewById(R.id.casesListView);

        // Tapping the entry expands row 1; the one second of looper time lets the expansion finish
        // before its remove button is looked up.
        list.getChildAt(1).findViewById(R.id.caseEntryComp).performClick();
        idleFor(1000);
        list.getChildAt(1).findViewById(R.id.removeDeviceButton).performClick();
        idle();
        Button delete = activity.findViewById(R.id.deleteBut);
        // Delete stays disabled until the confirmation check box is ticked.
        assertFalse(delete.isEnabled());
        ((CheckBox) activity.findViewById(R.id.checkBoxOne)).setChecked(true);
        delete.performClick();
        idle();

        assertEquals(R.id.mainScreenFragment, currentDestination(activity));
        // Looked up again after navigating back, so the count comes from the list now on screen.
        list = activity.findViewById(R.id.casesListView);
        assertEquals(1, list.getAdapter().getItemCount());
        // A team id of 0 from the core means the case is no longer on any team.
        assertEquals(0L, StandInCore.caseTeam(piCase.getCaseId()));
    }

    @Test
    public void warningRowOpensItsHelp() {
        StandInCore.logIn("coach@example.com", "Pat", "Coach");
        Team team = StandInCore.addTeam("Hawks");
        StandInCore.addCase("Case 7", team.getTeamId());
        MainActivity activity = startOnEquipmentTab();
        RecyclerView list = activity.findViewById(R.id.casesListView);

        list.getChildAt(1).findViewById(R.id.caseEntryComp).performClick();
        idleFor(1000);
        // With no tracers connected, the expanded row shows that warning, and tapping it opens the
        // help screen with the warning as its title.
        findText(list, activity.getString(R.string.no_tracers_connected)).performClick();
        idle();

        assertEquals(R.id.caseHelpInfoFragment2, currentDestination(activity));
        assertEquals(activity.getString(R.string.no_tracers_connected),
                ((TextView) activity.findViewById(R.id.titleLbl)).getText().toString());
        activity.findViewById(R.id.closeBut).performClick();
        idle();
        assertEquals(R.id.mainScreenFragment, currentDestination(activity));
    }

    @Test
    public void videoThumbnailOpensTheTimelapseInTheVideoSheet() {
        StandInCore.logIn("coach@example.com", "Pat", "Coach");
        Team team = StandInCore.addTeam("Hawks");
        PiCase piCase = StandInCore.addCase("X4242", team.getTeamId());
        ArrayList<CameraSessionSet> cameras = new ArrayList<>();
        cameras.add(new CameraSessionSet("cam1", 12, 0, 12, 12));
        // One session with one camera gives the expanded row a video thumbnail to tap.
        piCase.getVsessions().add(new VsessionSet(cameras, 1_700_000_000L, new TinyGameRecord(0, "", 0, new ArrayList<>()), false));
        MainActivity activity = startOnEquipmentTab();
        RecyclerView list = activity.findViewById(R.id.casesListView);

        list.getChildAt(1).findViewById(R.id.caseEntryComp).performClick();
        idleFor(1000);
        list.getChildAt(1).findViewById(R.id.videoThumbnail).performClick();
        idle();

        // The fragment tagged cases sits two child fragment managers below the nav host, and the
        // video sheet tagged video_preview is looked up in that fragment's parent manager.
        Fragment cases = activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("cases");
        VideoPlayerDialog sheet = (VideoPlayerDialog) cases.getParentFragmentManager().findFragmentByTag("video_preview");
        // The end of the URI joins the case id and the camera name into the timelapse file name.
        assertTrue(sheet.mediaItem.localConfiguration.uri.toString().endsWith("_X4242_cam1__timelapse.MP4"));
    }

    @Test
    public void setupRowWithoutATeamAsksToSelectOne() {
        StandInCore.logIn("coach@example.com", "Pat", "Coach");
        MainActivity activity = startOnEquipmentTab();
        RecyclerView list = activity.findViewById(R.id.casesListView);

        // A plain tap with no team only shows a toast asking for a team and stays on the main
        // screen.
        list.getChildAt(0).findViewById(R.id.newGameBut).performClick();
        idle();

        assertEquals(activity.getString(R.string.select_your_team_from_list), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.mainScreenFragment, currentDestination(activity));
    }

    private static int currentDestination(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /**
     * Depth-first search for a TextView whose text equals the given string. A match at the root
     * comes back as it is. A match found below it is replaced by its parent whenever the current
     * result is not clickable, once for each level it is passed up, so the result can be an
     * ancestor of the match.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return (View) (found.isClickable() ? found : found.getParent());
                }
            }
        }
        return null;
    }

    /**
     * Reads the case id label from a laid-out row; only rows that currently have views are
     * children.
     */
    private static String caseId(RecyclerView list, int row) {
        View entry = list.getChildAt(row);
        return ((TextView) entry.findViewById(R.id.caseIdLbl)).getText().toString();
    }
}
