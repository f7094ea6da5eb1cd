package com.sytevel.trace.lib;

import java.util.concurrent.atomic.AtomicBoolean;

// Abstraction over different cloud providers that a Client can use to upload to.
public abstract class CloudService {
    /**
     * Add something to be upload by the cloud service.
     *
     * @param upload is a struct describing the file that is to be uploaded and where to upload it
     * to.
     * @param callback is called with the result of the upload
     */
    public abstract void upload(CloudUpload upload, CloudCallback callback);


    /**
     * Native-backed service; upload passes the descriptor and callback straight to native code
     * with nativeRef.
     */
    public static final class CppProxy extends CloudService
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long ref);

        private native void native_upload(long ref, CloudUpload upload, CloudCallback callback);
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * Release happens at most once; later calls to destroy, including the one from finalize,
         * do nothing.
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

        /**
         * The callback may be a Java subclass or another CppProxy; either is passed as-is.
         */
        public void upload(CloudUpload upload, CloudCallback callback)
        {
            native_upload(this.nativeRef, upload, callback);
        }
    }
}
