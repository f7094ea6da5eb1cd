/*
 * Runnable for when the camera wifi cannot be reached. It logs, sets the manager's state to
 * UNAVAILABLE and unregisters the callback. Unlike the lost-connection task, it leaves the process
 * network binding unchanged.
 */
package app.ble;

import android.net.ConnectivityManager;

import kotlin.jvm.internal.Intrinsics;
import app.trace.SlackLogger;

public final class UnavailableTask implements Runnable {
   public final CameraWifiManager model;
   public final CameraWifiManager.WifiNetworkCallback callback;

   public UnavailableTask(CameraWifiManager model, CameraWifiManager.WifiNetworkCallback callback) {
      this.model = model;
      this.callback = callback;
   }

   @Override
   public final void run() {
      CameraWifiManager model = this.model;
      ConnectivityManager.NetworkCallback callback = this.callback;
      Intrinsics.checkNotNullParameter(model, "");
      Intrinsics.checkNotNullParameter(callback, "");
      SlackLogger.SlackLoggerCompanion companion = SlackLogger.companion;
      SlackLogger.INSTANCE.enqueue("Camera wifi is unavailable", false);
      model.connectionState.setValue(ConnectionState.UNAVAILABLE);
      ConnectivityManager manager = model.connectivityManager;
      ConnectivityManager current = manager;
      // Throws when connectivityManager was never initialized, so unregisterNetworkCallback is
      // only reached with a real manager.
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("connectivityManager");
         current = null;
      }

      // After this call, the callback receives no more events from the system.
      current.unregisterNetworkCallback(callback);
   }
}
