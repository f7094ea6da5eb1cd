/*
 * Declares three friend-list callbacks: a changed Friend list, loading start and loading end.
 * CppProxy relays each callback to a native method along with its stored handle. The proxy holds
 * no state other than the handle and a flag guarding its one-time release.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FriendListInteractorListener {
    public abstract void onFriendsChanged(ArrayList<Friend> newFriends);

    public abstract void onLoadingCompleted();

    public abstract void onLoadingStarted();

    public static final class CppProxy extends FriendListInteractorListener {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * A zero handle throws here, before the proxy exists.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * getAndSet returns the prior value, so only the first call releases the handle.
         */
        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long nativeRef);

        @Override
        public void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        /**
         * The list reaches the native side as passed; this wrapper does not copy it.
         */
        @Override
        public void onFriendsChanged(ArrayList<Friend> newFriends)
        {
            native_onFriendsChanged(this.nativeRef, newFriends);
        }
        private native void native_onFriendsChanged(long _nativeRef, ArrayList<Friend> newFriends);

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
    }
}
