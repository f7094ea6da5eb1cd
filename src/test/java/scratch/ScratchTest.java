package scratch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.trace.lib.Team;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;
import app.gameedit.EditState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.core.StandInCore;
import viewmodels.GameEditViewModel;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void editTabs() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandInCore.logIn("ann@example.com", "Ann", "Lee");
        Team hawks = StandInCore.addTeam("Hawks");
        Team owls = StandInCore.addOtherTeam("Owls");
        LiteGameRecord game = StandInCore.addGame(hawks.getTeamId(), "g", System.currentTimeMillis() / 1000 + 3600, owls);
        StandInCore.addCoachNote(game.getGameId(), "first note", 1_700_000_000_000L);
        StandInCore.addCoachNote(game.getGameId(), "second note", 1_700_000_060_000L);
        GameEditViewModel vm = new ViewModelProvider(activity).get(GameEditViewModel.class);
        vm.editState.setValue(new EditState(game));
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        nav.navigate(R.id.gameEditTabFragment);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("TITLE " + ((TextView) activity.findViewById(R.id.titleLbl)).getText());
        System.out.println("DATE " + ((TextView) activity.findViewById(R.id.dateText)).getText());
        activity.findViewById(R.id.team1score).findViewById(R.id.plusScoreBut).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        System.out.println("SCORE " + vm.editState.getValue().gameData.homeScore);
        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.tabLayout);
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("NOTE " + ((TextView) activity.findViewById(R.id.editText)).getText());
    }
}
