/*
 * Click handler that navigates up one level in the navigation graph that hosts the given
 * TeamSelectorFragment.
 */
package app.weltevan;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.modules.helpers.TeamSelectorFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final TeamSelectorFragment fragment;

    @Override
    public final void onClick(View view) {
        TeamSelectorFragment selectorFragment = fragment;
        int i = TeamSelectorFragment.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(selectorFragment, "this$0");
        // findNavController throws if the fragment is not hosted inside a NavHostFragment.
        NavHostFragment.findNavController(selectorFragment).navigateUp();
    }

    public BackClickListener(TeamSelectorFragment fragment) {
        this.fragment = fragment;
    }
}
