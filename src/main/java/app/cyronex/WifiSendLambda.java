/*
 * Result handler for the Wi-Fi name and password dialog. It records the chosen network in the view
 * model, sets the status to in progress, and writes the network name over BLE with a
 * SendCredentialsAction to act on the result. It then navigates to the network-setting screen with
 * the case component as the "caseCenter" shared element.
 */
package app.cyronex;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import app.ble.SendCredentialsAction;
import app.ble.WifiInfo;
import app.ble.WifiScanViewModel;
import com.sytevel.traceteams.R;
import com.sytevel.traceteams.modules.cases.BleWifiListFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

public final class WifiSendLambda extends Lambda implements Function1 {
    public WifiSendLambda(BleWifiListFragment bleWifiListFragment) {
      super(1);
      this.fragment = bleWifiListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
      WifiInfo info = (WifiInfo) obj;
      Intrinsics.checkNotNullParameter(info, "it");
        BleWifiListFragment bleWifiListFragment = this.fragment;
      int defaultIndex = BleWifiListFragment.DEFAULT_INDEX;
        WifiScanViewModel wifiScanViewModel = bleWifiListFragment.getViewModel();
      // Both values are set before the write starts, so observers of selectedWifi and status see
      // the new network first.
      wifiScanViewModel.selectedWifi.setValue(info);
      wifiScanViewModel.status.setValue("inprogress");
      String txt = "Sending Wifi SSID " + info.name;
      // The name is sent as UTF-8. "Home" gives 4 bytes, while "Café" gives 5, because é takes two
      // bytes.
      byte[] bytes = info.name.getBytes(Charsets.UTF_8);
      Intrinsics.checkNotNullExpressionValue(bytes
          , "this as java.lang.String).getBytes(charset)");
      SendCredentialsAction action = new SendCredentialsAction(info,
          wifiScanViewModel);
      // txt is the message passed along with the write, and the fixed string names the
      // characteristic to write. action is built with the view model so it can act on the write's
      // result.
      wifiScanViewModel.writeCharacteristic(txt,
          "0000a191-8501-11e3-ba12-0002a5d5c51b",
          bytes,
          action);
        // Navigation starts as soon as writeCharacteristic returns; nothing here waits for the
        // action to finish.
        NavController navController = NavHostFragment.findNavController(bleWifiListFragment);
      // This reuses the "caseCenter" name that BleCaseClickListener gave the case view, so the
      // shared element carries on across both transitions.
      Pair[] sharedElements = (Pair[])(new Pair[]{new Pair(bleWifiListFragment.binding.bleCaseComponent, "caseCenter")});
      navController.navigate(R.id.action_bleWifiListFragment_to_bleSettingWifiNetwork, null, null,
          new FragmentNavigator.Extras.Builder().addSharedElements(MapsKt.mapOf(sharedElements)).build());
      return Unit.INSTANCE;
    }

    public final BleWifiListFragment fragment;
}
