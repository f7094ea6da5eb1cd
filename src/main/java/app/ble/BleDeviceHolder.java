/*
 * Wraps a scanned BLE device together with a label for display and an enabled flag. Equality and
 * hashing use only the wrapped device, so two holders for the same device compare equal even when
 * their flags differ.
 */
package app.ble;

import com.polidea.rxandroidble2.RxBleDevice;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BleDeviceHolder {
   public final RxBleDevice device;
   public final String displayName;
   public boolean enabled;

   public BleDeviceHolder(RxBleDevice device) {
      this.device = device;
      String name = device.getName();
      String shownName = name;
      // A device that reports no name is labelled with three question marks instead of null.
      if (name == null) {
         shownName = "???";
      }

      // The false argument makes the removal case-sensitive, and every occurrence of the fixed
      // substring is dropped, not only the first.
      this.displayName = StringsKt.replace(shownName, "Acme", "", false);
      this.enabled = true;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BleDeviceHolder)) {
         return false;
      } else {
         BleDeviceHolder holder = (BleDeviceHolder)other;
         return Intrinsics.areEqual(this.device, holder.device);
      }
   }

   @Override
   public final int hashCode() {
      return this.device.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("BleDeviceHolder(device=");
      builder.append(this.device);
      builder.append(')');
      return builder.toString();
   }
}
