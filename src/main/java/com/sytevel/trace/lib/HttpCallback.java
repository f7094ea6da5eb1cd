/*
 * Declares the three callbacks an HTTP request reports through: a network error, progress, and
 * success with an error code and body. CppProxy implements all three by forwarding its native
 * handle and the arguments to private native methods. A result therefore reaches the native side
 * through whichever callback the caller invokes. The proxy refuses a zero handle and releases its
 * native side at most once, through destroy or finalize.
 */
package com.sytevel.trace.lib;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * HTTP callback interface.
 */
public abstract class HttpCallback {
    /**
     * Should be called from request result callback.
     */
    public abstract void onNetworkError(boolean execute_callback, short api_err_code);

    /**
     * Should be called to report progress.
     */
    public abstract void onProgress(long current, long total);

    public abstract void onSuccess(short responseError, String responseBody);

    public static final class CppProxy extends HttpCallback
    {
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
        public void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void onNetworkError(boolean execute_callback, short api_err_code)
        {
            // api_err_code is a short, so the caller's value must already fit in 16 bits; it is
            // forwarded unchanged.
            native_onNetworkError(this.nativeRef, execute_callback, api_err_code);
        }
        private native void native_onNetworkError(long _nativeRef, boolean execute_callback, short api_err_code);

        @Override
        public void onProgress(long current, long total)
        {
            // current and total are forwarded as given. Nothing checks that current does not
            // exceed total or that total is nonzero.
            native_onProgress(this.nativeRef, current, total);
        }
        private native void native_onProgress(long _nativeRef, long current, long total);

        @Override
        public void onSuccess(short responseError, String responseBody)
        {
            native_onSuccess(this.nativeRef, responseError, responseBody);
        }
        private native void native_onSuccess(long _nativeRef, short responseError, String responseBody);
    }
}
