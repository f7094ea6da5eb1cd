/*
 * RxJava Function that unwraps a PiCaseResponse into its case. Input of any other type throws
 * ClassCastException.
 */
package app.ble;

import app.device.PiCaseResponse;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class PiCaseMapper implements Function {
   @Override
   public final Object apply(Object value) {
      PiCaseResponse response = (PiCaseResponse)value;
      Intrinsics.checkNotNullParameter(response, "");
      return response.getPiCase();
   }
}
