/*
 * Describes a named, time-indexed sequence of SerialValue items: the full list, a lookup at a
 * time, a rate and three long codes for series, data and access type. The constants below name the
 * codes; CppProxy gets every answer, codes included, from native code through its handle.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Series {

    public abstract String name();

    public abstract ArrayList<SerialValue> values();

    /**
     * Lookup by a long time, matching the mTime field of SerialValue.
     */
    public abstract SerialValue valueAtTimepoint(long time);

    public abstract long seriesType();

    public abstract long dataType();

    public abstract long accessType();

    public abstract double rate();

    /**
     * Series, data and access codes use separate ranges (1 to 3, 10 to 13, 30 to 32), so a code
     * from one group never equals one from another.
     */
    public static final long SERIES_TYPE_CONTINUOUS = 1;

    public static final long SERIES_TYPE_CUMULATIVE = 2;

    public static final long SERIES_TYPE_DISCRETE = 3;

    public static final long DATA_TYPE_NUMERIC = 10;

    public static final long DATA_TYPE_CAMERA_POS = 11;

    public static final long DATA_TYPE_USER_COORD = 12;

    public static final long DATA_TYPE_OBJECT = 13;

    public static final long ACCESS_TYPE_INTERPOLATED = 31;

    /**
     * Declared after ACCESS_TYPE_INTERPOLATED but numerically lower, so ordering by value differs
     * from declaration order.
     */
    public static final long ACCESS_TYPE_PREVIOUS = 30;

    public static final long ACCESS_TYPE_EXACT = 32;

    /**
     * Negative, so it cannot match any of the positive codes above.
     */
    public static final long RESULT_NOT_FOUND = -1;

    public static final class CppProxy extends Series
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused, so every native query below receives a non-zero one.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            // Only the first caller to flip the flag runs the native release; later or concurrent
            // calls do nothing.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        public void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }
        private native void nativeDestroy(long nativeRef);

        public String name()
        {
            return native_name(this.nativeRef);
        }
        private native String native_name(long _nativeRef);

        public ArrayList<SerialValue> values()
        {
            return native_values(this.nativeRef);
        }
        private native ArrayList<SerialValue> native_values(long _nativeRef);

        public SerialValue valueAtTimepoint(long time)
        {
            return native_valueAtTimepoint(this.nativeRef, time);
        }
        private native SerialValue native_valueAtTimepoint(long _nativeRef, long time);

        public long seriesType()
        {
            return native_seriesType(this.nativeRef);
        }
        private native long native_seriesType(long _nativeRef);

        public long dataType()
        {
            return native_dataType(this.nativeRef);
        }
        private native long native_dataType(long _nativeRef);

        public long accessType()
        {
            return native_accessType(this.nativeRef);
        }
        private native long native_accessType(long _nativeRef);

        public double rate()
        {
            return native_rate(this.nativeRef);
        }
        private native double native_rate(long _nativeRef);
    }
}
