/*
 * Declares operations for listing, looking up, saving and changing the status of team events, and
 * supplies CppProxy, an implementation in which every call goes to a native object through JNI
 * with the stored handle as its first argument. The proxy owns that native object: destroy
 * releases it once, and finalize calls destroy when the proxy is collected if that has not already
 * happened.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TeamEventInteractor {

    public abstract void forceStop();
    public abstract TeamEvent getTeamEventById(long gameId);
    public abstract void persist(TeamEvent event);
    public abstract boolean setStatus(long status, long nativeGameId, String error);
    public abstract ArrayList<TeamEvent> teamEventList();

    public static final class CppProxy extends TeamEventInteractor {

        private final long nativeRef;
        /**
         * Guards release of the native object; getAndSet lets only the first destroy reach
         * nativeDestroy, even when destroy and finalize run on different threads.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused at construction, so the proxy never passes zero to a native
            // call; the constructor is private, so no Java code outside this class can create one.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws Throwable
        {
            // Releases the native object when the proxy is collected; if destroy already ran, the
            // flag makes this call do nothing.
            destroy();
            super.finalize();
        }

        @Override
        public void forceStop()
        {
            native_forceStop(this.nativeRef);
        }
        private native void native_forceStop(long _nativeRef);

        @Override
        public TeamEvent getTeamEventById(long gameId)
        {
            return native_getTeamEventById(this.nativeRef, gameId);
        }
        private native TeamEvent native_getTeamEventById(long _nativeRef, long gameId);

        @Override
        public void persist(TeamEvent event)
        {
            native_persist(this.nativeRef, event);
        }
        private native void native_persist(long _nativeRef, TeamEvent event);

        @Override
        public boolean setStatus(long status, long nativeGameId, String error)
        {
            return native_setStatus(this.nativeRef, status, nativeGameId, error);
        }
        private native boolean native_setStatus(long _nativeRef, long status, long nativeGameId, String error);

        @Override
        public ArrayList<TeamEvent> teamEventList()
        {
            return native_teamEventList(this.nativeRef);
        }
        private native ArrayList<TeamEvent> native_teamEventList(long _nativeRef);
    }
}
