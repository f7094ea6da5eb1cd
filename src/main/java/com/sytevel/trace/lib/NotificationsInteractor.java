/*
 * Declares an abstract notifications interface and a nested proxy that implements it over a native
 * object identified by a long handle. Each public proxy method forwards to a matching native
 * method with that handle. destroy releases the native object at most once, whether it is called
 * directly or from finalize.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NotificationsInteractor {
    public abstract void forceStop();

    public abstract ArrayList<Notification> getNotifications();

    public abstract User getUser();

    // Java proxy for the native implementation, created from native code
    public static final class CppProxy extends NotificationsInteractor {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Opaque handle passed as the first argument of every native call; the constructor
         * guarantees it is nonzero.
         */
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // getAndSet flips the flag before the release, so nativeDestroy runs once even if
            // destroy and finalize both run or two threads race.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override
        public void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_forceStop(long nativeRef);

        private native ArrayList<Notification> native_getNotifications(long nativeRef);

        private native User native_getUser(long nativeRef);

        @Override
        public void forceStop() {
            native_forceStop(this.nativeRef);
        }

        @Override
        public ArrayList<Notification> getNotifications() {
            return native_getNotifications(this.nativeRef);
        }

        @Override
        public User getUser() {
            return native_getUser(this.nativeRef);
        }
    }
}
