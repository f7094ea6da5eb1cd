/*
 * Declares callbacks for loading a team session: the start and end of loading, and changes to the
 * team, the session and its stats. CppProxy sends each callback to a native listener through JNI,
 * passing the stored handle first, and frees the native object at most once, through destroy or
 * finalize.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TeamSessionInteractorListener {

    public abstract void onLoadingCompleted();
    public abstract void onLoadingStarted();
    public abstract void onTeamChanged(Team team);
    public abstract void onTeamSesionChanged(TeamSession session);
    public abstract void onTeamSesionStatsChanged(ArrayList<StatData> stats);

    public static final class CppProxy extends TeamSessionInteractorListener {

        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero is rejected, so the proxy never forwards a zero native handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // Only the call that flips the flag from false to true frees the native object; later
            // calls from destroy or finalize do nothing.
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
        public void onLoadingCompleted()
        {
            native_onLoadingCompleted(this.nativeRef);
        }
        private native void native_onLoadingCompleted(long _nativeRef);

        @Override
        public void onLoadingStarted()
        {
            native_onLoadingStarted(this.nativeRef);
        }
        private native void native_onLoadingStarted(long _nativeRef);

        @Override
        public void onTeamChanged(Team team)
        {
            native_onTeamChanged(this.nativeRef, team);
        }
        private native void native_onTeamChanged(long _nativeRef, Team team);

        @Override
        public void onTeamSesionChanged(TeamSession session)
        {
            native_onTeamSesionChanged(this.nativeRef, session);
        }
        /**
         * Native methods bind to native code by their Java name, so renaming any native_ method
         * needs the matching native symbol renamed too.
         */
        private native void native_onTeamSesionChanged(long _nativeRef, TeamSession session);

        @Override
        public void onTeamSesionStatsChanged(ArrayList<StatData> stats)
        {
            // The list is handed over as is, so the native side receives the same ArrayList the
            // caller holds.
            native_onTeamSesionStatsChanged(this.nativeRef, stats);
        }
        private native void native_onTeamSesionStatsChanged(long _nativeRef, ArrayList<StatData> stats);
    }
}
