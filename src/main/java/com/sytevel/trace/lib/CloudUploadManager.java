/*
 * Defines the controls of an upload queue: adding entries, linking a task id to an entry, querying
 * pending and failed counts, and starting or stopping processing. CppProxy implements every
 * operation by passing its stored native handle and the arguments to a matching native method, and
 * returns that method's result unchanged. Its lifetime follows the same rule as the other proxies:
 * destroy releases the handle at most once, and finalize calls destroy.
 */
package com.sytevel.trace.lib;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The Upload manager is used to add things that should be uploaded and control the upload service.
 */
public abstract class CloudUploadManager {
    /** Return the total number of entries in the upload queue. */
    public abstract long pendingUploadCount();

    /** Return the number of uploads waiting to be completed with the associated game id */
    public abstract long pendingUploadCountForGame(long gameId);

    /**
     * Unlike pendingUploadCountForGame, this counts the entries for the game that have failed
     * rather than those still waiting.
     */
    public abstract long failedUploadCountForGame(long gameId);

    /** Returns true if the manager is running. */
    public abstract boolean isRunning();

    public abstract void stop();

    /**
     * The result is a boolean from the native side, so callers should check it rather than assume
     * the link was made.
     */
    public abstract boolean addTaskIdToUpload(long uploadId, long taskId);

    public abstract long add(String fromFile, String to, String bucket, long gameId);

    /**
     * Same as add but with an explicit type; CloudUpload defines UPLOAD_TYPE as 0 and
     * DOWNLOAD_TYPE as 1.
     */
    public abstract long addWithType(long type, String fromFile, String to, String bucket, long gameId);

    /**
     * start, stop and isRunning form the run-state controls; the proxy forwards them without
     * tracking any run state of its own.
     */
    public abstract void start();

    public static final class CppProxy extends CloudUploadManager
    {
        /**
         * Guards nativeDestroy so the handle is released at most once, however many times destroy
         * or finalize runs.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long ref);

        private native long native_add(long ref, String fromFile, String to, String bucket, long gameId);
        private native boolean native_addTaskIdToUpload(long ref, long uploadId, long taskId);
        private native long native_addWithType(long ref, long type, String fromFile, String to, String bucket, long gameId);

        private native long native_failedUploadCountForGame(long ref, long gameId);
        private native boolean native_isRunning(long ref);
        private native long native_pendingUploadCount(long ref);
        private native long native_pendingUploadCountForGame(long ref, long gameId);
        private native void native_start(long ref);
        private native void native_stop(long ref);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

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
         * Returns the long produced by native_add directly, with no checking on the Java side.
         */
        public long add(String fromFile, String to, String bucket, long gameId)
        {
            return native_add(this.nativeRef, fromFile, to, bucket, gameId);
        }

        public boolean addTaskIdToUpload(long uploadId, long taskId)
        {
            return native_addTaskIdToUpload(this.nativeRef, uploadId, taskId);
        }

        public long addWithType(long type, String fromFile, String to, String bucket, long gameId)
        {
            return native_addWithType(this.nativeRef, type, fromFile, to, bucket, gameId);
        }

        public long failedUploadCountForGame(long gameId)
        {
            return native_failedUploadCountForGame(this.nativeRef, gameId);
        }

        public boolean isRunning()
        {
            return native_isRunning(this.nativeRef);
        }

        public long pendingUploadCount()
        {
            return native_pendingUploadCount(this.nativeRef);
        }

        public long pendingUploadCountForGame(long gameId)
        {
            return native_pendingUploadCountForGame(this.nativeRef, gameId);
        }

        public void start()
        {
            native_start(this.nativeRef);
        }

        public void stop()
        {
            native_stop(this.nativeRef);
        }
    }
}
