/*
 * Declares a loader for one team session that exposes the team, the session and its stats list,
 * with CppProxy forwarding each call to a native object through JNI. The proxy owns that native
 * object and releases it once, through destroy or finalize.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TeamSessionInteractor {

    /**
     * load returns nothing, so its results can only be read through statsData, team and
     * teamSession, which return whatever the native side holds at the time of each call.
     */
    public abstract void load();
    public abstract ArrayList<StatData> statsData();
    public abstract Team team();
    public abstract TeamSession teamSession();

    public static final class CppProxy extends TeamSessionInteractor {

        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero is rejected here, so every native call receives a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // getAndSet(true) returns the previous flag, so only the first call sees false and
            // frees the native object.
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
        public void load()
        {
            native_load(this.nativeRef);
        }
        private native void native_load(long _nativeRef);

        @Override
        public ArrayList<StatData> statsData()
        {
            return native_statsData(this.nativeRef);
        }
        private native ArrayList<StatData> native_statsData(long _nativeRef);

        @Override
        public Team team()
        {
            return native_team(this.nativeRef);
        }
        private native Team native_team(long _nativeRef);

        @Override
        public TeamSession teamSession()
        {
            return native_teamSession(this.nativeRef);
        }
        private native TeamSession native_teamSession(long _nativeRef);
    }
}
