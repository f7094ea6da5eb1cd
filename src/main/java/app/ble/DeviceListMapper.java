/*
 * Adapts a Kotlin function to an RxJava Function. apply forwards the value and casts the result to
 * Single, so a function returning anything else throws ClassCastException.
 */
package app.ble;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceListMapper implements Function {
   public final Function1 function;

   public DeviceListMapper(Function1 function) {
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      Function1 function = this.function;
      Intrinsics.checkNotNullParameter(function, "");
      return (Single)function.invoke(value);
   }
}
