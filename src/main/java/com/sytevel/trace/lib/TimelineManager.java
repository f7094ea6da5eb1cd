/*
 * Declares a loader that parses timeline data from a JSON string and then answers lookups on it: a
 * series by name, the whole timeline, or the value of one series at a time offset. CppProxy
 * forwards each call to a native object through JNI and releases that object once, through destroy
 * or finalize.
 */
package com.sytevel.trace.lib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TimelineManager {

    /**
     * Returns nothing, so the parsed result can only be seen through the other three methods.
     */
    public abstract void loadFromJson(String jsonData);
    public abstract Series seriesByName(String name);
    public abstract Timeline timeline();
    public abstract SerialValue valueAtTimeoffset(String seriesName, double timeoffset);

    public static final class CppProxy extends TimelineManager {

        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // Only the first caller to flip the flag frees the native object.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void loadFromJson(String jsonData)
        {
            native_loadFromJson(this.nativeRef, jsonData);
        }
        private native void native_loadFromJson(long _nativeRef, String jsonData);

        @Override
        public Series seriesByName(String name)
        {
            return native_seriesByName(this.nativeRef, name);
        }
        private native Series native_seriesByName(long _nativeRef, String name);

        @Override
        public Timeline timeline()
        {
            return native_timeline(this.nativeRef);
        }
        private native Timeline native_timeline(long _nativeRef);

        @Override
        public SerialValue valueAtTimeoffset(String seriesName, double timeoffset)
        {
            return native_valueAtTimeoffset(this.nativeRef, seriesName, timeoffset);
        }
        private native SerialValue native_valueAtTimeoffset(long _nativeRef, String seriesName, double timeoffset);
    }
}
