package app.gameedit;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.R;

/**
 * A tap on the opponent's name in the score board: opens the opponent search. Its pick arrives
 * as the view model's selectedTeam, which the editor sets as the away team.
 */
public final class OpponentLabelClickListener implements View.OnClickListener {
    public final BaseGameEditFragment fragment;

    public OpponentLabelClickListener(BaseGameEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NavHostFragment.findNavController(fragment).navigate(R.id.action_global_searchTeamFragment);
    }
}
