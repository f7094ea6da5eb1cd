/*
 * Lets a Kotlin lambda serve as an RxJava Consumer. Each value goes straight to the lambda, and
 * its return value is not used.
 */
package app.ble;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScanConsumer implements Consumer {
   public final Function1 action;

   public ScanConsumer(Function1 action) {
      this.action = action;
   }

   @Override
   public final void accept(Object value) {
      Function1 action = this.action;
      Intrinsics.checkNotNullParameter(action, "");
      action.invoke(value);
   }
}
