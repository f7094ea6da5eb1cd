/*
 * Receives a success flag for each of two credential registrations and start and end notices for
 * loading. CppProxy forwards each callback with its non-zero native handle, released once by
 * destroy or finalize.
 */
package com.sytevel.trace.lib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SettingsInteractorListener {

    public abstract void onDropboxRegistered(boolean success);
    public abstract void onTwitterRegistered(boolean success);

    /**
     * Start and end are separate calls, so an implementation can mark loading as in progress
     * between them.
     */
    public abstract void onLoadingStarted();
    public abstract void onLoadingCompleted();

    public static final class CppProxy extends SettingsInteractorListener {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            // getAndSet returns the prior flag, so the first call releases and any repeat is
            // skipped.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        public void finalize() throws Throwable {
            // Lets the garbage collector free a handle whose owner never called destroy.
            destroy();
            super.finalize();
        }

        private native void nativeDestroy(long nativeRef);

        public void onDropboxRegistered(boolean success) {
            native_onDropboxRegistered(this.nativeRef, success);
        }

        private native void native_onDropboxRegistered(long _nativeRef, boolean success);

        public void onTwitterRegistered(boolean success) {
            native_onTwitterRegistered(this.nativeRef, success);
        }

        private native void native_onTwitterRegistered(long _nativeRef, boolean success);

        public void onLoadingStarted() {
            native_onLoadingStarted(this.nativeRef);
        }

        private native void native_onLoadingStarted(long _nativeRef);

        public void onLoadingCompleted() {
            native_onLoadingCompleted(this.nativeRef);
        }

        private native void native_onLoadingCompleted(long _nativeRef);
    }
}
