/*
 * Click listener whose action depends on kind, which is fixed at construction. Kind 0 pops back
 * through the scan screen. Any other kind opens the camera preview wizard or shows a long error
 * toast. The fragment is cast on every click, so a fragment of the wrong type throws
 * ClassCastException only when the view is tapped.
 */
package app.cyronex;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.R;
import com.sytevel.traceteams.modules.cases.NoDevicesFoundFragment;
import lannoria.ui.LannoRiaFragment;
import app.weltevan.GameFormState;
import app.gameedit.EditState;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 needs a NoDevicesFoundFragment. Any other kind needs a LannoRiaFragment, whose game edit
 * state decides between the camera preview and an error toast.
 */
public final class CameraPreviewClickListener implements View.OnClickListener {
    public CameraPreviewClickListener(Fragment fragment, int kind) {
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

        // The pop is inclusive, so BLEScanCasesFragment leaves the back stack as well.
        NavHostFragment.findNavController(noDevicesFoundFragment).popBackStack(
                R.id.BLEScanCasesFragment,
                 true);

      return;
        }
        default: {
      LannoRiaFragment setSettingsDialogFragment =
             (LannoRiaFragment)this.fragment;

      int defaultFlags =  LannoRiaFragment.DEFAULT_FLAGS;
      Intrinsics.checkNotNullParameter(setSettingsDialogFragment, "this$0");

      EditState editState = setSettingsDialogFragment.getGameViewModel().editState.getValue();
        boolean hasCamera;
      // The camera id is read through editState, then form, then cameraId; a null at any level
      // counts as no camera.
      if(editState != null) {
          GameFormState form = editState.form;

        if(form != null) {
            String cameraId = form.cameraId;

          if(cameraId != null) {
            // Only ids longer than two characters pass. For example, "cam" (length 3) opens the
            // wizard, while "12" (length 2) or an empty id shows the toast.
            hasCamera = cameraId.length() > 2;
        } else {
        hasCamera = false;}
      } else {
        hasCamera = false;
      }} else {
        hasCamera = false;
      }
      if(hasCamera) {
          NavHostFragment.findNavController(setSettingsDialogFragment).navigate(
              R.id.action_global_cameraPreviewWizardFragment,
          null);
      } else {
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        Toast.makeText(setSettingsDialogFragment.requireContext(),
            R.string.error_no_camera, Toast.LENGTH_LONG).show();
      }
      return;
        }
    }
    }

    public final int kind;

    public final Fragment fragment;
}
