package com.sytevel.traceteams;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless shared INSTANCE. Each invoke() call returns a new Handler bound to the main looper.
 */
public final class HandlerProvider extends Lambda implements Function0 {
  public static final HandlerProvider INSTANCE;

  public HandlerProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return new Handler(Looper.getMainLooper());
  }

  static {
    HandlerProvider provider = new HandlerProvider();
    INSTANCE = provider;
  }
}
