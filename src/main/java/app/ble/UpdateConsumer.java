/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer that forwards every value and ignores
 * the function's result.
 */
package app.ble;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateConsumer implements Consumer {
   public final Function1 action;

   public UpdateConsumer(Function1 action) {
      this.action = action;
   }

   @Override
   public final void accept(Object value) {
      Function1 action = this.action;
      Intrinsics.checkNotNullParameter(action, "");
      action.invoke(value);
   }
}
