package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java side of a native records object. CppProxy forwards every call to native code with the
 * stored handle.
 */
public abstract class UserRecordsInteractor {
    /** user that has records */
    public abstract User user();

    public abstract ArrayList<StatProgression> stats();

    public abstract void load();

    /** reload */
    public abstract void reload();

    /** force stop current actions */
    public abstract void forceStop();

    /** check if loading */
    public abstract boolean isLoading();

    public static final class CppProxy extends UserRecordsInteractor
    {
        /**
         * Native handle. Every native_ call below takes it as its first argument.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected, so a proxy never forwards calls to a null native pointer.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // getAndSet lets nativeDestroy run at most once, even when destroy() and finalize()
            // race. Call no other method after destroy(): the handle is kept and still passed on.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable
        {
            // Releases the native object when the proxy is collected without an explicit
            // destroy().
            destroy();
            super.finalize();
        }

        @Override
        public User user()
        {
            return native_user(this.nativeRef);
        }
        private native User native_user(long _nativeRef);

        @Override
        public ArrayList<StatProgression> stats()
        {
            return native_stats(this.nativeRef);
        }
        private native ArrayList<StatProgression> native_stats(long _nativeRef);

        @Override
        public void load()
        {
            native_load(this.nativeRef);
        }
        private native void native_load(long _nativeRef);

        @Override
        public void reload()
        {
            native_reload(this.nativeRef);
        }
        private native void native_reload(long _nativeRef);

        @Override
        public void forceStop()
        {
            native_forceStop(this.nativeRef);
        }
        private native void native_forceStop(long _nativeRef);

        @Override
        public boolean isLoading()
        {
            return native_isLoading(this.nativeRef);
        }
        private native boolean native_isLoading(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
