package app.cyronex;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import lannoria.ui.LannoRiaFragment;
import lannoria.ui.StartTracingClickListener;

/**
 * kind 0: Cancel of the remove-device screen (DeviceDeleteConfirmFragment) goes back without
 * removing. Any other kind: the tracing panel's start-done view (LannoRiaFragment) opens the start
 * tracing wizard again.
 */
public final class DeviceDeleteClickListener implements View.OnClickListener {
    public DeviceDeleteClickListener(Fragment fragment, int kind) {
      this.fragment = fragment;
      this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
      switch (kind) {
        case 0:
          NavHostFragment.findNavController(fragment).popBackStack();
          return;
        default:
          new StartTracingClickListener((LannoRiaFragment) fragment).onClick(view);
      }
    }

    public final Fragment fragment;

    public final int kind;
}
