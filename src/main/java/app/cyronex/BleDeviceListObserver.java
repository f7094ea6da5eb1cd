package app.cyronex;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.R;
import com.sytevel.traceteams.modules.cases.BLEScanCasesFragment;

import java.util.List;

/**
 * Ends the scan screen with the scan's result: the cases found are listed, none found shows the
 * no-devices screen. Only a list published while a scan runs counts; the list left from an earlier
 * scan, which LiveData hands over on observe, does not.
 */
public final class BleDeviceListObserver implements Observer {
    public BleDeviceListObserver(BLEScanCasesFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
      List list = (List) obj;
      if (!Boolean.TRUE.equals(fragment.getScanViewModel().scanning.getValue())) {
        return;
      }
      NavHostFragment.findNavController(fragment).navigate(list.isEmpty()
              ? R.id.action_BLEScanCasesFragment_to_noDevicesFoundFragment
              : R.id.action_BLEScanCasesFragment_to_BLECasesListFragment, null);
    }

    public final BLEScanCasesFragment fragment;
}
