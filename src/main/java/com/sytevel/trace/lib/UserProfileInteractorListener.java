/*
 * Declares callbacks for profile events: user, player and session changes, a web token, a
 * magic-link result with a short URL and error text, and loading start and completion. The nested
 * proxy lets a native implementation receive these events, forwarding each argument through JNI
 * under a long handle it owns; destroy releases the handle once, and finalize does so if destroy
 * was never called.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class UserProfileInteractorListener {
    public abstract void onUserChanged(User user);
    public abstract void onPlayerChanged(Player player);
    public abstract void onSessionsChanged(ArrayList<PlayerSession> playerSessions);
    public abstract void onWebToken(WebToken webToken);
    public abstract void onMagicLinkCreated(String shortUrl, String errorText);
    public abstract void onLoadingStarted();
    public abstract void onLoadingCompleted();

    public static final class CppProxy extends UserProfileInteractorListener
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * A zero handle is refused here, so nativeRef is nonzero for every proxy that exists.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // getAndSet returns the previous flag; only the caller that saw false runs
            // nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Finalization runs destroy first and then the superclass finalizer; after an explicit
         * destroy this only repeats the already-set flag check.
         */
        @Override
        public void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void onUserChanged(User user)
        {
            native_onUserChanged(this.nativeRef, user);
        }
        private native void native_onUserChanged(long _nativeRef, User user);

        @Override
        public void onPlayerChanged(Player player)
        {
            native_onPlayerChanged(this.nativeRef, player);
        }
        private native void native_onPlayerChanged(long _nativeRef, Player player);

        @Override
        public void onSessionsChanged(ArrayList<PlayerSession> playerSessions)
        {
            native_onSessionsChanged(this.nativeRef, playerSessions);
        }
        private native void native_onSessionsChanged(long _nativeRef, ArrayList<PlayerSession> playerSessions);

        @Override
        public void onWebToken(WebToken webToken)
        {
            native_onWebToken(this.nativeRef, webToken);
        }
        private native void native_onWebToken(long _nativeRef, WebToken webToken);

        /**
         * Both strings go across in the given order, shortUrl then errorText; the proxy does not
         * choose between them or check either for null.
         */
        @Override
        public void onMagicLinkCreated(String shortUrl, String errorText)
        {
            native_onMagicLinkCreated(this.nativeRef, shortUrl, errorText);
        }
        private native void native_onMagicLinkCreated(long _nativeRef, String shortUrl, String errorText);

        @Override
        public void onLoadingStarted()
        {
            native_onLoadingStarted(this.nativeRef);
        }
        private native void native_onLoadingStarted(long _nativeRef);

        @Override
        public void onLoadingCompleted()
        {
            native_onLoadingCompleted(this.nativeRef);
        }
        private native void native_onLoadingCompleted(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
