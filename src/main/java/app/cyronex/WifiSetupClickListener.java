/*
 * Click listener on a Wi-Fi list entry. Each tap opens a new name and password dialog for that
 * entry. The dialog's result goes to WifiSendLambda, which starts sending the credentials and
 * moves on to the network-setting screen.
 */
package app.cyronex;

import android.view.View;

import com.sytevel.traceteams.modules.cases.BleWifiListFragment;
import app.ble.WifiInfo;
import wifi.WifiNamePasswordDialog;
import kotlin.jvm.internal.Intrinsics;

public final class WifiSetupClickListener implements View.OnClickListener {
    public WifiSetupClickListener(BleWifiListFragment bleWifiListFragment,
                           WifiInfo item) {
      this.fragment = bleWifiListFragment;
      this.item = item;
    }


    @Override
    public final void onClick(View view) {
      BleWifiListFragment bleWifiListFragment = this.fragment;
      WifiInfo wifiInfo = this.item;
      Intrinsics.checkNotNullParameter(bleWifiListFragment, "this$0");
      Intrinsics.checkNotNullParameter(wifiInfo, "$item");
      int defaultIndex = BleWifiListFragment.DEFAULT_INDEX;
      WifiNamePasswordDialog dialog = new WifiNamePasswordDialog();
        dialog.setWifiNfo(wifiInfo);
        // The lambda holds the fragment, not the entry; the WifiInfo it sends arrives as the
        // dialog's result.
        dialog.setOnResult(new WifiSendLambda(bleWifiListFragment));
        // The dialog is shown on the parent fragment manager under the tag "wifisetup".
        dialog.show(bleWifiListFragment.getParentFragmentManager(), "wifisetup");
    }

    public final BleWifiListFragment fragment;

    public final WifiInfo item;
}
