/*
 * Kind 0 navigates up from the no-devices screen. Any other kind moves from the game edit tab to
 * the rain-delay confirmation. The fragment is cast on each click rather than at construction.
 */
package app.cyronex;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.R;
import com.sytevel.traceteams.modules.cases.NoDevicesFoundFragment;
import lannoria.ui.LannoRiaFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * With kind 0 the fragment must be a NoDevicesFoundFragment, otherwise a LannoRiaFragment. Any
 * other type throws ClassCastException when clicked.
 */
public final class NoDevicesClickListener implements View.OnClickListener {
    public NoDevicesClickListener(Fragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
    switch (kind) {
        case 0: {
      NoDevicesFoundFragment noDevicesFoundFragment
          = (NoDevicesFoundFragment)this.fragment;
      int noId = NoDevicesFoundFragment.NO_ID;
      Intrinsics.checkNotNullParameter(noDevicesFoundFragment, "this$0");
        // navigateUp moves back one level in the navigation graph from the current destination.
        NavHostFragment.findNavController(noDevicesFoundFragment).navigateUp();
        return;
        }
        default: {
        LannoRiaFragment lannoRiaFragment = (LannoRiaFragment)this.fragment;
      int defaultFlags = LannoRiaFragment.DEFAULT_FLAGS;
      Intrinsics.checkNotNullParameter(lannoRiaFragment, "this$0");
        // The action must be reachable from the current destination; otherwise NavController
        // throws IllegalArgumentException.
        NavHostFragment.findNavController(lannoRiaFragment).navigate(
                R.id.action_gameEditTabFragment_to_rainDelayConfirmFragment,
                null);
        return;
        }
    }
    }

    public final int kind;

    public final Fragment fragment;

}
