/*
 * Declares friend-search operations that take SuggestedFriend lists, search queries and user ids.
 * CppProxy forwards each one to a native method with its stored handle prepended. The two list
 * getters return whatever list the native side builds on each call, since nothing is cached in
 * Java. The handle is released once, through destroy or finalize, guarded by an atomic flag.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FindFriendsInteractor {
    public abstract void findFriendsWithEmails(ArrayList<SuggestedFriend> emailFriends);

    public abstract void followFriend(long userId);

    public abstract void forceStop();

    public abstract void searchForFriends(String query);

    public abstract ArrayList<SuggestedFriend> searchResults();

    public abstract ArrayList<SuggestedFriend> suggestedFriends();

    public abstract void unfollowFriend(long userId);

    public static final class CppProxy extends FindFriendsInteractor {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * A zero handle is refused here, so every later native call receives a nonzero nativeRef.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * The atomic getAndSet ensures nativeDestroy sees this handle only once, whether destroy
         * runs from user code, another thread or finalize.
         */
        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long nativeRef);

        /**
         * Backstop for proxies never destroyed explicitly; calling destroy here has no further
         * effect if it already ran.
         */
        @Override
        public void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        /**
         * This wrapper hands the list to the native side without making a copy first.
         */
        @Override
        public void findFriendsWithEmails(ArrayList<SuggestedFriend> emailFriends)
        {
            native_findFriendsWithEmails(this.nativeRef, emailFriends);
        }
        private native void native_findFriendsWithEmails(long _nativeRef, ArrayList<SuggestedFriend> emailFriends);

        @Override
        public void followFriend(long userId)
        {
            native_followFriend(this.nativeRef, userId);
        }
        private native void native_followFriend(long _nativeRef, long userId);

        @Override
        public void forceStop()
        {
            native_forceStop(this.nativeRef);
        }
        private native void native_forceStop(long _nativeRef);

        @Override
        public void searchForFriends(String query)
        {
            native_searchForFriends(this.nativeRef, query);
        }
        private native void native_searchForFriends(long _nativeRef, String query);

        @Override
        public ArrayList<SuggestedFriend> searchResults()
        {
            return native_searchResults(this.nativeRef);
        }
        private native ArrayList<SuggestedFriend> native_searchResults(long _nativeRef);

        @Override
        public ArrayList<SuggestedFriend> suggestedFriends()
        {
            return native_suggestedFriends(this.nativeRef);
        }
        private native ArrayList<SuggestedFriend> native_suggestedFriends(long _nativeRef);

        @Override
        public void unfollowFriend(long userId)
        {
            native_unfollowFriend(this.nativeRef, userId);
        }
        private native void native_unfollowFriend(long _nativeRef, long userId);
    }
}
