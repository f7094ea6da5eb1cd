package app.ble;

import app.callbacks.Action;
import app.collections.CollectionUtils;
import app.common.Intrinsics;
import app.trace.SlackLogger;

public final class ScanFinishedTask implements Action {
   public final WifiScanViewModel viewModel;

   public ScanFinishedTask(WifiScanViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void run() {
      WifiScanViewModel viewModel = this.viewModel;
      Intrinsics.checkNotNullParameter(viewModel, "");
      SlackLogger.Companion companion = SlackLogger.companion;
      SlackLogger.INSTANCE.enqueue("Finished scanning, found  " + viewModel.scannedDevices.size() + " devices", false);
      viewModel.deviceList.setValue(CollectionUtils.toList(viewModel.scannedDevices));
      viewModel.loading.setValue(Boolean.FALSE);
   }
}
