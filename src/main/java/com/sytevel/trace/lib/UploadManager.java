/*
 * Declares the upload operations (start, complete, add a comment, read status) and a proxy that
 * forwards each call through JNI to a native object identified by a long handle. The proxy owns
 * that handle: destroy releases it once, and finalize calls destroy as a fallback if nobody did.
 */
package com.sytevel.trace.lib;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Uploads files and comments
 */
@SuppressWarnings("unused")
public abstract class UploadManager {
    public abstract void startUpload();
    public abstract boolean completeUpload();
    public abstract void addComment(UploadComment comment);
    public abstract UploadManagerStatus getStatus();

    public static final class CppProxy extends UploadManager
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so no Java code outside this class can call it; a zero handle is rejected up
         * front.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // getAndSet makes the release happen at most once, even if destroy runs concurrently
            // or again from finalize.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void startUpload()
        {
            native_startUpload(this.nativeRef);
        }
        private native void native_startUpload(long _nativeRef);

        @Override
        public boolean completeUpload()
        {
            return native_completeUpload(this.nativeRef);
        }
        private native boolean native_completeUpload(long _nativeRef);

        @Override
        public void addComment(UploadComment comment)
        {
            native_addComment(this.nativeRef, comment);
        }
        private native void native_addComment(long _nativeRef, UploadComment comment);

        @Override
        public UploadManagerStatus getStatus()
        {
            return native_getStatus(this.nativeRef);
        }
        private native UploadManagerStatus native_getStatus(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
