/*
 * Declares two completion callbacks for profile edits, each with a success flag, and a CppProxy
 * that passes each flag to a native method along with its stored handle. The proxy's destroy runs
 * nativeDestroy at most once, whether it is called directly or from finalize.
 */
package com.sytevel.trace.lib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class EditProfileListener
{
    /**
     * A false flag reports failure, and no error detail is passed with it.
     */
    public abstract void onUserAvatarUpdated(boolean success);

    public abstract void onUserUpdated(boolean success);

    public static final class CppProxy
            extends EditProfileListener
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long ref);

        private native void native_onUserAvatarUpdated(long ref, boolean success);

        private native void native_onUserUpdated(long ref, boolean success);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0L) {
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

        public void finalize()
                throws Throwable
        {
            destroy();
            super.finalize();
        }

        public void onUserAvatarUpdated(boolean success)
        {
            native_onUserAvatarUpdated(this.nativeRef, success);
        }

        public void onUserUpdated(boolean success)
        {
            native_onUserUpdated(this.nativeRef, success);
        }
    }
}
