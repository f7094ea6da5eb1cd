/*
 * A unit of work with one execute method that takes and returns nothing. CppProxy runs native work
 * by passing its stored handle to native_execute. It rejects a zero handle and releases the native
 * object only once, through destroy or finalize.
 */
package com.sytevel.trace.lib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AsyncTask {

    public abstract void execute();

    public static final class CppProxy extends AsyncTask {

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

        private native void native_execute(long nativeRef);

        @Override
        public void execute() {
            native_execute(this.nativeRef);
        }
    }
}
