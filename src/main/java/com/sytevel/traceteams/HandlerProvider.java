package com.sytevel.traceteams;

import android.os.Handler;
import android.os.Looper;

import eg.a_2;

import fg.j_2;

/**
 * Stateless shared INSTANCE. Each b() call returns a new Handler bound to the main looper.
 */
public final class HandlerProvider extends j_2 implements a_2 {
  public static final HandlerProvider INSTANCE;

  public HandlerProvider() {
    super(0);
  }

  @Override
  public final Object b() {
    return new Handler(Looper.getMainLooper());
  }

  static {
    HandlerProvider provider = new HandlerProvider();
    INSTANCE = provider;
  }
}
