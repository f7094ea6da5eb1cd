/*
 * Callback contract for news-feed updates: a new story list, new leaders for a leaderboard filter,
 * the start and end of loading, and the result of a follow request. CppProxy implements each
 * callback by passing its arguments, with its native pointer, to a native method. It frees that
 * pointer at most once through destroy or finalize.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NewsFeedInteractorListener {
    public abstract void onStoriesChanged(ArrayList<Story> stories);

    /**
     * Each leaders update carries the filter, its leaders and two flags, isWholePage and
     * isFiltered. The proxy passes all of them through unchanged.
     */
    public abstract void onLeadersChanged(LeaderboardFilter filter, ArrayList<Leader> leaders, boolean isWholePage, boolean isFiltered);

    public abstract void onLoadingStarted();

    public abstract void onLoadingCompleted();

    /**
     * Reports only a success flag; the id of the followed user is not included.
     */
    public abstract void onFollowFriendCompleted(boolean success);

    public static final class CppProxy extends NewsFeedInteractorListener {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        public void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void onStoriesChanged(ArrayList<Story> stories) {
            native_onStoriesChanged(nativeRef, stories);
        }
        private native void native_onStoriesChanged(long _nativeRef, ArrayList<Story> stories);

        @Override
        public void onLeadersChanged(LeaderboardFilter filter, ArrayList<Leader> data, boolean isWholePage, boolean isFiltered) {
            // The proxy calls the leaders list data; it is the same value as leaders in the
            // abstract method.
            native_onLeadersChanged(nativeRef, filter, data, isWholePage, isFiltered);
        }
        private native void native_onLeadersChanged(long _nativeRef, LeaderboardFilter filter, ArrayList<Leader> data, boolean isWholePage, boolean isFiltered);

        @Override
        public void onLoadingStarted() {
            native_onLoadingStarted(nativeRef);
        }
        private native void native_onLoadingStarted(long _nativeRef);

        @Override
        public void onLoadingCompleted() {
            native_onLoadingCompleted(nativeRef);
        }
        private native void native_onLoadingCompleted(long _nativeRef);

        @Override
        public void onFollowFriendCompleted(boolean success) {
            native_onFollowFriendCompleted(nativeRef, success);
        }
        private native void native_onFollowFriendCompleted(long _nativeRef, boolean success);
    }
}
