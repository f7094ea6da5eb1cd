/*
 * One-argument function called with a Boolean. Whatever its value, it pops the Wi-Fi list's
 * navigation back stack through BLEScanCasesFragment and returns Unit.
 */
package app.cyronex;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.R;
import com.sytevel.traceteams.modules.cases.BleWifiListFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BleWifiShowScanLambda extends Lambda implements Function1 {
    public BleWifiShowScanLambda(BleWifiListFragment bleWifiListFragment) {
      super(1);
      this.fragment = bleWifiListFragment;
    }

    @Override
    public final Object invoke(Object object) {
      // A non-Boolean argument throws ClassCastException here; apart from that the value is
      // ignored.
      object = (Boolean) object;
        NavController navController = NavHostFragment.findNavController(this.fragment);
        // With inclusive set to true, BLEScanCasesFragment is removed too, so the user lands on
        // the screen below the scan screen.
        navController.popBackStack(R.id.BLEScanCasesFragment, true);
      return Unit.INSTANCE;
    }

    public final BleWifiListFragment fragment;
}
