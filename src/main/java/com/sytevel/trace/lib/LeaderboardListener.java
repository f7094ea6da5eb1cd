/*
 * Declares four no-argument notifications: stats config changed, leaders changed, loading started
 * and loading completed. CppProxy implements each one by forwarding its stored native handle to a
 * private native method. It refuses a zero handle at construction and releases its native side at
 * most once, through destroy or finalize.
 */
package com.sytevel.trace.lib;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Listener for the leaderboard interactor.
 */
public abstract class LeaderboardListener {
    /**
     * Function called when the stats config changed.
     */
    public abstract void onStatsConfigChanged();

    /**
     * Function called when the leaders are updated for the selected stat.
     */
    public abstract void onLeadersChanged();

    /**
     * Function called when the loading starts.
     */
    public abstract void onLoadingStarted();

    /**
     * Function called when the loading completes.
     */
    public abstract void onLoadingCompleted();

    public static final class CppProxy extends LeaderboardListener
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Refusing zero here means every forwarded call carries a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // The atomic getAndSet keeps nativeDestroy to a single call even if destroy and
            // finalize both run.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        public void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void onLeadersChanged()
        {
            // No data travels with this notice. The updated leader list is read separately, for
            // example through LeaderboardInteractor.leaders().
            native_onLeadersChanged(this.nativeRef);
        }
        private native void native_onLeadersChanged(long _nativeRef);

        @Override
        public void onLoadingCompleted()
        {
            native_onLoadingCompleted(this.nativeRef);
        }
        private native void native_onLoadingCompleted(long _nativeRef);

        @Override
        public void onLoadingStarted()
        {
            native_onLoadingStarted(this.nativeRef);
        }
        private native void native_onLoadingStarted(long _nativeRef);

        @Override
        public void onStatsConfigChanged()
        {
            // Like the other three callbacks, this forwards only the handle. The new stats list
            // comes from LeaderboardInteractor.statsConfig(), not from this call.
            native_onStatsConfigChanged(this.nativeRef);
        }
        private native void native_onStatsConfigChanged(long _nativeRef);
    }
}
