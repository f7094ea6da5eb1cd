/*
 * Abstract network-request contract with three request kinds (POST with files, POST, GET) plus
 * forceStop. CppProxy implements it by forwarding each call, along with its native pointer, to a
 * matching native method. It frees that pointer at most once, through destroy or finalize.
 */
package com.sytevel.trace.lib;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NetworkInteractor {
    /**
     * All three request methods return void, so the caller gets no result or request id from the
     * call itself.
     */
    public abstract void makePostWithFilesRequest(String url, HashMap<String,String> params, HashMap<String,String> filePaths);

    public abstract void makePostRequest(String url, HashMap<String,String> params);

    public abstract void makeGetRequest(String url, HashMap<String, String> params);

    public abstract void forceStop();

    public static final class CppProxy extends NetworkInteractor {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * The constructor is private, so Java code outside this class cannot create a proxy. A
         * zero pointer is rejected with a RuntimeException before any native call can receive it.
         */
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
        public void makePostWithFilesRequest(String url, HashMap<String,String> params, HashMap<String,String> filePaths) {
            // Each override passes the stored nativeRef as the first argument so the native side
            // can locate its object. The wrapper adds no logic of its own.
            native_makePostWithFilesRequest(nativeRef, url, params, filePaths);
        }
        private native void native_makePostWithFilesRequest(long _nativeRef, String url, HashMap<String,String> params, HashMap<String,String> filePaths);

        @Override
        public void makePostRequest(String url, HashMap<String,String> params) {
            native_makePostRequest(nativeRef, url, params);
        }
        private native void native_makePostRequest(long _nativeRef, String url, HashMap<String,String> params);

        @Override
        public void makeGetRequest(String url, HashMap<String,String> params) {
            native_makeGetRequest(nativeRef, url, params);
        }
        private native void native_makeGetRequest(long _nativeRef, String url, HashMap<String,String> params);

        @Override
        public void forceStop() {
            native_forceStop(nativeRef);
        }
        private native void native_forceStop(long _nativeRef);
    }
}
