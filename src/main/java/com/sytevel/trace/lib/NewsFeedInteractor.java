/*
 * Contract for a news-feed service. It can load a user's feed or reload it, choose the current
 * sport, and read stories, the current user, leaderboard filters and leaders. It can also like,
 * unlike and comment on stories, read their likes and comments, follow another user, and report
 * loading and offline state. Calls that load or change state return void, while reader calls
 * return values directly, so a reader sees whatever state the implementation holds at that moment.
 * CppProxy forwards every method, with its native pointer, to a native method and frees that
 * pointer at most once.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NewsFeedInteractor {
    /**
     * load needs the user id, while reload takes no arguments at all.
     */
    public abstract void load(long userId);

    public abstract void reload();

    public abstract void setCurrentSport(Sport sport);

    public abstract Sport getCurrentSport();

    public abstract ArrayList<Story> stories();

    public abstract User currentUser();

    // If some filters still not loaded from db (or retrieved from server) than this field is null
    public abstract ArrayList<LeaderboardFilter> leaderboardFilters();

    /**
     * leaders takes a filter key string, whereas loadLeaderboard takes whole LeaderboardFilter
     * objects. leaderboardFilters can return null, so check it before taking keys from it.
     */
    public abstract ArrayList<Leader> leaders(String filterKey);

    public abstract void loadLeaderboard(ArrayList<LeaderboardFilter> filters);

    /**
     * likeStory and unlikeStory take only the story id; the acting user is not a parameter.
     */
    public abstract void likeStory(long storyId);

    public abstract void unlikeStory(long storyId);

    public abstract void commentOnStory(long storyId, String comment);

    /**
     * likesForStory and commentsForStory look up by story id and return lists directly, apart from
     * the void like, unlike and comment calls.
     */
    public abstract ArrayList<Like> likesForStory(long storyId);

    public abstract ArrayList<Comment> commentsForStory(long storyId);

    public abstract void followFriend(long userId);

    public abstract ArrayList<Sport> allSports();

    /**
     * isLoading and isOffline take no arguments and report current state when polled.
     */
    public abstract boolean isLoading();

    public abstract boolean isOffline();

    public abstract void forceStop();

    public static final class CppProxy extends NewsFeedInteractor {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * The constructor rejects a zero native pointer. Because it is private, only code in this
         * class or native code through JNI can create a proxy.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void destroy() {
            // getAndSet stores true and returns the previous value, so only the first call,
            // whether from destroy or finalize, reaches nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) {
                nativeDestroy(nativeRef);
            }
        }

        /**
         * finalize calls destroy, so a proxy dropped without an explicit destroy still frees its
         * native object when collected. The flag stops a second free.
         */
        @Override
        public void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void load(long userId) {
            native_load(nativeRef, userId);
        }
        private native void native_load(long _nativeRef, long userId);

        @Override
        public void reload() {
            native_reload(nativeRef);
        }
        private native void native_reload(long _nativeRef);

        @Override
        public void setCurrentSport(Sport sport) {
            // The Sport object goes to native code as passed, and getCurrentSport returns whatever
            // native_getCurrentSport gives back.
            native_setCurrentSport(nativeRef, sport);
        }
        private native void native_setCurrentSport(long _nativeRef, Sport sport);

        @Override
        public Sport getCurrentSport() {
            return native_getCurrentSport(nativeRef);
        }
        private native Sport native_getCurrentSport(long _nativeRef);

        @Override
        public ArrayList<Story> stories() {
            return native_stories(nativeRef);
        }
        private native ArrayList<Story> native_stories(long _nativeRef);

        @Override
        public User currentUser() {
            return native_currentUser(nativeRef);
        }
        private native User native_currentUser(long _nativeRef);

        @Override
        public ArrayList<LeaderboardFilter> leaderboardFilters() {
            return native_leaderboardFilters(nativeRef);
        }
        private native ArrayList<LeaderboardFilter> native_leaderboardFilters(long _nativeRef);

        @Override
        public ArrayList<Leader> leaders(String filterKey) {
            return native_leaders(nativeRef, filterKey);
        }
        private native ArrayList<Leader> native_leaders(long _nativeRef, String filterKey);

        @Override
        public void loadLeaderboard(ArrayList<LeaderboardFilter> filters) {
            native_loadLeaderboard(nativeRef, filters);
        }
        private native void native_loadLeaderboard(long _nativeRef, ArrayList<LeaderboardFilter> filters);

        @Override
        public void likeStory(long storyId) {
            native_likeStory(nativeRef, storyId);
        }
        private native void native_likeStory(long _nativeRef, long storyId);

        @Override
        public void unlikeStory(long storyId) {
            native_unlikeStory(nativeRef, storyId);
        }
        private native void native_unlikeStory(long _nativeRef, long storyId);

        @Override
        public void commentOnStory(long storyId, String comment) {
            native_commentOnStory(nativeRef, storyId, comment);
        }
        private native void native_commentOnStory(long _nativeRef, long storyId, String comment);

        @Override
        public ArrayList<Like> likesForStory(long storyId) {
            return native_likesForStory(nativeRef, storyId);
        }
        private native ArrayList<Like> native_likesForStory(long _nativeRef, long storyId);

        @Override
        public ArrayList<Comment> commentsForStory(long storyId) {
            return native_commentsForStory(nativeRef, storyId);
        }
        private native ArrayList<Comment> native_commentsForStory(long _nativeRef, long storyId);

        /**
         * This override names its parameter friendId, where the abstract method says userId; it is
         * the same single long passed through.
         */
        @Override
        public void followFriend(long friendId) {
            native_followFriend(nativeRef, friendId);
        }
        private native void native_followFriend(long _nativeRef, long friendId);

        @Override
        public ArrayList<Sport> allSports() {
            return native_allSports(nativeRef);
        }
        private native ArrayList<Sport> native_allSports(long _nativeRef);

        @Override
        public boolean isLoading() {
            return native_isLoading(nativeRef);
        }
        private native boolean native_isLoading(long _nativeRef);

        @Override
        public boolean isOffline() {
            return native_isOffline(nativeRef);
        }
        private native boolean native_isOffline(long _nativeRef);

        @Override
        public void forceStop() {
            native_forceStop(nativeRef);
        }
        private native void native_forceStop(long _nativeRef);
    }
}
