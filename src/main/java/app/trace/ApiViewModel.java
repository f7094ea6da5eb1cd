/*
 * View model that fetches the shared SoccerApi only when lazyApi is first read.
 */
package app.trace;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ApiViewModel extends ViewModel {
  public final Lazy lazyApi;
  
  public ApiViewModel() {
    lazyApi = LazyKt.lazy(ApiSupplier.INSTANCE);
  }
}
