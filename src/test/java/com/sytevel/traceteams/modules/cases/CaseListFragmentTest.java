package com.sytevel.traceteams.modules.cases;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytevel.trace.lib.Team;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.core.StandInCore;

@RunWith(RobolectricTestRunner.class)
public class CaseListFragmentTest {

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
        StandInCore.addCase("Case 9", 0);
        MainActivity activity = startOnEquipmentTab();

        RecyclerView list = activity.findViewById(R.id.casesListView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.setup_new_camera_lbl),
                ((TextView) list.getChildAt(0).findViewById(R.id.newGameBut)).getText().toString());
        assertEquals("Case 7", caseId(list, 1));
        assertEquals("4242", caseId(list, 2));
    }

    private static String caseId(RecyclerView list, int row) {
        View entry = list.getChildAt(row);
        return ((TextView) entry.findViewById(R.id.caseIdLbl)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
