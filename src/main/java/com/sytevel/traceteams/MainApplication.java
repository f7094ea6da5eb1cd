package com.sytevel.traceteams;

import android.app.Application;
import android.content.Context;

import app.trace.AnalyticsTracker;
import app.trace.RequestQueueHolder;

import com.android.volley.RequestQueue;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.matomo.sdk.Matomo;
import org.matomo.sdk.TrackerBuilder;

public final class MainApplication extends Application {
  public static MainApplication instance;

  public static final MainApplication.Holder holder;

  public static final Lazy bleClientLazy;

  public MainApplication() {
    super();
  }

  @Override
  public final void onCreate() {
    // Assigned before anything else runs, because ServiceProvider.invoke() throws while instance
    // is null.
    instance = this;
    super.onCreate();
    RequestQueueHolder.RequestQueueHolderCompanion companion = RequestQueueHolder.companion;
    RequestQueue requestQueue = RequestQueueHolder.INSTANCE.requestQueue;
    // start() stops the running dispatchers before starting fresh ones, one network dispatcher per
    // thread of the queue.
    requestQueue.start();

    AnalyticsTracker analytics = AnalyticsTracker.instance;
    Context applicationContext = this.getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(applicationContext, "this.applicationContext");
    TrackerBuilder builder = TrackerBuilder.createDefault(getString(R.string.matomo_api_url), 1);
    Matomo matomo = Matomo.getInstance(applicationContext);
    // build() sets the application base URL to "https://<package name>/" when none is given.
    analytics.matomoTracker = builder.build(matomo);
  }

  static {
    MainApplication.Holder holderInstance = new MainApplication.Holder();
    holder = holderInstance;
    ServiceProvider provider = ServiceProvider.INSTANCE;
    bleClientLazy = LazyKt.lazy(provider);
  }

  public static final class Holder {
  }
}
