/*
 * Runnable that sets the manager's connection state to CONNECTED and logs that the network named
 * by its ssid was already connected. It makes no connect call of its own.
 */
package app.ble;

import kotlin.jvm.internal.Intrinsics;
import app.trace.SlackLogger;

public final class ConnectedNotifier implements Runnable {
   public final CameraWifiManager model;

   public ConnectedNotifier(CameraWifiManager model) {
      this.model = model;
   }

   @Override
   public final void run() {
      CameraWifiManager model = this.model;
      Intrinsics.checkNotNullParameter(model, "");
      model.connectionState.setValue(ConnectionState.CONNECTED);
      SlackLogger.SlackLoggerCompanion companion = SlackLogger.companion;
      SlackLogger.INSTANCE.enqueue(":signal_strength: ALREADY connected to " + model.ssid, false);
   }
}
