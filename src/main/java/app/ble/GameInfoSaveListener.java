/*
 * Stateless Volley listener shared through INSTANCE. It only logs a save reply, with a boolean
 * that defaults to false when absent plus the whole JSON, and changes no state.
 */
package app.ble;

import app.trace.SlackLogger;

import com.android.volley.Response;

import org.json.JSONObject;

public final class GameInfoSaveListener implements Response.Listener {
   public static final GameInfoSaveListener INSTANCE = new GameInfoSaveListener();

   @Override
   public final void onResponse(Object response) {
      JSONObject json = (JSONObject)response;
      boolean saved = json.optBoolean("", false);
      SlackLogger.SlackLoggerCompanion companion = SlackLogger.companion;
      SlackLogger.INSTANCE.enqueue("Camera SAVE game info status: " + saved + "/" + json, false);
   }
}
