/*
 * RxJava Action run when a scan completes. It logs how many devices were collected, publishes a
 * copy of them as deviceList, then clears the loading and scanning flags.
 */
package app.ble;

import app.trace.SlackLogger;
import io.reactivex.functions.Action;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScanFinishedTask implements Action {
   public final WifiScanViewModel viewModel;

   public ScanFinishedTask(WifiScanViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void run() {
      WifiScanViewModel viewModel = this.viewModel;
      Intrinsics.checkNotNullParameter(viewModel, "");
      SlackLogger.SlackLoggerCompanion companion = SlackLogger.companion;
      SlackLogger.INSTANCE.enqueue("Finished scanning, found  " + viewModel.scannedDevices.size() + " devices", false);
      // toList copies the devices, so later changes to scannedDevices do not alter the list
      // already published.
      viewModel.deviceList.setValue(CollectionsKt.toList(viewModel.scannedDevices));
      viewModel.loading.setValue(Boolean.FALSE);
      // After the list: its observers tell a finished scan by scanning still being true.
      viewModel.scanning.setValue(Boolean.FALSE);
   }
}
