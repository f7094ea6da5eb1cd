/*
 * Declares callbacks for friend finding: follow and unfollow outcomes as booleans, changed friend
 * and search lists, and loading start and end. CppProxy implements them by forwarding each call,
 * with its stored handle first, to a native method. A listener object held on the Java side can
 * therefore deliver these notifications to native code. The proxy owns only the handle and a
 * destroyed flag, released once through destroy or finalize.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FindFriendsInteractorListener {
    public abstract void onFollowFriendCompleted(boolean succeeded);

    public abstract void onFriendsChanged(ArrayList<SuggestedFriend> newFriends);

    public abstract void onLoadingCompleted();

    public abstract void onLoadingStarted();

    public abstract void onSearchResultsChanged(ArrayList<SuggestedFriend> newMatches);

    public abstract void onUnfollowFriendCompleted(boolean succeeded);

    public static final class CppProxy extends FindFriendsInteractorListener {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Construction is private and rejects a zero handle with a RuntimeException.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Only the first caller to flip the flag reaches nativeDestroy; later calls return without
         * effect.
         */
        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long nativeRef);

        /**
         * Runs destroy when the proxy is collected, then defers to Object's finalize.
         */
        @Override
        public void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void onFollowFriendCompleted(boolean succeeded)
        {
            native_onFollowFriendCompleted(this.nativeRef, succeeded);
        }
        private native void native_onFollowFriendCompleted(long _nativeRef, boolean succeeded);

        /**
         * newFriends goes to the native side unchanged, with no copy made by this wrapper.
         */
        @Override
        public void onFriendsChanged(ArrayList<SuggestedFriend> newFriends)
        {
            native_onFriendsChanged(this.nativeRef, newFriends);
        }
        private native void native_onFriendsChanged(long _nativeRef, ArrayList<SuggestedFriend> newFriends);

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

        @Override
        public void onSearchResultsChanged(ArrayList<SuggestedFriend> newMatches)
        {
            native_onSearchResultsChanged(this.nativeRef, newMatches);
        }
        private native void native_onSearchResultsChanged(long _nativeRef, ArrayList<SuggestedFriend> newMatches);

        @Override
        public void onUnfollowFriendCompleted(boolean succeeded)
        {
            native_onUnfollowFriendCompleted(this.nativeRef, succeeded);
        }
        private native void native_onUnfollowFriendCompleted(long _nativeRef, boolean succeeded);
    }
}
