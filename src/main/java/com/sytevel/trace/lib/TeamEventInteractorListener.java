/*
 * Defines a callback that receives a changed TeamEvent, plus a CppProxy that forwards each such
 * callback to a native listener through JNI. The proxy releases its native object at most once,
 * through destroy or finalize, guarded by an atomic flag.
 */
package com.sytevel.trace.lib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TeamEventInteractorListener {

    public abstract void onEventChanged(TeamEvent event);

    public static final class CppProxy extends TeamEventInteractorListener {

        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void onEventChanged(TeamEvent event)
        {
            // The event object goes straight to the native side along with the proxy's handle,
            // with no null check here.
            native_onEventChanged(this.nativeRef, event);
        }
        private native void native_onEventChanged(long _nativeRef, TeamEvent event);
    }
}
