/*
 * Declares the callbacks that report profile changes (visits, follower and following counts,
 * sport, loading start and end, stat progressions, personal records, user), plus one query,
 * statConfigForSport. CppProxy implements every member by passing its native handle and the
 * arguments to a matching native function. The proxy owns that handle: destroy releases it at most
 * once, and finalize calls destroy when the garbage collector reclaims the proxy.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ProfileInteractorListener {

    public abstract void onVisitsChanged(ArrayList<Visit> visits);

    public abstract void onFollowersChanged(long count);

    public abstract void onFollowingChanged(long count);

    public abstract void onSportChanged(Sport sport);

    public abstract void onLoadingStarted();

    public abstract void onLoadingCompleted();

    public abstract void onStatProgressionsChanged(ArrayList<StatProgression> progressions);

    public abstract void onPersonalRecordsLoaded(ArrayList<StatProgression> progressions);

    /**
     * Unlike the notification members, this one hands data back, so an implementation must answer
     * with a StatInfo list for the given Sport.
     */
    public abstract ArrayList<StatInfo> statConfigForSport(Sport arg);

    public abstract void onUserChanged(User user);

    public static final class CppProxy extends ProfileInteractorListener
    {
        /**
         * Handle passed first to every native call; the constructor rejects zero, so any built
         * proxy holds a non-zero value.
         */
        private final long nativeRef;
        /**
         * Records whether the native release has already run, shared by destroy and finalize.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Failing here stops a proxy from existing with a zero handle that each native call
            // would then receive.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // getAndSet reads and sets in one atomic step, so the first caller sees false and
            // releases while each later or racing caller sees true and skips.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        public void finalize() throws Throwable
        {
            // Covers owners that never call destroy; the flag keeps this from releasing the handle
            // a second time.
            destroy();
            super.finalize();
        }
        private native void nativeDestroy(long nativeRef);

        public void onVisitsChanged(ArrayList<Visit> visits)
        {
            native_onVisitsChanged(this.nativeRef, visits);
        }
        private native void native_onVisitsChanged(long _nativeRef, ArrayList<Visit> visits);

        public void onFollowersChanged(long count)
        {
            native_onFollowersChanged(this.nativeRef, count);
        }
        private native void native_onFollowersChanged(long _nativeRef, long count);

        public void onFollowingChanged(long count)
        {
            native_onFollowingChanged(this.nativeRef, count);
        }
        private native void native_onFollowingChanged(long _nativeRef, long count);

        public void onSportChanged(Sport sport)
        {
            native_onSportChanged(this.nativeRef, sport);
        }
        private native void native_onSportChanged(long _nativeRef, Sport sport);

        public void onLoadingStarted()
        {
            native_onLoadingStarted(this.nativeRef);
        }
        private native void native_onLoadingStarted(long _nativeRef);

        public void onLoadingCompleted()
        {
            native_onLoadingCompleted(this.nativeRef);
        }
        private native void native_onLoadingCompleted(long _nativeRef);

        public void onStatProgressionsChanged(ArrayList<StatProgression> progressions)
        {
            native_onStatProgressionsChanged(this.nativeRef, progressions);
        }
        private native void native_onStatProgressionsChanged(long _nativeRef, ArrayList<StatProgression> progressions);

        public void onPersonalRecordsLoaded(ArrayList<StatProgression> progressions)
        {
            native_onPersonalRecordsLoaded(this.nativeRef, progressions);
        }
        private native void native_onPersonalRecordsLoaded(long _nativeRef, ArrayList<StatProgression> progressions);

        public ArrayList<StatInfo> statConfigForSport(Sport arg)
        {
            return native_statConfigForSport(this.nativeRef, arg);
        }
        private native ArrayList<StatInfo> native_statConfigForSport(long _nativeRef, Sport arg);

        public void onUserChanged(User user)
        {
            native_onUserChanged(this.nativeRef, user);
        }
        private native void native_onUserChanged(long _nativeRef, User user);
    }
}
