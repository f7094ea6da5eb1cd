/*
 * Exposes roster work: reading the current roster, asking for a new one, creating and updating
 * player records, finding users by uid, listing tracers and reading, creating or deleting user
 * relations. CppProxy forwards each call with its native handle to a native function. Three
 * members return a list at once; the void members return nothing here, and
 * RosterInteractorListener declares callbacks named after player creation, update, user lookup and
 * roster arrival.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RosterInteractor {

    /**
     * Returns a list straight from native code, unlike requestRoster, which gives the caller
     * nothing back.
     */
    public abstract ArrayList<LitePlayerRecord> roster();

    public abstract void requestRoster();

    public abstract void createPlayer(LitePlayerRecord player);

    public abstract void updatePlayer(LitePlayerRecord player);

    public abstract void updatePlayerData(LitePlayerRecord player);

    /**
     * Users are looked up by String uids here, while userRelations and createRelations take a long
     * uid.
     */
    public abstract void findUsers(ArrayList<String> userUids);

    public abstract ArrayList<LitePlayerRecord> emptyTracers();

    public abstract ArrayList<UserRelation> userRelations(long userUid);

    /**
     * The originating uid travels beside the list rather than inside each relation.
     */
    public abstract void createRelations(long fromUserUid, ArrayList<UserRelation> relations);

    public abstract void deleteRelations(ArrayList<UserRelation> relations);

    /**
     * Same handle ownership as the other proxies: a non-zero handle, released once by destroy or
     * finalize.
     */
    public static final class CppProxy extends RosterInteractor {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Rejecting zero here means each native call below receives a non-zero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // The atomic swap lets exactly one caller, the first, run nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        public void finalize() throws Throwable {
            // Releases the handle if the owner never called destroy; the flag prevents a double
            // release.
            destroy();
            super.finalize();
        }

        private native void nativeDestroy(long nativeRef);

        public ArrayList<LitePlayerRecord> roster() {
            return native_roster(this.nativeRef);
        }

        private native ArrayList<LitePlayerRecord> native_roster(long _nativeRef);

        public void requestRoster() {
            native_requestRoster(this.nativeRef);
        }

        private native void native_requestRoster(long _nativeRef);

        public void createPlayer(LitePlayerRecord player) {
            native_createPlayer(this.nativeRef, player);
        }

        private native void native_createPlayer(long _nativeRef, LitePlayerRecord player);

        public void updatePlayer(LitePlayerRecord player) {
            native_updatePlayer(this.nativeRef, player);
        }

        private native void native_updatePlayer(long _nativeRef, LitePlayerRecord player);

        public void updatePlayerData(LitePlayerRecord player) {
            native_updatePlayerData(this.nativeRef, player);
        }

        private native void native_updatePlayerData(long _nativeRef, LitePlayerRecord player);

        public void findUsers(ArrayList<String> userUids) {
            native_findUsers(this.nativeRef, userUids);
        }

        private native void native_findUsers(long _nativeRef, ArrayList<String> userUids);

        public ArrayList<LitePlayerRecord> emptyTracers() {
            return native_emptyTracers(this.nativeRef);
        }

        private native ArrayList<LitePlayerRecord> native_emptyTracers(long _nativeRef);

        public ArrayList<UserRelation> userRelations(long userUid) {
            return native_userRelations(this.nativeRef, userUid);
        }

        private native ArrayList<UserRelation> native_userRelations(long _nativeRef, long userUid);

        public void createRelations(long fromUserUid, ArrayList<UserRelation> relations) {
            native_createRelations(this.nativeRef, fromUserUid, relations);
        }

        private native void native_createRelations(long _nativeRef, long fromUserUid, ArrayList<UserRelation> relations);

        public void deleteRelations(ArrayList<UserRelation> relations) {
            native_deleteRelations(this.nativeRef, relations);
        }

        private native void native_deleteRelations(long _nativeRef, ArrayList<UserRelation> relations);
    }
}
