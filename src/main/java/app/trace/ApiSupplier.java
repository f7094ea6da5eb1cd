/*
 * Supplies the SoccerApi held by the TraceClient singleton as a Kotlin no-argument function, for
 * use as a lazy initializer.
 */
package app.trace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiSupplier extends Lambda implements Function0 {
  public final static ApiSupplier INSTANCE = new ApiSupplier();
  
  public ApiSupplier() {
    super(0);
  }
  
  @Override
  public final Object invoke() {
    // Fails the null check if TraceClient.getInstance has not run yet.
    return TraceClient.companion.getApi();
  }
}
