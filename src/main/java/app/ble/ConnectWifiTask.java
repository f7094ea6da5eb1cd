/*
 * Runnable that calls the wifi manager's connect with 0 and the stored context, so that the call
 * can be posted to run later.
 */
package app.ble;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectWifiTask implements Runnable {
   public final CameraWifiManager model;
   public final Context context;

   public ConnectWifiTask(CameraWifiManager model, Context context) {
      this.model = model;
      this.context = context;
   }

   @Override
   public final void run() {
      CameraWifiManager model = this.model;
      Context context = this.context;
      Intrinsics.checkNotNullParameter(model, "");
      Intrinsics.checkNotNullParameter(context, "$context");
      model.connect(0, context);
   }
}
