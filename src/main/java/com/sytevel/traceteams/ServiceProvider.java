package com.sytevel.traceteams;

import android.content.Context;

import app.di.AppComponent;
import app.di.BleState;

import eg.a_2;

import fg.i_2;
import fg.j_2;

import java.util.Objects;

public final class ServiceProvider extends j_2 implements a_2 {
  public static final ServiceProvider INSTANCE;

  public ServiceProvider() {
    super(0);
  }

  /**
   * Requires MainApplication.instance, which is set at the start of MainApplication.onCreate.
   * Before that it throws. Each call builds a fresh AppComponent.
   */
  @Override
  public final Object b() {
    MainApplication.Holder holder = MainApplication.holder;
    Context app = MainApplication.instance;
    if (app == null) {
      i_2.k("app");
      throw null;
    }
    Context applicationContext = app.getApplicationContext();
    AppComponent.Builder builder = new AppComponent.Builder();
    Context builderContext = applicationContext.getApplicationContext();
    // Fails with NullPointerException if the application context is null.
    Objects.requireNonNull(builderContext);
    builder.context = builderContext;
    return (BleState) new AppComponent(builder).bleStateProvider.get();
  }

  static {
    ServiceProvider provider = new ServiceProvider();
    INSTANCE = provider;
  }
}
