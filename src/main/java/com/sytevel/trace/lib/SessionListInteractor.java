/*
 * Drives loading of the session list: load starts it, forceStop halts it, and allVisits returns
 * the current visits. CppProxy forwards each call with its non-zero native handle, released once
 * by destroy or finalize.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SessionListInteractor {

    public abstract void load();

    /**
     * Stopping is a separate call from load, so a caller can halt it midway.
     */
    public abstract void forceStop();

    public abstract ArrayList<Visit> allVisits();

    public static final class CppProxy extends SessionListInteractor
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // The atomic swap guarantees one native release even when finalize and destroy
            // overlap.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        public void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }
        private native void nativeDestroy(long nativeRef);

        public void load()
        {
            native_load(this.nativeRef);
        }
        private native void native_load(long _nativeRef);

        public void forceStop()
        {
            native_forceStop(this.nativeRef);
        }
        private native void native_forceStop(long _nativeRef);

        public ArrayList<Visit> allVisits()
        {
            return native_allVisits(this.nativeRef);
        }
        private native ArrayList<Visit> native_allVisits(long _nativeRef);
    }
}
