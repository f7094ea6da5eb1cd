package com.sytevel.trace.lib;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Callbacks for record loading. CppProxy hands each one to a native listener.
 */
public abstract class UserRecordsListener {

    public abstract void onLoadingStarted();

    public abstract void onLoadingCompleted();

    public abstract void onStatsLoaded();

    public static final class CppProxy extends UserRecordsListener
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero handles are rejected. The constructor is private, so proxies come only from
            // native code or reflection.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // Only the first destroy() reaches nativeDestroy; later calls see true and do nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable
        {
            // Covers proxies that were never destroyed explicitly.
            destroy();
            super.finalize();
        }

        @Override
        public void onLoadingStarted()
        {
            native_onLoadingStarted(this.nativeRef);
        }
        private native void native_onLoadingStarted(long _nativeRef);

        @Override
        public void onLoadingCompleted()
        {
            native_onLoadingCompleted(this.nativeRef);
        }
        private native void native_onLoadingCompleted(long _nativeRef);

        @Override
        public void onStatsLoaded()
        {
            native_onStatsLoaded(this.nativeRef);
        }
        private native void native_onStatsLoaded(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
