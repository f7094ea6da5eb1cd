/*
 * Handles a tap on a BLE case view. It stores the tapped device in the cases view model, then
 * navigates to the Wi-Fi list with the view as a shared element. The three constructor values sit
 * in final fields and are null-checked on every click, so a null one only fails when the view is
 * tapped.
 */
package app.cyronex;

import android.view.View;

import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.R;
import com.sytevel.traceteams.modules.cases.BLECasesListFragment;
import com.sytevel.traceteams.modules.cases.ui.BleCaseComponent;
import app.ble.BleDeviceHolder;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BleCaseClickListener implements View.OnClickListener {
    public BleCaseClickListener(BleCaseComponent component,
                         BLECasesListFragment fragment, BleDeviceHolder device) {
      this.component = component;
      this.fragment = fragment;
      this.device = device;
    }


    @Override
    public final void onClick(View view) {
        BleCaseComponent component = this.component;
        BLECasesListFragment fragment = this.fragment;
        BleDeviceHolder device = this.device;
        int defaultIndex = BLECasesListFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(component, "$component");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(device, "$device");
        // The name must be set before the pair below reads it back with getTransitionName.
        // WifiSendLambda later uses the same "caseCenter" name for its own shared element.
        component.setTransitionName("caseCenter");

        // The device is stored before navigate is called, so connectedDevice already holds it when
        // the transition begins.
        fragment.getCasesViewModel().connectedDevice.setValue(device);
        Pair[] sharedElements = (Pair[])(new Pair[]{new Pair(component, component.getTransitionName())});
        NavHostFragment.findNavController(fragment).navigate(R.id.action_BLECasesListFragment_to_bleWifiListFragment, null, null, new FragmentNavigator.Extras.Builder().addSharedElements(MapsKt.mapOf(sharedElements)).build());
    }

    public final BleCaseComponent component;

    public final BLECasesListFragment fragment;

    public final BleDeviceHolder device;
}
