/*
 * Opens the team selector from the main screen. A click looks up the NavController of the main
 * screen fragment and follows the action to the team selector.
 */
package app.dialogs;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.R;
import com.sytevel.traceteams.modules.main.MainScreenFragment;

public final class TeamSelectorClickListener implements View.OnClickListener {
    public final MainScreenFragment fragment;

    public TeamSelectorClickListener(MainScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // navigate throws IllegalArgumentException when this action is not reachable from the
        // current destination, for example after an earlier tap has already left the main screen.
        NavHostFragment.findNavController(this.fragment).navigate(R.id.action_mainScreenFragment_to_teamSelectorFragment, null);
    }
}
