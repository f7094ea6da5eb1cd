/*
 * Logging calls whose bodies are native methods reached through JNI. The static methods open a log
 * file in a directory, set the level, write at five severities and shut down. CppProxy wraps a
 * native pointer and frees it once, through destroy or finalization.
 */
package com.sytevel.trace.lib;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Helper class for logging from lib
 */
public abstract class Log {

    /**
     * Severities rise from 1 (debug) to 5 (critical), one for each message method below.
     */
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARN = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_CRITICAL = 5;

    public static native void initLog(String directoryPath, String logFileName);

    public static native void shutdownLog();

    public static native void setLogLevel(int logLevel);

    public static native void debug(String msg);
    public static native void info(String msg);
    public static native void warn(String msg);
    public static native void error(String msg);
    public static native void critical(String msg);

    public static final class CppProxy extends Log {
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
            // getAndSet flips the flag atomically, so nativeDestroy runs at most once even if
            // destroy is called repeatedly, from several threads, or again from finalize.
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
    }
}
