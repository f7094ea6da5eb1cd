package com.sytevel.traceteams;

import android.app.Application;
import android.content.Context;

import app.trace.AnalyticsTracker;
import app.trace.RequestQueueHolder;

import m2.c_2;
import m2.i_2;
import m2.p_2;

import vf.h_2;

import wk.a_2;
import wk.d_2;
import wk.e_2;

public final class MainApplication extends Application {
  public static MainApplication instance;

  public static final MainApplication.Holder holder;

  public static final h_2 serviceLazy;

  public MainApplication() {
    super();
  }

  @Override
  public final void onCreate() {
    // Assigned before anything else runs, because ServiceProvider.b() throws while instance is
    // null.
    instance = this;
    super.onCreate();
    RequestQueueHolder.Companion companion = RequestQueueHolder.companion;
    p_2 requestQueue = RequestQueueHolder.INSTANCE.requestQueue;
    // stop the running dispatchers before starting fresh ones
    c_2 cacheDispatcher = requestQueue.i;
    if (cacheDispatcher != null) {
      cacheDispatcher.m = true;
      cacheDispatcher.interrupt();
    }

    // Null slots are skipped, so this works on a queue that was never started.
    for (i_2 networkDispatcher : requestQueue.h) {
      if (networkDispatcher != null) {
        networkDispatcher.m = true;
        networkDispatcher.interrupt();
      }
    }

    cacheDispatcher = new c_2(requestQueue.c, requestQueue.d, requestQueue.e, requestQueue.g);
    requestQueue.i = cacheDispatcher;
    cacheDispatcher.start();

    // One new network dispatcher fills each array slot, so the thread count matches the array
    // length.
    for (int index = 0; index < requestQueue.h.length; ++index) {
      i_2 networkDispatcher = new i_2(requestQueue.d, requestQueue.f, requestQueue.e, requestQueue.g);
      requestQueue.h[index] = networkDispatcher;
      networkDispatcher.start();
    }

    AnalyticsTracker analytics = AnalyticsTracker.instance;
    Context applicationContext = this.getApplicationContext();
    fg.i_2.d(applicationContext, "this.applicationContext");
    e_2 builder = new e_2();
    a_2 matomo = a_2.a(applicationContext);
    if (builder.d == null) {
      builder.d = String.format("https://%s/", matomo.b.getPackageName());
    }

    analytics.matomoTracker = new d_2(matomo, builder);
  }

  static {
    MainApplication.Holder holderInstance = new MainApplication.Holder();
    holder = holderInstance;
    ServiceProvider provider = ServiceProvider.INSTANCE;
    serviceLazy = new h_2<>(provider);
  }

  public static final class Holder {
  }
}
