package app.ble;

import app.callbacks.ValueCallback;
import app.common.Intrinsics;
import app.functions.Consumer;

public final class PhotoConsumer implements ValueCallback {
   public final Consumer action;

   public PhotoConsumer(Consumer action) {
      this.action = action;
   }

   @Override
   public final void accept(Object value) {
      Consumer action = this.action;
      Intrinsics.checkNotNullParameter(action, "");
      action.accept(value);
   }
}
