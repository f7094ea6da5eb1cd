/*
 * Click handler that runs a game entry's onOpenCallback, read at click time so a callback set
 * after construction is used. When no callback is set, the click does nothing.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.sytevel.traceteams.shared.ui.GameEntryComponent;

public final class GameEntryAltCallbackClickListener implements View.OnClickListener {
   
   public final GameEntryComponent component;
   
   @Override
   public final void onClick(View view) {
      Function0<Unit> callback = this.component.onOpenCallback;
      if (callback != null) {
         callback.invoke();
      }
   }
   
   public GameEntryAltCallbackClickListener(GameEntryComponent component) {
      this.component = component;
   }
}
