/*
 * Declares the callbacks that deliver the results of case operations, each carrying a success
 * flag, a case or a list of cases, and a CppProxy subclass that forwards every callback to a
 * native peer. The proxy holds one native handle for its whole life, and each callback passes that
 * handle and its own arguments to the matching native method. The handle is released through
 * destroy, which runs nativeDestroy at most once, whether it is reached by an explicit call or
 * from finalize.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Used to get the results of tasks performed by CasesInteractor.
 */
public abstract class CasesInteractorListener {
    /**
     * Failure is reported through the flag, not an exception, so implementations should check it
     * before reading the cases.
     */
    public abstract void onCasesFound(boolean success, ArrayList<PiCase> cases);
    public abstract void onCaseCreated(boolean success, PiCase piCase);
    /**
     * The teamId comes back with the case so a listener can tell which team the assignment
     * concerned.
     */
    public abstract void onCaseAssignedToTeam(boolean success, PiCase piCase, long teamId);
    public abstract void onCaseRemovedFromTeam(boolean success, PiCase piCase, long teamId);
    public abstract void onCasesReceived(ArrayList<PiCase> cases);
    public abstract void oneCaseFound(boolean success, PiCase piCase);
    public static final class CppProxy extends CasesInteractorListener
    {
        /**
         * Flips to true on the first destroy; getAndSet makes the check and the set one atomic
         * step, so repeated or concurrent calls cannot release the handle twice.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long ref);

        private native void native_onCaseAssignedToTeam(long ref, boolean success, PiCase piCase, long teamId);
        private native void native_onCaseCreated(long ref, boolean success, PiCase piCase);
        private native void native_onCaseRemovedFromTeam(long ref, boolean success, PiCase piCase, long teamId);
        private native void native_onCasesFound(long ref, boolean success, ArrayList<PiCase> cases);
        private native void native_onCasesReceived(long ref, ArrayList<PiCase> cases);
        private native void native_oneCaseFound(long ref, boolean success, PiCase piCase);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected, so every instance that exists refers to a nonzero native
            // reference.
            if (nativeRef == 0L)
            {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Runs destroy during garbage collection as a fallback; if destroy was already called, the
         * flag makes it a no-op before the superclass finalizer runs.
         */
        public void finalize()
                throws Throwable
        {
            destroy();
            super.finalize();
        }

        public void onCaseAssignedToTeam(boolean success, PiCase piCase, long teamId)
        {
            native_onCaseAssignedToTeam(this.nativeRef, success, piCase, teamId);
        }

        public void onCaseCreated(boolean success, PiCase piCase)
        {
            native_onCaseCreated(this.nativeRef, success, piCase);
        }

        public void onCaseRemovedFromTeam(boolean success, PiCase piCase, long teamId)
        {
            native_onCaseRemovedFromTeam(this.nativeRef, success, piCase, teamId);
        }

        public void onCasesFound(boolean success, ArrayList<PiCase> cases)
        {
            native_onCasesFound(this.nativeRef, success, cases);
        }

        public void onCasesReceived(ArrayList<PiCase> cases)
        {
            native_onCasesReceived(this.nativeRef, cases);
        }

        public void oneCaseFound(boolean success, PiCase piCase)
        {
            native_oneCaseFound(this.nativeRef, success, piCase);
        }
    }
}
