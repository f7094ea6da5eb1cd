/*
 * Declares the results of roster work: the roster list itself, and success flags with the affected
 * player or players for creation, update and user lookup. CppProxy sends each result with its
 * native handle to a native function, owning that handle until destroy or finalize releases it
 * once.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RosterInteractorListener {

    public abstract void onRosterReceived(ArrayList<LitePlayerRecord> roster);

    /**
     * The record is delivered with the flag whether success is true or false.
     */
    public abstract void onRosterPlayerCreated(boolean success, LitePlayerRecord player);

    public abstract void onRosterPlayerUpdated(boolean success, LitePlayerRecord player);

    /**
     * A list arrives together with the flag, so a handler receives both even when success is
     * false.
     */
    public abstract void onRosterUsersFound(boolean success, ArrayList<LitePlayerRecord> players);

    public static final class CppProxy extends RosterInteractorListener {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is refused at construction, so native calls never receive zero from
            // this proxy.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            // getAndSet makes this release run for the first caller only, even if finalize runs
            // concurrently.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        public void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        private native void nativeDestroy(long nativeRef);

        public void onRosterReceived(ArrayList<LitePlayerRecord> roster) {
            native_onRosterReceived(this.nativeRef, roster);
        }

        private native void native_onRosterReceived(long _nativeRef, ArrayList<LitePlayerRecord> roster);

        public void onRosterPlayerCreated(boolean success, LitePlayerRecord player) {
            native_onRosterPlayerCreated(this.nativeRef, success, player);
        }

        private native void native_onRosterPlayerCreated(long _nativeRef, boolean success, LitePlayerRecord player);

        public void onRosterPlayerUpdated(boolean success, LitePlayerRecord player) {
            native_onRosterPlayerUpdated(this.nativeRef, success, player);
        }

        private native void native_onRosterPlayerUpdated(long _nativeRef, boolean success, LitePlayerRecord player);

        public void onRosterUsersFound(boolean success, ArrayList<LitePlayerRecord> players) {
            native_onRosterUsersFound(this.nativeRef, success, players);
        }

        private native void native_onRosterUsersFound(long _nativeRef, boolean success, ArrayList<LitePlayerRecord> players);
    }
}
