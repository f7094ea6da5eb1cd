package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Team callbacks. CppProxy passes each list or team to a native listener.
 */
public abstract class UserTeamsInteractorListener {
    public abstract void onTeamsLoaded(ArrayList<Team> teams);

    public abstract void onTeamsSearchResult(ArrayList<Team> teams);

    public abstract void onTeamCreated(boolean success, Team team);

    public static final class CppProxy extends UserTeamsInteractorListener {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // The private constructor refuses a zero handle, so every callback targets a live
            // native pointer.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // Only the first destroy() releases the native listener; repeated calls are no-ops.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable {
            // Releases the native listener when a proxy that was never destroyed is collected.
            destroy();
            super.finalize();
        }

        @Override
        public void onTeamsLoaded(ArrayList<Team> teams) {
            native_onTeamsLoaded(this.nativeRef, teams);
        }

        private native void native_onTeamsLoaded(long _nativeRef, ArrayList<Team> teams);

        @Override
        public void onTeamsSearchResult(ArrayList<Team> teams) {
            native_onTeamsSearchResult(this.nativeRef, teams);
        }

        private native void native_onTeamsSearchResult(long _nativeRef, ArrayList<Team> teams);

        @Override
        public void onTeamCreated(boolean success, Team team) {
            native_onTeamCreated(this.nativeRef, success, team);
        }

        private native void native_onTeamCreated(long _nativeRef, boolean success, Team team);

        private native void nativeDestroy(long nativeRef);
    }
}
