/*
 * One callback, onVisitsChanged, that delivers a list of visits; CppProxy passes it with its
 * native handle to native code and frees the handle once via destroy or finalize.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SessionListListener {

    public abstract void onVisitsChanged(ArrayList<Visit> arg);

    public static final class CppProxy extends SessionListListener
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero would be a meaningless handle, so construction fails instead.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // Only the caller that sees the flag false performs the release.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        public void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }
        private native void nativeDestroy(long nativeRef);

        public void onVisitsChanged(ArrayList<Visit> arg)
        {
            native_onVisitsChanged(this.nativeRef, arg);
        }
        private native void native_onVisitsChanged(long _nativeRef, ArrayList<Visit> arg);
    }
}
