/*
 * Callback contract for the end of a network request, reporting success, a request id and the
 * response body. CppProxy implements it by handing those three values, with its native pointer, to
 * native code. It frees the pointer at most once through destroy or finalize.
 */
package com.sytevel.trace.lib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NetworkInteractorListener {
    /**
     * requestId ties a completion to the request it reports on. responseBody is passed as a string
     * in both the success and failure case.
     */
    public abstract void onNetworkRequestCompleted(boolean success, String requestId, String responseBody);

    public static final class CppProxy extends NetworkInteractorListener {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        public void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void onNetworkRequestCompleted(boolean success, String requestId, String responseBody) {
            native_onNetworkRequestCompleted(nativeRef, success, requestId, responseBody);
        }
        private native void native_onNetworkRequestCompleted(long _nativeRef, boolean success, String requestId, String responseBody);
    }
}
