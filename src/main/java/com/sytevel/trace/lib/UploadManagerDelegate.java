/*
 * Receives upload events: whether the manager should complete given a status, start, progress
 * change and completion. The nested proxy lets a native implementation act as this delegate,
 * forwarding each callback with its status snapshot through JNI under a long handle that it owns
 * and releases once.
 */
package com.sytevel.trace.lib;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Receives upload manager events
 */
public abstract class UploadManagerDelegate {
    public abstract boolean shouldUploadManagerComplete(UploadManagerStatus uploadManagerStatus);
    public abstract void uploadingStarted();
    public abstract void uploadingProgressChanged(UploadManagerStatus uploadManagerStatus);
    public abstract void uploadingCompleted(UploadManagerStatus uploadManagerStatus);

    public static final class CppProxy extends UploadManagerDelegate
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Not callable from Java outside this class; a zero handle throws, so every proxy holds a
         * nonzero reference.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // The returned prior flag decides: only the first call, from destroy or from finalize,
            // reaches nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        /**
         * The boolean answer comes from the native side; the Java proxy adds no logic of its own.
         */
        @Override
        public boolean shouldUploadManagerComplete(UploadManagerStatus uploadManagerStatus)
        {
            return native_shouldUploadManagerComplete(this.nativeRef, uploadManagerStatus);
        }
        private native boolean native_shouldUploadManagerComplete(long _nativeRef, UploadManagerStatus uploadManagerStatus);

        @Override
        public void uploadingStarted()
        {
            native_uploadingStarted(this.nativeRef);
        }
        private native void native_uploadingStarted(long _nativeRef);

        /**
         * The proxy passes the status reference on as given.
         */
        @Override
        public void uploadingProgressChanged(UploadManagerStatus uploadManagerStatus)
        {
            native_uploadingProgressChanged(this.nativeRef, uploadManagerStatus);
        }
        private native void native_uploadingProgressChanged(long _nativeRef, UploadManagerStatus uploadManagerStatus);

        @Override
        public void uploadingCompleted(UploadManagerStatus uploadManagerStatus)
        {
            native_uploadingCompleted(this.nativeRef, uploadManagerStatus);
        }
        private native void native_uploadingCompleted(long _nativeRef, UploadManagerStatus uploadManagerStatus);

        private native void nativeDestroy(long nativeRef);
    }
}
