/*
 * Declares the callbacks for a videographer session and a proxy that hands each callback to native
 * code. A listener is either a Java subclass or a CppProxy, which wraps a nonzero native handle
 * and passes it as the first argument of every native call along with the callback's own
 * arguments. The proxy frees its native side at most once, either through destroy or when it is
 * finalized.
 */
package com.sytevel.trace.lib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class VideographerSessionInteractorListener {
    /**
     * Callback to receive data stream events
     */
    public abstract void onLannoRiaDataAdded(LannoRiaData data);
    /**
     * Called when the camera moves
     */
    public abstract void onCameraLocationChanged(GpsLocation location, boolean shallSmooth);

    public abstract void onRemoteDataLoaded(boolean initialLoad);

    public static final class CppProxy extends VideographerSessionInteractorListener
    {
        private final long nativeRef;
        /**
         * Shared by destroy and finalize, so the native release runs once even if both run or
         * several threads call destroy together.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private CppProxy(long nativeRef)
        {
            // A zero handle is refused up front, so every native call made by this proxy receives
            // a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // getAndSet returns the old value, so only the first caller sees false and calls
            // nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }
        @Override
        public void onLannoRiaDataAdded(LannoRiaData data)
        {
            native_onLannoRiaDataAdded(this.nativeRef, data);
        }
        private native void native_onLannoRiaDataAdded(long _nativeRef, LannoRiaData data);
        @Override
        public void onCameraLocationChanged(GpsLocation location, boolean shallSmooth)
        {
            // The location and the shallSmooth flag are forwarded to native code unchanged.
            native_onCameraLocationChanged(this.nativeRef, location, shallSmooth);
        }
        private native void native_onCameraLocationChanged(long _nativeRef, GpsLocation location, boolean shallSmooth);
        @Override
        public void onRemoteDataLoaded(boolean initialLoad)
        {
            native_onRemoteDataLoaded(this.nativeRef, initialLoad);
        }
        private native void native_onRemoteDataLoaded(long _nativeRef, boolean initialLoad);
    }
}
