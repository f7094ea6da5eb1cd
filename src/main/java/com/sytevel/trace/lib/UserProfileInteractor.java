/*
 * Declares a user-profile interactor: synchronous reads of the current user, player, player
 * sessions, roles, and loading and is-me flags, plus requests to load, reload, stop, load only the
 * user or only sessions, fetch a web token and create a magic link. The requests return nothing,
 * so their results, if any, are not returned by these calls; the listener type in this package
 * declares callbacks with matching names such as onWebToken and onMagicLinkCreated. The nested
 * proxy forwards every call through JNI to a native object under a long handle, which destroy
 * releases once.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("unused")
public abstract class UserProfileInteractor {
    public abstract ArrayList<PlayerSession> playerSessions();
    public abstract User user();
    public abstract Player player();
    public abstract ArrayList<UserRoles> userRoles();
    public abstract void requestWebToken(boolean force);
    public abstract void createMagicLink(String url);
    public abstract void load();
    public abstract void reload();
    public abstract void forceStop();
    public abstract void loadUser();
    public abstract void loadSessions();
    public abstract boolean isLoading();
    public abstract boolean isMe();

    public static final class CppProxy extends UserProfileInteractor
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Only this class can call the constructor from Java; a zero handle throws before any
         * field is set.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // Atomic flip, so concurrent destroy calls and the later finalize release the native
            // object at most once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public ArrayList<PlayerSession> playerSessions()
        {
            return native_playerSessions(this.nativeRef);
        }
        private native ArrayList<PlayerSession> native_playerSessions(long _nativeRef);

        @Override
        public User user()
        {
            return native_user(this.nativeRef);
        }
        private native User native_user(long _nativeRef);

        @Override
        public Player player()
        {
            return native_player(this.nativeRef);
        }
        private native Player native_player(long _nativeRef);

        @Override
        public ArrayList<UserRoles> userRoles()
        {
            return native_userRoles(this.nativeRef);
        }
        private native ArrayList<UserRoles> native_userRoles(long _nativeRef);

        /**
         * The parameter is named hello here and force in the abstract declaration; Java matches
         * overrides by type, so both name the same boolean, passed through unchanged.
         */
        @Override
        public void requestWebToken(boolean hello)
        {
            native_requestWebToken(this.nativeRef, hello);
        }
        private native void native_requestWebToken(long _nativeRef, boolean hello);

        /**
         * Likewise appAddress here is the url parameter of the abstract method; the string goes to
         * native code as given, null included.
         */
        @Override
        public void createMagicLink(String appAddress)
        {
            native_createMagicLink(this.nativeRef, appAddress);
        }
        private native void native_createMagicLink(long _nativeRef, String appAddress);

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

        @Override
        public void forceStop()
        {
            native_forceStop(this.nativeRef);
        }
        private native void native_forceStop(long _nativeRef);

        @Override
        public void loadUser()
        {
            native_loadUser(this.nativeRef);
        }
        private native void native_loadUser(long _nativeRef);

        @Override
        public void loadSessions()
        {
            native_loadSessions(this.nativeRef);
        }
        private native void native_loadSessions(long _nativeRef);

        /**
         * The proxy holds no state besides the handle, so each call asks the native side afresh.
         */
        @Override
        public boolean isLoading()
        {
            return native_isLoading(this.nativeRef);
        }
        private native boolean native_isLoading(long _nativeRef);

        @Override
        public boolean isMe()
        {
            return native_isMe(this.nativeRef);
        }
        private native boolean native_isMe(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
