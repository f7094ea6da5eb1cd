package app.cyronex;

import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.modules.cases.BLEScanCasesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Confirm of the scan error dialog: leaves the scan screen. Its Boolean argument is not used.
 */
public final class BleScanPopLambda extends Lambda implements Function1 {
    public BleScanPopLambda(BLEScanCasesFragment fragment) {
      super(1);
      this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
      fragment.getScanViewModel().stopScan();
      NavHostFragment.findNavController(fragment).popBackStack();
      return Unit.INSTANCE;
    }

    public final BLEScanCasesFragment fragment;
}
