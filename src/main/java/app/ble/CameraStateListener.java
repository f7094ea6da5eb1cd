/*
 * Turns a JSON reply about the camera's state into a CamState. It reads the mode, battery minutes
 * and record time, and takes the smaller free space of the first two camera entries. It then logs
 * the state and publishes it to the manager's cameraState. For a reply that is not the initial
 * one, it also launches the manager's refresh coroutine in the view-model scope. Any exception,
 * including JSON and number-format errors, is rethrown without being wrapped.
 */
package app.ble;

import androidx.lifecycle.ViewModelKt;

import app.trace.SlackLogger;

import com.android.volley.Response;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CameraStateListener implements Response.Listener {
   public final CameraWifiManager model;
   public final boolean initial;

   public CameraStateListener(CameraWifiManager model, boolean initial) {
      this.model = model;
      this.initial = initial;
   }

   @Override
   public final void onResponse(Object response) {
      try {
         CameraWifiManager model = this.model;
         boolean initial = this.initial;
         JSONObject json = (JSONObject)response;
         Intrinsics.checkNotNullParameter(model, "");
         Intrinsics.checkNotNullExpressionValue(json, "");
         // getString throws when "mode" is absent, while the two counters below fall back to "0".
         // A value that is present but not numeric makes parseInt throw.
         String mode = json.getString("mode");
         String text = json.optString("batteryMinutes", "0");
         Intrinsics.checkNotNullExpressionValue(text, "jobj.optString(\"batteryMinutes\", \"0\")");
         int batteryMinutes = Integer.parseInt(text);
         text = json.optString("recordtime", "0");
         Intrinsics.checkNotNullExpressionValue(text, "jobj.optString(\"recordtime\", \"0\")");
         int recordTime = Integer.parseInt(text);
         JSONArray cameras = json.getJSONArray("cameras");
         // Free space used for a camera entry that is missing or has no freeSpace field.
         long noSpace = 0L;
         boolean flag = json.optBoolean("", false);
         boolean camera3 = json.optBoolean("camera3", false);
         JSONObject firstCamera = cameras.optJSONObject(0);
         long firstFree;
         if (firstCamera != null) {
            String freeSpace = firstCamera.optString("freeSpace", null);
            if (freeSpace != null) {
               firstFree = Long.parseLong(freeSpace);
            } else {
               firstFree = 0L;
            }
         } else {
            firstFree = 0L;
         }

         JSONObject secondCamera = cameras.optJSONObject(1);
         // With fewer than two camera entries, secondFree stays 0, so the minimum below is 0. For
         // example, a lone camera with 5,000,000,000 free bytes still yields 0.
         long secondFree = noSpace;
         if (secondCamera != null) {
            String freeSpace = secondCamera.optString("freeSpace", null);
            secondFree = noSpace;
            if (freeSpace != null) {
               secondFree = Long.parseLong(freeSpace);
            }
         }

         long minFree = Math.min(firstFree, secondFree);
         Intrinsics.checkNotNullExpressionValue(mode, "mode");
         // Bytes become whole mebibytes by integer division: 5,368,709,120 / 1024 / 1024 = 5120.
         // The int cast truncates.
         CamState state = new CamState(mode, batteryMinutes, recordTime, (int)(minFree / 1024L / 1024L), flag, camera3);
         SlackLogger.SlackLoggerCompanion companion = SlackLogger.companion;
         SlackLogger.INSTANCE.enqueue("Camera comm: got camera state " + state, false);
         model.cameraState.setValue(state);
         // Only later replies start the refresh coroutine; the initial reply just sets the state.
         if (!initial) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CameraWifiManager.RefreshCoroutine(model, initial, null));
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns. The throw keyword is there only because Java requires the
         // catch block to end abruptly.
         throw sneakyThrow(thrown);
      }

   }

   // Rethrows checked exceptions, such as JSON errors, without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
