/*
 * Runs with the Wi-Fi list fragment it was built with. Each of its three steps reads the
 * fragment's binding again and throws if it is null.
 */
package app.cyronex;

import bindings.FragmentBleWifiListBinding;
import com.sytevel.traceteams.modules.cases.BleWifiListFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reveals the Wi-Fi list: it fades the list to full opacity, stops the circles animation,
 * then relays out the list.
 */
public final class BleWifiLayoutRunnable implements Runnable {
    public BleWifiLayoutRunnable(BleWifiListFragment bleWifiListFragment) {
      this.fragment = bleWifiListFragment;
    }

    @Override
    public final void run() {
      BleWifiListFragment bleWifiListFragment = this.fragment;
      int defaultIndex = BleWifiListFragment.DEFAULT_INDEX;
      Intrinsics.checkNotNullParameter(bleWifiListFragment, "this$0");
        FragmentBleWifiListBinding binding = bleWifiListFragment.binding;
        Intrinsics.checkNotNull(binding);
      // animate() starts from the view's current alpha, so a list that is already fully opaque
      // stays unchanged.
      binding.wifiListView.animate().alpha(1f);
        FragmentBleWifiListBinding binding2 = bleWifiListFragment.binding;
        Intrinsics.checkNotNull(binding2);
      binding2.centricCirclesView.stopAnimation();
        FragmentBleWifiListBinding binding3 = bleWifiListFragment.binding;
        Intrinsics.checkNotNull(binding3);
      // requestLayout only schedules a new measure and layout pass; it does not lay the list out
      // immediately.
      binding3.wifiListView.requestLayout();
    }

    public final BleWifiListFragment fragment;
}
