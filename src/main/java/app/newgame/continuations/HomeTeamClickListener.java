package app.newgame.continuations;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.R;
import com.sytevel.traceteams.modules.newgame.NewGameFragment;

/**
 * The new game's home-team button: opens the team selector. The team picked there becomes the
 * current team, which the form observes as its home team.
 */
public final class HomeTeamClickListener implements View.OnClickListener {
    public final NewGameFragment fragment;

    public HomeTeamClickListener(NewGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NavHostFragment.findNavController(fragment).navigate(R.id.action_newGameFragment_to_teamSelectorFragment);
    }
}
