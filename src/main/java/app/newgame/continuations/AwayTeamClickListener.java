package app.newgame.continuations;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.R;
import com.sytevel.traceteams.modules.newgame.NewGameFragment;

/**
 * The new game's away-team field: opens the opponent search, whose pick comes back as the view
 * model's away team. A training has no opponent; its field holds the typed recording name instead.
 */
public final class AwayTeamClickListener implements View.OnClickListener {
    public final NewGameFragment fragment;

    public AwayTeamClickListener(NewGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.getGameViewModel().renderType == null) {
            NavHostFragment.findNavController(fragment).navigate(R.id.action_global_searchTeamFragment);
        }
    }
}
