/*
 * A callback type with one method, which receives an operation name, a success flag and an item
 * id. Java code can subclass it, and CppProxy lets a native handler be called from Java by
 * forwarding to a native method with its stored handle. The proxy rejects a zero handle, and
 * nativeDestroy runs at most once through destroy or finalize.
 */
package com.sytevel.trace.lib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ApiUpdateHandler {

    public abstract void apiUpdateOperationCompleted(String operationName, boolean success, long itemId);

    public static final class CppProxy extends ApiUpdateHandler {

        private final AtomicBoolean destroyed    = new AtomicBoolean(false);
        private final long          nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            if (destroyed.getAndSet(true))
                return;
            nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_apiUpdateOperationCompleted(long nativeRef, String operationName, boolean success, long itemId);

        @Override
        public void apiUpdateOperationCompleted(String operationName, boolean success, long itemId) {
            native_apiUpdateOperationCompleted(this.nativeRef,operationName,success,itemId);
        }
    }
}
