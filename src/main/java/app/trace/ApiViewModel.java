package app.trace;

import androidx.lifecycle.h0_2;

import vf.h_2;

public final class ApiViewModel extends h0_2 {
  public final h_2 lazyApi;
  
  public ApiViewModel() {
    // ApiSupplier reads TraceClient's existing instance, so that instance must exist first.
    lazyApi = new h_2(ApiSupplier.INSTANCE);
  }
}
