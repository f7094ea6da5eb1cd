package com.sytevel.trace.lib;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The upload manager will inform the client when a certain upload has completed using an object
 * extending this class.
 */
public abstract class CloudCallback {
    /** Called when the upload has finished successfully */
    public abstract void onSuccess();

    /** Called if the upload has failed */
    public abstract void onFailed();

    /**
     * Lets native code act as the callback; each result call is forwarded to the native object
     * behind nativeRef.
     */
    public static final class CppProxy extends CloudCallback
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long ref);

        private native void native_onFailed(long ref);

        private native void native_onSuccess(long ref);

        /**
         * Zero is refused, so no call forwards a zero handle.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0L)
            {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * The atomic flag releases the native object once, whether destroy, finalize or both run.
         */
        public void destroy()
        {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        public void finalize()
                throws Throwable
        {
            destroy();
            super.finalize();
        }

        public void onFailed()
        {
            native_onFailed(this.nativeRef);
        }

        public void onSuccess()
        {
            native_onSuccess(this.nativeRef);
        }
    }
}
