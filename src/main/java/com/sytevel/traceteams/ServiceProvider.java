/*
 * Serves as the initializer of MainApplication.bleClientLazy. invoke reads the Application stored
 * in MainApplication.instance and builds an RxBleClient from its application context. The lazy
 * keeps its first successful result, so callers of bleClientLazy share one client.
 */
package com.sytevel.traceteams;

import android.content.Context;

import com.polidea.rxandroidble2.RxBleClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class ServiceProvider extends Lambda implements Function0 {
  public static final ServiceProvider INSTANCE;

  public ServiceProvider() {
    super(0);
  }

  /**
   * Requires MainApplication.instance, which is set at the start of MainApplication.onCreate.
   * Before that it throws. Each call builds a fresh RxBleClient.
   */
  @Override
  public final Object invoke() {
    MainApplication.Holder holder = MainApplication.holder;
    Context app = MainApplication.instance;
    if (app == null) {
      Intrinsics.throwUninitializedPropertyAccessException("app");
      throw null;
    }
    Context applicationContext = app.getApplicationContext();
    Context builderContext = applicationContext.getApplicationContext();
    // A null application context fails here with a NullPointerException, rather than inside
    // RxBleClient.create.
    Objects.requireNonNull(builderContext);
    return RxBleClient.create(builderContext);
  }

  static {
    ServiceProvider provider = new ServiceProvider();
    INSTANCE = provider;
  }
}
