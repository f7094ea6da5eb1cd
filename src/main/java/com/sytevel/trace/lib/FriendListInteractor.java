/*
 * Declares a friend-list source with load, reload, a forced stop, a loading flag and the current
 * Friend list. CppProxy forwards each call along with its native handle. Java keeps no copy of the
 * list or the loading state, so friends and isLoading ask the native side afresh on each call.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FriendListInteractor {
    public abstract void forceStop();

    public abstract ArrayList<Friend> friends();

    public abstract boolean isLoading();

    public abstract void load();

    public abstract void reload();

    public static final class CppProxy extends FriendListInteractor {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Rejects a zero handle so that no native method is called with it.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * The flag is swapped atomically, so nativeDestroy runs at most once across destroy and
         * finalize.
         */
        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long nativeRef);

        /**
         * Ensures the handle is released when collected, if destroy was never called.
         */
        @Override
        public void finalize() throws java.lang.Throwable {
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
        public ArrayList<Friend> friends()
        {
            return native_friends(this.nativeRef);
        }
        private native ArrayList<Friend> native_friends(long _nativeRef);

        @Override
        public boolean isLoading()
        {
            return native_isLoading(this.nativeRef);
        }
        private native boolean native_isLoading(long _nativeRef);

        @Override
        public void load()
        {
            native_load(this.nativeRef);
        }
        private native void native_load(long _nativeRef);

        @Override
        public void reload()
        {
            native_reload(this.nativeRef);
        }
        private native void native_reload(long _nativeRef);
    }
}
