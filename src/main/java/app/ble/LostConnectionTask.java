/*
 * Runnable for a dropped camera wifi link. It logs the drop, sets the manager's state to
 * DISCONNECTED, clears the process-wide network binding and unregisters the given callback. After
 * that, the callback gets no further events and traffic goes through the system default network.
 */
package app.ble;

import android.net.ConnectivityManager;

import kotlin.jvm.internal.Intrinsics;
import app.trace.SlackLogger;

public final class LostConnectionTask implements Runnable {
   public final CameraWifiManager model;
   public final CameraWifiManager.WifiNetworkCallback callback;

   public LostConnectionTask(CameraWifiManager model, CameraWifiManager.WifiNetworkCallback callback) {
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
      SlackLogger.INSTANCE.enqueue(":signal_strength: Lost connection to camera wifi", false);
      model.connectionState.setValue(ConnectionState.DISCONNECTED);
      ConnectivityManager manager = model.connectivityManager;
      ConnectivityManager current = manager;
      // connectivityManager is a late-initialized property. If it is still null, the throw fires
      // before any call, so this task must only run after the manager has set it.
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("connectivityManager");
         current = null;
      }

      // Passing null removes any network the process was bound to.
      current.bindProcessToNetwork(null);
      manager = model.connectivityManager;
      current = manager;
      // The property is read and checked again rather than reusing the earlier value.
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("connectivityManager");
         current = null;
      }

      current.unregisterNetworkCallback(callback);
   }
}
