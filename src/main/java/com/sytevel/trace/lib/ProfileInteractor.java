/*
 * Declares an abstract profile interface covering loading state, visits, stat progressions,
 * personal records, follow counts and actions, a selected sport and the user, plus a proxy that
 * implements it over a native object. Each proxy method passes the stored handle, and any
 * argument, to its native counterpart and returns that result directly, so all state lives on the
 * native side. destroy releases the native object once, and finalize calls it as a fallback.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds only abstract methods and no state of its own; an implementation decides how load, reload
 * and forceStop relate.
 */
public abstract class ProfileInteractor {
    public abstract ArrayList<Visit> allVisits();

    public abstract void followUser();

    public abstract long followersCount();

    public abstract long followingCount();

    public abstract void forceStop();

    public abstract boolean isFollowing();

    public abstract boolean isLoading();

    public abstract boolean isMe();

    public abstract boolean isOffline();

    public abstract void load();

    /**
     * The proxy passes value through unchanged; its meaning is set by the native implementation.
     */
    public abstract void loadStatProgressions(long value);

    public abstract void loadVisitsOnly(long value);

    public abstract ArrayList<StatProgression> personalRecords();

    public abstract ArrayList<Visit> recentVisits();

    public abstract void reload();

    public abstract void setSport(Sport sport);

    public abstract Sport sport();

    public abstract ArrayList<StatProgression> statProgressions();

    public abstract void unfollowUser();

    public abstract User user();

    // Java proxy for the native implementation, created from native code
    public static final class CppProxy extends ProfileInteractor {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Nonzero handle to the native object, fixed at construction and passed to every native_
         * call.
         */
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                // Rejecting zero means no proxy ever exists for a zero handle.
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // The flag flips before the native call, so a second destroy or a later finalize skips
            // nativeDestroy. The forwarding methods below do not read the flag, so they must not
            // be called after destroy.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override
        public void finalize() throws Throwable {
            // Runs destroy when the object is finalized, which does nothing if destroy already
            // ran.
            destroy();
            super.finalize();
        }

        private native void nativeDestroy(long nativeRef);

        private native ArrayList<Visit> native_allVisits(long nativeRef);

        private native void native_followUser(long nativeRef);

        private native long native_followersCount(long nativeRef);

        private native long native_followingCount(long nativeRef);

        private native void native_forceStop(long nativeRef);

        private native boolean native_isFollowing(long nativeRef);

        private native boolean native_isLoading(long nativeRef);

        private native boolean native_isMe(long nativeRef);

        private native boolean native_isOffline(long nativeRef);

        private native void native_load(long nativeRef);

        private native void native_loadStatProgressions(long nativeRef, long value);

        private native void native_loadVisitsOnly(long nativeRef, long value);

        private native ArrayList<StatProgression> native_personalRecords(long nativeRef);

        private native ArrayList<Visit> native_recentVisits(long nativeRef);

        private native void native_reload(long nativeRef);

        private native void native_setSport(long nativeRef, Sport sport);

        private native Sport native_sport(long nativeRef);

        private native ArrayList<StatProgression> native_statProgressions(long nativeRef);

        private native void native_unfollowUser(long nativeRef);

        private native User native_user(long nativeRef);

        @Override
        public ArrayList<Visit> allVisits() {
            // Returns the list from the native call directly; this method adds no copy of its own.
            return native_allVisits(this.nativeRef);
        }

        @Override
        public void followUser() {
            // Follow and unfollow only forward the call; followersCount, followingCount and
            // isFollowing are read again from the native object on each call.
            native_followUser(this.nativeRef);
        }

        @Override
        public long followersCount() {
            return native_followersCount(this.nativeRef);
        }

        @Override
        public long followingCount() {
            return native_followingCount(this.nativeRef);
        }

        @Override
        public void forceStop() {
            native_forceStop(this.nativeRef);
        }

        @Override
        public boolean isFollowing() {
            return native_isFollowing(this.nativeRef);
        }

        @Override
        public boolean isLoading() {
            return native_isLoading(this.nativeRef);
        }

        @Override
        public boolean isMe() {
            return native_isMe(this.nativeRef);
        }

        @Override
        public boolean isOffline() {
            return native_isOffline(this.nativeRef);
        }

        @Override
        public void load() {
            // load, reload and forceStop return nothing here; isLoading and isOffline are separate
            // native reads.
            native_load(this.nativeRef);
        }

        @Override
        public void loadStatProgressions(long value) {
            native_loadStatProgressions(this.nativeRef, value);
        }

        @Override
        public void loadVisitsOnly(long value) {
            native_loadVisitsOnly(this.nativeRef, value);
        }

        @Override
        public ArrayList<StatProgression> personalRecords() {
            return native_personalRecords(this.nativeRef);
        }

        @Override
        public ArrayList<Visit> recentVisits() {
            return native_recentVisits(this.nativeRef);
        }

        @Override
        public void reload() {
            native_reload(this.nativeRef);
        }

        @Override
        public void setSport(Sport sport) {
            // The sport goes to the native side; sport() asks the native object again instead of
            // reading a Java field, since the proxy keeps no copy.
            native_setSport(this.nativeRef, sport);
        }

        @Override
        public Sport sport() {
            return native_sport(this.nativeRef);
        }

        @Override
        public ArrayList<StatProgression> statProgressions() {
            return native_statProgressions(this.nativeRef);
        }

        @Override
        public void unfollowUser() {
            native_unfollowUser(this.nativeRef);
        }

        @Override
        public User user() {
            return native_user(this.nativeRef);
        }
    }
}
