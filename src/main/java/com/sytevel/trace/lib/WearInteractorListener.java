/*
 * Callback contract for the results of location searches by name or position, leaderboard loading
 * with an int type, and monthly stats loading with a success flag. CppProxy lets a native-owned
 * listener be called from Java. Each callback forwards its arguments, together with the stored
 * handle, to a matching native method. The proxy frees the native object once, on destroy or
 * finalize, and an atomic flag guards that release.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class WearInteractorListener {
  public abstract void onLeaderboardsLoaded(int type);

  public abstract void onLocationByName(String name, ArrayList<Locale> locations);

  public abstract void onLocationByPosition(ArrayList<Locale> locations);

  public abstract void onMonthlyStatsLoaded(boolean success);

  public static final class CppProxy extends WearInteractorListener {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    /**
     * A zero handle is refused here, so every proxy refers to a native object.
     */
    private CppProxy(long nativeRef) {
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);
    public void destroy() {
      boolean destroyed = this.destroyed.getAndSet(true);
      // Only the first call to destroy or finalize releases the native listener; later calls find
      // the flag already set.
      if (!destroyed) nativeDestroy(this.nativeRef);
    }
    @Override
    public void finalize() throws Throwable {
      destroy();
      super.finalize();
    }

    @Override
    public void onLeaderboardsLoaded(int type) {
      native_onLeaderboardsLoaded(this.nativeRef, type);
    }
    private native void native_onLeaderboardsLoaded(long _nativeRef, int type);

    @Override
    public void onLocationByName(String name, ArrayList<Locale> locations) {
      // The name and the locations list are handed over as given, with no null check or copy on
      // this side.
      native_onLocationByName(this.nativeRef, name, locations);
    }
    private native void native_onLocationByName(long _nativeRef, String name,
        ArrayList<Locale> locations);

    @Override
    public void onLocationByPosition(ArrayList<Locale> locations) {
      native_onLocationByPosition(this.nativeRef, locations);
    }
    private native void native_onLocationByPosition(long _nativeRef, ArrayList<Locale> locations);

    @Override
    public void onMonthlyStatsLoaded(boolean success) {
      native_onMonthlyStatsLoaded(this.nativeRef, success);
    }
    private native void native_onMonthlyStatsLoaded(long _nativeRef, boolean success);
  }
}
