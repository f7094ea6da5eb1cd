package app.ble;

import android.support.v4.media.StringBuilders;

import app.common.Intrinsics;
import app.device.BleDevice;
import app.text.split.StringUtils;

public final class BleDeviceHolder {
   public final BleDevice device;
   public final String displayName;
   public boolean enabled;

   public BleDeviceHolder(BleDevice device) {
      this.device = device;
      String name = device.getName();
      String shownName = name;
      if (name == null) {
         shownName = "???";
      }

      this.displayName = StringUtils.replace(shownName, "Acme", "");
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
      StringBuilder builder = StringBuilders.create("BleDeviceHolder(device=");
      builder.append(this.device);
      builder.append(')');
      return builder.toString();
   }
}
