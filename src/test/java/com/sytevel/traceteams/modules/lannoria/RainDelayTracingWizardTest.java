package com.sytevel.traceteams.modules.lannoria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.trace.lib.Team;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.gameedit.EditState;
import standin.core.StandInCore;
import viewmodels.GameEditViewModel;

@RunWith(RobolectricTestRunner.class)
public class RainDelayTracingWizardTest {

    @Test
    public void rainDelay() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        StandInCore.logIn("coach@example.com", "Pat", "Coach");
        Team team = StandInCore.addTeam("Hawks");
        LiteGameRecord game = StandInCore.addGame(team.getTeamId(), "Hawks vs Owls", 1_700_000_000L);
        game.getTeams().add(new com.sytevel.trace.lib.LiteTeamRecord(99, "Owls", "Owls", "OWL", new java.util.ArrayList<>(), "", 0, ""));
        new ViewModelProvider(activity).get(GameEditViewModel.class).editState.setValue(new EditState(game));
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        System.out.println("at " + nav.getCurrentDestination());
        nav.navigate(R.id.rainDelayTracingWizardFragment);
        idle();
        ViewGroup content = activity.findViewById(R.id.contentLayout);
        System.out.println("content " + content.getChildAt(0));
        activity.findViewById(R.id.nextButton).performClick();
        idle();
        System.out.println("content " + content.getChildAt(0) + " " + content.getChildCount());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
