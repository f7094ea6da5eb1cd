/*
 * Declares the leaderboard operations: reading the filter choice lists, the current filter, the
 * current selections, the leaders, the stats and the user, and changing the age, location, sport,
 * stat and user filters. CppProxy implements every method by calling a private native method with
 * its stored handle and the arguments. All state, such as the selected filters, the loading flag
 * and the leader list, is read from the native side, and each getter returns whatever its native
 * call returns. A CppProxy requires a nonzero handle and releases its native side at most once,
 * through destroy or finalize.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Interactor for the leaderboard and its filters.
 */
public abstract class LeaderboardInteractor {
    /**
     * Available user age filter items.
     */
    public abstract ArrayList<ChoiceItem> availableAges();

    /**
     * Available user location filter items.
     */
    public abstract ArrayList<ChoiceItem> availableLocations();

    /**
     * Available sport items to filter data.
     */
    public abstract ArrayList<ChoiceItem> availableSports();

    /**
     * Available user filter items.
     */
    public abstract ArrayList<ChoiceItem> availableUserFilters();

    /**
     * Current list of applied filters.
     */
    public abstract LeaderboardFilter filter();

    public abstract void forceStop();

    /**
     * Current user as leader for the current stat.
     */
    public abstract Leader leaderForCurrentUser();

    /**
     * All the leaders for the selected stat.
     */
    public abstract ArrayList<Leader> leaders();

    /**
     * Indicate if the interactor is loading data
     */
    public abstract boolean loading();

    /**
     * User age filter item selected for Leader Board
     */
    public abstract ChoiceItem selectedAgeFilterItem();

    /**
     * User location filter item selected for Leader Board
     */
    public abstract ChoiceItem selectedLocationFilterItem();

    /**
     * Sport type selected for Leader Board
     */
    public abstract Sport selectedSport();

    /**
     * Selected stat in the stats summary view.
     */
    public abstract StatInfo selectedStat();

    /**
     * User filter item selected for Leader Board
     */
    public abstract ChoiceItem selectedUserFilterItem();

    /**
     * The sport, age, location and user filters are set with ChoiceItem values. The stat filter
     * takes a StatInfo instead, the type that selectedStat returns.
     */
    public abstract void setAgeFilter(ChoiceItem item);

    /**
     * Takes a whole LeaderboardFilter, whereas the setters around it change one filter at a time.
     */
    public abstract void setInitialLeaderboardFilter(LeaderboardFilter filter);

    public abstract void setLocationFilter(ChoiceItem item);

    public abstract void setSportFilter(ChoiceItem item);

    public abstract void setStatFilter(StatInfo item);

    public abstract void setUserFilter(ChoiceItem item);

    public abstract void start();

    /**
     * List of available stats.
     */
    public abstract ArrayList<StatInfo> statsConfig();

    /**
     * Current user information.
     */
    public abstract User user();

    /**
     * Wraps a native handle fixed at construction. Every overridden method below is a one-line
     * forward of this.nativeRef and its arguments to a private method of the same name prefixed
     * with native_.
     */
    public static final class CppProxy extends LeaderboardInteractor
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused here, so the forwards never pass zero.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // getAndSet returns the previous flag, so only the first destroy or finalize sees
            // false and calls nativeDestroy; later calls change nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        public void finalize() throws Throwable
        {
            // Runs destroy when the proxy is finalized, covering a proxy that was never destroyed
            // explicitly. If destroy already ran, the flag makes this a no-op.
            destroy();
            super.finalize();
        }

        @Override
        public ArrayList<ChoiceItem> availableAges()
        {
            return native_availableAges(this.nativeRef);
        }
        private native ArrayList<ChoiceItem> native_availableAges(long _nativeRef);

        @Override
        public ArrayList<ChoiceItem> availableLocations()
        {
            return native_availableLocations(this.nativeRef);
        }
        private native ArrayList<ChoiceItem> native_availableLocations(long _nativeRef);

        @Override
        public ArrayList<ChoiceItem> availableSports()
        {
            return native_availableSports(this.nativeRef);
        }
        private native ArrayList<ChoiceItem> native_availableSports(long _nativeRef);

        @Override
        public ArrayList<ChoiceItem> availableUserFilters()
        {
            return native_availableUserFilters(this.nativeRef);
        }
        private native ArrayList<ChoiceItem> native_availableUserFilters(long _nativeRef);

        @Override
        public LeaderboardFilter filter()
        {
            return native_filter(this.nativeRef);
        }
        private native LeaderboardFilter native_filter(long _nativeRef);

        @Override
        public void forceStop()
        {
            native_forceStop(this.nativeRef);
        }
        private native void native_forceStop(long _nativeRef);

        @Override
        public Leader leaderForCurrentUser()
        {
            // Returns whatever the native call returns. The Java side does not handle the case
            // where the current user has no leaderboard entry.
            return native_leaderForCurrentUser(this.nativeRef);
        }
        private native Leader native_leaderForCurrentUser(long _nativeRef);

        @Override
        public ArrayList<Leader> leaders()
        {
            return native_leaders(this.nativeRef);
        }
        private native ArrayList<Leader> native_leaders(long _nativeRef);

        @Override
        public boolean loading()
        {
            // The loading flag is not cached in Java; each call asks the native side again.
            return native_loading(this.nativeRef);
        }
        private native boolean native_loading(long _nativeRef);

        @Override
        public ChoiceItem selectedAgeFilterItem()
        {
            return native_selectedAgeFilterItem(this.nativeRef);
        }
        private native ChoiceItem native_selectedAgeFilterItem(long _nativeRef);

        @Override
        public ChoiceItem selectedLocationFilterItem()
        {
            return native_selectedLocationFilterItem(this.nativeRef);
        }
        private native ChoiceItem native_selectedLocationFilterItem(long _nativeRef);

        @Override
        public Sport selectedSport()
        {
            return native_selectedSport(this.nativeRef);
        }
        private native Sport native_selectedSport(long _nativeRef);

        @Override
        public StatInfo selectedStat()
        {
            return native_selectedStat(this.nativeRef);
        }
        private native StatInfo native_selectedStat(long _nativeRef);

        @Override
        public ChoiceItem selectedUserFilterItem()
        {
            return native_selectedUserFilterItem(this.nativeRef);
        }
        private native ChoiceItem native_selectedUserFilterItem(long _nativeRef);

        @Override
        public void setAgeFilter(ChoiceItem it)
        {
            // The chosen item is passed on unchanged. The Java side neither checks it against
            // availableAges nor rejects null.
            native_setAgeFilter(this.nativeRef, it);
        }
        private native void native_setAgeFilter(long _nativeRef, ChoiceItem it);

        @Override
        public void setInitialLeaderboardFilter(LeaderboardFilter filter)
        {
            native_setInitialLeaderboardFilter(this.nativeRef, filter);
        }
        private native void native_setInitialLeaderboardFilter(long _nativeRef, LeaderboardFilter filter);

        @Override
        public void setLocationFilter(ChoiceItem it)
        {
            native_setLocationFilter(this.nativeRef, it);
        }
        private native void native_setLocationFilter(long _nativeRef, ChoiceItem it);

        @Override
        public void setSportFilter(ChoiceItem s)
        {
            // Takes a ChoiceItem while selectedSport returns a Sport; no conversion between the
            // two happens on the Java side.
            native_setSportFilter(this.nativeRef, s);
        }
        private native void native_setSportFilter(long _nativeRef, ChoiceItem s);

        @Override
        public void setStatFilter(StatInfo s)
        {
            // The stat filter is forwarded as a StatInfo, the same type that statsConfig lists and
            // selectedStat returns.
            native_setStatFilter(this.nativeRef, s);
        }
        private native void native_setStatFilter(long _nativeRef, StatInfo s);

        @Override
        public void setUserFilter(ChoiceItem it)
        {
            native_setUserFilter(this.nativeRef, it);
        }
        private native void native_setUserFilter(long _nativeRef, ChoiceItem it);

        @Override
        public void start()
        {
            // Like forceStop, start only forwards the handle. The Java side enforces no order
            // between start, the setters and forceStop.
            native_start(this.nativeRef);
        }
        private native void native_start(long _nativeRef);

        @Override
        public ArrayList<StatInfo> statsConfig()
        {
            return native_statsConfig(this.nativeRef);
        }
        private native ArrayList<StatInfo> native_statsConfig(long _nativeRef);

        @Override
        public User user()
        {
            return native_user(this.nativeRef);
        }
        private native User native_user(long _nativeRef);
    }
}
