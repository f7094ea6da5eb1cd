package app.cyronex;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.modules.cases.DeviceDeleteConfirmFragment;
import com.sytevel.trace.lib.PiCase;

import app.ble.CaseViewModel;
import lannoria.ui.LannoRiaFragment;
import lannoria.ui.StopTracingClickListener;

/**
 * kind 0: Delete of the remove-device screen takes the chosen case (deviceToDelete) off the team
 * and goes back; the list reloads when the core answers. Any other kind: the tracing panel's stop
 * button (LannoRiaFragment) opens the stop tracing wizard.
 */
public final class DeviceRemoveClickListener implements View.OnClickListener {
    public DeviceRemoveClickListener(Fragment fragment, int kind) {
      this.fragment = fragment;
      this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
      switch (kind) {
        case 0: {
          CaseViewModel viewModel = ((DeviceDeleteConfirmFragment) fragment).getViewModel();
          PiCase piCase = viewModel.deviceToDelete.getValue();
          if (piCase != null && viewModel.casesInteractor != null) {
            viewModel.casesInteractor.removeCaseFromTeam(piCase, viewModel.teamId);
          }
          NavHostFragment.findNavController(fragment).popBackStack();
          return;
        }
        default:
          new StopTracingClickListener((LannoRiaFragment) fragment).onClick(view);
      }
    }

    public final Fragment fragment;

    public final int kind;
}
