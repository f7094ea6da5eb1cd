/*
 * Closes the delete confirm screen by navigating up one destination, leaving deleteResult and the
 * repository untouched.
 */
package lannoria.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.modules.lannoria.GameDeleteConfirmFragment;

public final class NavigateUpClickListener implements View.OnClickListener {
    public final GameDeleteConfirmFragment fragment;

    public NavigateUpClickListener(GameDeleteConfirmFragment gameDeleteConfirmFragment) {
        this.fragment = gameDeleteConfirmFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GameDeleteConfirmFragment gameDeleteConfirmFragment = this.fragment;
        int index = GameDeleteConfirmFragment.DEFAULT_INDEX;
        // findNavController throws if this fragment is not hosted inside a navigation host.
        NavHostFragment.findNavController(gameDeleteConfirmFragment).navigateUp();
    }
}
