/*
 * Runs the equipment setup wizard from the setup row to its end. A camera code is typed on the
 * keypad sheet and two confirmation pages are ticked. The wizard then either reports the camera as
 * set up and assigns it to the team, or offers to try again when the camera never comes online.
 * setUpCamera does the shared steps, page returns the wizard's newest page, and next presses the
 * wizard's Next button with one second of looper time after it.
 */
package com.sytevel.traceteams.modules.cases;

import static com.sytevel.traceteams.GameScreens.destination;
import static com.sytevel.traceteams.GameScreens.idleFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytevel.trace.lib.PiCase;
import com.sytevel.trace.lib.Team;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.core.StandInCore;

@RunWith(RobolectricTestRunner.class)
public class EquipmentSetupWizardTest {

    /** Equipment tab, setup row, camera code typed in, Ethernet and Internet lights confirmed. */
    private static MainActivity setUpCamera(String code) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(0);
        activity.findViewById(R.id.navigation_cases).performClick();
        idleFor(0);
        ((RecyclerView) activity.findViewById(R.id.casesListView)).getChildAt(0).findViewById(R.id.newGameBut).performClick();
        idleFor(1000);
        // A plain tap on the setup row must open the wizard; the test stops here if it does not.
        assertEquals(R.id.equipmentSetupWizardFragment, destination(activity));

        activity.findViewById(R.id.typeCodeBut).performClick();
        idleFor(0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        for (char digit : code.toCharArray()) {
            // Each digit character indexes the array of keypad button ids, so '4' taps buttonNum4;
            // the code must contain only the digits 0 to 9, or the index falls outside the array.
            sheet.findViewById(new int[]{R.id.buttonNum0, R.id.buttonNum1, R.id.buttonNum2, R.id.buttonNum3, R.id.buttonNum4,
                    R.id.buttonNum5, R.id.buttonNum6, R.id.buttonNum7, R.id.buttonNum8, R.id.buttonNum9}[digit - '0']).performClick();
        }
        sheet.findViewById(R.id.okButton).performClick();
        // Two seconds of looper time let the typed code be handled before Next is pressed.
        idleFor(2000);
        next(activity);
        // Each of the next two pages is confirmed by ticking its check box and pressing Next.
        for (int page = 0; page < 2; page++) {
            ((CheckBox) page(activity).findViewById(R.id.confirmCheckBox)).setChecked(true);
            next(activity);
        }
        return activity;
    }

    @Test
    public void cameraThatComesOnlineIsAssignedToTheTeam() {
        StandInCore.logIn("coach@example.com", "Pat", "Coach");
        Team team = StandInCore.addTeam("Hawks");
        // The case starts on no team; the code typed later is its id without the X, and the test
        // expects the wizard to put it on the team.
        PiCase camera = StandInCore.addCase("X4242");
        MainActivity activity = setUpCamera("4242");
        // Two and a half more seconds of looper time let the wizard reach its final page.
        idleFor(2500);

        assertEquals(activity.getString(R.string.camera_set_up), ((TextView) page(activity).findViewById(R.id.titleLbl)).getText().toString());
        assertEquals(team.getTeamId(), StandInCore.caseTeam(camera.getCaseId()));
        next(activity);
        assertEquals(R.id.mainScreenFragment, destination(activity));
        // Back on the main screen, the list holds the setup row and the newly assigned camera.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.casesListView)).getAdapter().getItemCount());
    }

    @Test
    public void cameraThatNeverComesOnlineAsksToTryAgain() {
        StandInCore.logIn("coach@example.com", "Pat", "Coach");
        StandInCore.addTeam("Hawks");
        // No case matches this code, so after 45 seconds of looper time the Next button offers to
        // try again.
        MainActivity activity = setUpCamera("5555");
        idleFor(45_000);

        assertEquals(activity.getString(R.string.try_again), ((TextView) activity.findViewById(R.id.nextButton)).getText().toString());
    }

    private static View page(MainActivity activity) {
        // The wizard's newest page is taken as the last child of the content layout.
        ViewGroup content = activity.findViewById(R.id.contentLayout);
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static void next(MainActivity activity) {
        activity.findViewById(R.id.nextButton).performClick();
        idleFor(1000);
    }
}
