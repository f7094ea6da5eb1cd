/*
 * Declares the operations offered to a caller: location search by name or by latitude and
 * longitude, loading leaderboards and monthly stats, stopping work, and reading back the last
 * visit, a leaderboard, the locations and the stat progressions. CppProxy implements every method
 * by passing its native handle and the arguments unchanged to a private native method, so all
 * logic and state live on the native side. The search and load methods return nothing here, while
 * the getters return whatever the native side holds at that moment. destroy frees the native
 * object, so no method should be called on a proxy after it.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class WearInteractor {
  public abstract void findLocationByName(String name);

  public abstract void findLocationByPosition(double latitude, double longitude);

  public abstract void forceStop();

  public abstract Visit lastVisit();

  /**
   * trackerIndex is passed on unchecked; this layer does no range test against numLeaderboards.
   */
  public abstract Leaderboard leaderboard(int trackerIndex);

  public abstract void loadLeaderboards(String what, long date,
      ArrayList<String> sports, ArrayList<String> regions);

  public abstract void loadMonthlyStats(ArrayList<String> trackerTypes);

  public abstract ArrayList<Locale> locations();

  public abstract int numLeaderboards();

  public abstract ArrayList<StatProgression> statProgressions();

  public static final class CppProxy extends WearInteractor {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    /**
     * The constructor is private, so proxies can only be created from native code or by
     * reflection. A zero handle is rejected, so a proxy never wraps a missing native object.
     */
    private CppProxy(long nativeRef) {
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);
    public void destroy() {
      // getAndSet frees the native object exactly once. Whichever of destroy or finalize runs
      // first releases it, and later calls, even from other threads, see true and skip the
      // release.
      boolean destroyed = this.destroyed.getAndSet(true);
      if (!destroyed) nativeDestroy(this.nativeRef);
    }
    /**
     * This covers proxies that were never destroyed explicitly, releasing their native object when
     * the garbage collector finalizes them.
     */
    @Override
    public void finalize() throws Throwable {
      destroy();
      super.finalize();
    }

    @Override
    public void findLocationByName(String name) {
      native_findLocationByName(this.nativeRef, name);
    }
    private native void native_findLocationByName(long _nativeRef, String name);

    @Override
    public void findLocationByPosition(double latitude, double longitude) {
      native_findLocationByPosition(this.nativeRef, latitude, longitude);
    }
    private native void native_findLocationByPosition(long _nativeRef, double latitude,
        double longitude);

    @Override
    public void forceStop() {
      native_forceStop(this.nativeRef);
    }
    private native void native_forceStop(long _nativeRef);

    @Override
    public Visit lastVisit() {
      return native_lastVisit(this.nativeRef);
    }
    private native Visit native_lastVisit(long _nativeRef);

    @Override
    public Leaderboard leaderboard(int trackerIndex) {
      return native_leaderboard(this.nativeRef, trackerIndex);
    }
    private native Leaderboard native_leaderboard(long _nativeRef, int trackerIndex);

    @Override
    public void loadLeaderboards(String what, long date, ArrayList<String> sports,
        ArrayList<String> regions) {
      native_loadLeaderboards(this.nativeRef, what, date, sports, regions);
    }
    private native void native_loadLeaderboards(long _nativeRef, String what, long date,
        ArrayList<String> sports, ArrayList<String> regions);

    @Override
    public void loadMonthlyStats(ArrayList<String> trackerTypes) {
      native_loadMonthlyStats(this.nativeRef, trackerTypes);
    }
    private native void native_loadMonthlyStats(long _nativeRef, ArrayList<String> trackerTypes);

    @Override
    public ArrayList<Locale> locations() {
      return native_locations(this.nativeRef);
    }
    private native ArrayList<Locale> native_locations(long _nativeRef);

    @Override
    public int numLeaderboards() {
      return native_numLeaderboards(this.nativeRef);
    }
    private native int native_numLeaderboards(long _nativeRef);

    @Override
    public ArrayList<StatProgression> statProgressions() {
      return native_statProgressions(this.nativeRef);
    }
    private native ArrayList<StatProgression> native_statProgressions(long _nativeRef);
  }
}
