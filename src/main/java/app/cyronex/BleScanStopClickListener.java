/*
 * Stop button of the BLE scan screen. It detaches the fragment's device-list observer if one is
 * registered, stops the scan, navigates up and stops the circles animation, in that order.
 */
package app.cyronex;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.modules.cases.BLEScanCasesFragment;
import app.binding.CirclesBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BleScanStopClickListener implements View.OnClickListener {
    public BleScanStopClickListener(BLEScanCasesFragment bLEScanCasesFragment) {
      this.fragment = bLEScanCasesFragment;
    }

    @Override
    public final void onClick(View view) {
      BLEScanCasesFragment bLEScanCasesFragment = this.fragment;
      int defaultIndex = BLEScanCasesFragment.defaultIndex;
      Intrinsics.checkNotNullParameter(bLEScanCasesFragment, "this$0");

      // The observer is only removed when one was registered. Removing it before stopScan means no
      // later device-list change reaches it.
      if(bLEScanCasesFragment.stateObserver != null) {
          LiveData deviceList = bLEScanCasesFragment.getScanViewModel().deviceList;

          BleDeviceListObserver stateObserver =
          bLEScanCasesFragment.stateObserver;
        Intrinsics.checkNotNull(stateObserver);
          deviceList.removeObserver(stateObserver);
      }
      bLEScanCasesFragment.getScanViewModel().stopScan();
       NavHostFragment.findNavController(bLEScanCasesFragment).navigateUp();
        CirclesBinding circlesBinding = bLEScanCasesFragment.binding;
      // Throws if the fragment's binding is null at this point, after navigateUp has been called.
      Intrinsics.checkNotNull(circlesBinding);
        circlesBinding.centricCirclesView.stopAnimation();
    }

     public final BLEScanCasesFragment fragment;
}
