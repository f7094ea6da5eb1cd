/*
 * Opens the delete confirm destination from LannoRiaFragment's delete image without passing any
 * arguments.
 */
package lannoria.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.R;

public final class OpenDeleteGameClickListener implements View.OnClickListener {
    public final LannoRiaFragment fragment;

    public OpenDeleteGameClickListener(LannoRiaFragment lannoRiaFragment) {
        this.fragment = lannoRiaFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LannoRiaFragment lannoRiaFragment = this.fragment;
        int flags = LannoRiaFragment.DEFAULT_FLAGS;
        // The action id starts from gameEditTabFragment; navigate throws if the current
        // destination does not define this action.
        NavHostFragment.findNavController(lannoRiaFragment).navigate(R.id.action_gameEditTabFragment_to_deleteGameConfirmFragment, null);
    }
}
