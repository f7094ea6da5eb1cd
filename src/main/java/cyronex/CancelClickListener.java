package cyronex;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.R;
import com.sytevel.traceteams.modules.cases.BleWifiListFragment;

/**
 * Cancel of the case's Wi-Fi list (kind 0): lets go of the case and leaves the Bluetooth screens.
 */
public final class CancelClickListener implements View.OnClickListener {
    public CancelClickListener(Fragment fragment, int kind) {
      this.fragment = fragment;
      this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
      BleWifiListFragment bleWifiListFragment = (BleWifiListFragment) fragment;
      bleWifiListFragment.getViewModel().disconnect();
      NavHostFragment.findNavController(bleWifiListFragment).popBackStack(R.id.BLEScanCasesFragment, true);
    }

    public final Fragment fragment;

    public final int kind;
}
