/*
 * Declares profile-editing operations: reading and setting a units string, reading the user, and
 * submitting an updated user or a new avatar file path. CppProxy forwards each call to a native
 * method with its stored handle and returns any result unchanged. It does not cache the user or
 * the units, so getUser and getUnits go to the native side on every call.
 */
package com.sytevel.trace.lib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class EditProfileInteractor
{
    public abstract void forceStop();

    public abstract String getUnits();

    public abstract User getUser();

    public abstract void setUnits(String units);

    public abstract void updateUser(User user);

    /**
     * Returns void, so a caller learns nothing about success from this call itself.
     */
    public abstract void updateUserAvatar(User user, String avatarPath);

    public static final class CppProxy extends EditProfileInteractor
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long ref);

        private native void native_forceStop(long ref);
        private native String native_getUnits(long ref);
        private native User native_getUser(long ref);
        private native void native_setUnits(long ref, String units);
        private native void native_updateUser(long ref, User user);

        private native void native_updateUserAvatar(long ref, User user, String avatarPath);

        private CppProxy(long nativeRef)
        {
            // Zero is rejected at construction, so nativeRef stays nonzero for the proxy's whole
            // life.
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

        /**
         * Fallback cleanup when the object is collected; an earlier destroy makes it a no-op.
         */
        public void finalize()
                throws Throwable
        {
            destroy();
            super.finalize();
        }

        public void forceStop()
        {
            native_forceStop(this.nativeRef);
        }

        public String getUnits()
        {
            return native_getUnits(this.nativeRef);
        }

        public User getUser()
        {
            return native_getUser(this.nativeRef);
        }

        public void setUnits(String units)
        {
            native_setUnits(this.nativeRef, units);
        }

        public void updateUser(User user)
        {
            native_updateUser(this.nativeRef, user);
        }

        public void updateUserAvatar(User user, String avatarPath)
        {
            native_updateUserAvatar(this.nativeRef, user, avatarPath);
        }
    }
}
