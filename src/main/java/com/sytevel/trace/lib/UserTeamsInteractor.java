package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** this services manages user team services */
public abstract class UserTeamsInteractor {
    /** load divisions */
    public abstract ArrayList<Division> divisions();

    /** load teams */
    public abstract ArrayList<Team> teams();

    /**
     * Returns nothing. The query string goes to native code unchanged, including null or empty.
     */
    public abstract void searchTeams(String query);

    /** create new team */
    public abstract void createTeam(Team team);

    public abstract void load();

    /**
     * team_id and division_id are forwarded as raw longs with no range check on the Java side.
     */
    public abstract ArrayList<Division> teamDivisions(long team_id);

    public abstract ArrayList<Team> divisionTeams(long division_id);

    public static final class CppProxy extends UserTeamsInteractor {
        /**
         * Handle of the native service. The proxy keeps no other state, so each list comes from
         * native code on every call.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is refused, so no method can forward a null native pointer.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // getAndSet makes nativeDestroy run at most once. The handle is not cleared, so call
            // nothing after destroy().
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable {
            // Releases the native object if the proxy is collected undestroyed.
            destroy();
            super.finalize();
        }

        @Override
        public ArrayList<Division> divisions() {
            return native_divisions(this.nativeRef);
        }

        private native ArrayList<Division> native_divisions(long _nativeRef);

        @Override
        public ArrayList<Team> teams() {
            return native_teams(this.nativeRef);
        }

        private native ArrayList<Team> native_teams(long _nativeRef);

        @Override
        public void searchTeams(String query) {
            native_searchTeams(this.nativeRef, query);
        }

        private native void native_searchTeams(long _nativeRef, String query);

        @Override
        public void createTeam(Team team) {
            native_createTeam(this.nativeRef, team);
        }

        private native void native_createTeam(long _nativeRef, Team team);

        @Override
        public void load() {
            native_load(this.nativeRef);
        }

        private native void native_load(long _nativeRef);

        @Override
        public ArrayList<Division> teamDivisions(long team_id) {
            return native_teamDivisions(this.nativeRef, team_id);
        }

        private native ArrayList<Division> native_teamDivisions(long _nativeRef, long team_id);

        @Override
        public ArrayList<Team> divisionTeams(long division_id) {
            return native_divisionTeams(this.nativeRef, division_id);
        }

        private native ArrayList<Team> native_divisionTeams(long _nativeRef, long division_id);

        private native void nativeDestroy(long nativeRef);
    }
}
