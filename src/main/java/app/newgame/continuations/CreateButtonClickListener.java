package app.newgame.continuations;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.modules.newgame.NewGameFragment;

/**
 * The new game's top-left button (createBut, labelled Cancel): leaves the form without creating a
 * game.
 */
public final class CreateButtonClickListener implements View.OnClickListener {
    public final NewGameFragment fragment;

    public CreateButtonClickListener(NewGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
