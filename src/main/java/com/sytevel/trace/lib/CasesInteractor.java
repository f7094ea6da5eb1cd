/*
 * Operations on PiCase objects: requesting and finding cases, reading the case list, creating a
 * case under a hub id and a current case id, and assigning a case to a team or removing it.
 * CppProxy carries out each one by handing its stored nativeRef and the arguments to a matching
 * private native method. Apart from its handle and destroy flag, CppProxy keeps no state, so the
 * list that cases() returns comes from the native side. requestCases and findCase return nothing,
 * and cases() is the only way to read results from this type.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CasesInteractor {

    public abstract void requestCases();

    public abstract void findCase(String caseCode);

    public abstract ArrayList<PiCase> cases();

    /**
     * Takes the PiCase plus two long ids, hub_id then currentCaseId, which are passed on in that
     * order.
     */
    public abstract void createCase(PiCase modCase, long hub_id, long currentCaseId);

    public abstract void assignCaseToTeam(PiCase mCase, long teamId);

    public abstract void removeCaseFromTeam(PiCase mCase, long teamId);

    public static final class CppProxy extends CasesInteractor {

        private final AtomicBoolean destroyed    = new AtomicBoolean(false);
        private final long          nativeRef;

        /**
         * Rejects a zero handle. destroy and finalize release the native object once, guarded by
         * the destroyed flag.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            if (destroyed.getAndSet(true))
                return;
            nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_requestCases(long nativeRef);

        @Override
        public void requestCases() {
            native_requestCases(this.nativeRef);
        }

        private native void native_findCase(long nativeRef, String caseCode);

        @Override
        public void findCase(String caseCode) {
            native_findCase(this.nativeRef,caseCode);
        }

        private native ArrayList<PiCase> native_cases(long nativeRef);

        /**
         * Returns the ArrayList built by native code; the proxy keeps no list of its own.
         */
        @Override
        public ArrayList<PiCase> cases() {
            return native_cases(this.nativeRef);
        }

        private native void native_createCase(long nativeRef, PiCase modCase, long hub_id, long currentCaseId);

        @Override
        public void createCase(PiCase modCase, long hub_id, long currentCaseId) {
            native_createCase(this.nativeRef,modCase,hub_id,currentCaseId);
        }

        private native void native_assignCaseToTeam(long nativeRef, PiCase mCase, long teamId);

        @Override
        public void assignCaseToTeam(PiCase mCase, long teamId) {
            native_assignCaseToTeam(this.nativeRef,mCase,teamId);
        }

        private native void native_removeCaseFromTeam(long nativeRef, PiCase mCase, long teamId);

        @Override
        public void removeCaseFromTeam(PiCase mCase, long teamId) {
            native_removeCaseFromTeam(this.nativeRef,mCase,teamId);
        }
    }
}
