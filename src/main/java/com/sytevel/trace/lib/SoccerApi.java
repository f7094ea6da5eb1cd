/*
 * Declares a sport-data service as an abstract class: interactor factories, directory paths,
 * current user and team state, and typed key-value settings. The nested CppProxy implements every
 * abstract method by calling a matching private native method, passing its native handle first and
 * returning the native result unchanged. Instances come from the static native methods createApi
 * and getInstance, not from Java constructors. CppProxy releases its handle through destroy or
 * finalize, and an atomic flag makes sure only the first of these calls reaches native code.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Callers hold this abstract type, and the concrete object behind it is whatever createApi or
 * getInstance returns.
 */
public abstract class SoccerApi {

    /**
     * Each interactor factory passes its ids and listener to native code as given, and the Java
     * layer does no checking, so zero, negative or null values arrive there unchanged.
     */
    public abstract CasesInteractor createCasesInteractor(long teamId, long gameId, CasesInteractorListener listener);

    /**
     * Unlike the id-based factories, this one takes a TeamEvent object and a bForEdit flag, both
     * forwarded without inspection.
     */
    public abstract GameEventInteractor createGameEventInteractor(TeamEvent videographerEvent, boolean bForEdit, GameEventInteractorListener listener);

    /**
     * loadPlayerEvent is a plain flag forwarded together with teamId.
     */
    public abstract GameListInteractor createGameListInteractor(long teamId, boolean loadPlayerEvent, GameListInteractorListener listener);

    public abstract RosterInteractor createRosterInteractor(long teamId, long gameId, RosterInteractorListener listener);

    public abstract SettingsInteractor createSettingsInteractor(SettingsInteractorListener listener);

    public abstract TeamEventInteractor createTeamEventInteractor(TeamEventInteractorListener listener);

    public abstract TeamSessionInteractor createTeamSessionInteractor(long teamId, long gameId, TeamSessionInteractorListener listener);

    /**
     * Takes a CloudService rather than a listener and returns a CloudUploadManager.
     */
    public abstract CloudUploadManager createUploadManager(CloudService cloudService);

    public abstract UserProfileInteractor createUserProfileInteractor(long userId, UserProfileInteractorListener listener);

    public abstract UserTeamsInteractor createUserTeamsInteractor(long userId, UserTeamsInteractorListener listener);

    /**
     * Along with createUploadManager, this is one of the two factories with no listener parameter;
     * it is keyed by a uuid string plus footage and game ids.
     */
    public abstract VideoRecorderInteractor createVideoRecorderInteractor(String uuid, long footageId, long gameId);

    public abstract VideographerSessionInteractor createVideographerSessionInteractor(long teamId, long gameId, VideographerSessionInteractorListener listener);

    public abstract WelcomeInteractor createWelcomeInteractor(WelcomeInteractorListener listener);

    public abstract String currentSport();

    /**
     * Pairs with setCurrentTeam; both go through the same native handle, so a value set there is
     * read back from native state here.
     */
    public abstract Team currentTeam();

    public abstract User currentUser();

    public abstract String getOutboxDir();

    public abstract String getProcessDir();

    public abstract String getRootDir();

    /**
     * The bool, double and integer getters return primitives, so they cannot report a missing key
     * through null; settingExists answers that question separately.
     */
    public abstract boolean getSettingBoolForKey(String key);

    public abstract double getSettingDoubleForKey(String key);

    /**
     * Integer settings travel as long in both directions, matching the parameter of
     * setIntegerSettingForKey.
     */
    public abstract long getSettingIntegerForKey(String key);

    public abstract String getSettingStringForKey(String key);

    public abstract String getTrackCacheDir();

    public abstract boolean isImperial();

    public abstract boolean loggedIn();

    public abstract void logout();

    public abstract String realSportType();

    /**
     * Each setter matches one getter by value type and key, and all four take the key as a String.
     */
    public abstract void setBoolSettingsForKey(String key, boolean value);

    public abstract void setCurrentTeam(Team e);

    public abstract void setDoubleSettingForKey(String key, double value);

    public abstract void setIntegerSettingForKey(String key, long value);

    public abstract void setStringSettingForKey(String key, String value);

    /**
     * Checks whether a key is present without reading its value, which the typed getters have no
     * way to signal.
     */
    public abstract boolean settingExists(String key);

    /**
     * Returns the list built by native code; the Java side neither wraps nor filters it.
     */
    public abstract ArrayList<Team> userTeams();

    /**
     * Builds the native-backed api from a data directory and the given HttpConfig, Http, EventLoop
     * and ThreadLauncher objects, all passed to native code as they are.
     */
    public static native SoccerApi createApi(String dataDir,
                                             HttpConfig httpConfig,
                                             Http http,
                                             EventLoop eventLoop,
                                             ThreadLauncher threadLauncher);

    /**
     * Takes no arguments, so the object it returns comes entirely from native code.
     */
    public static native SoccerApi getInstance();

    /**
     * Bridges every abstract method to native code through one opaque handle held for the life of
     * the proxy.
     */
    public static final class CppProxy extends SoccerApi
    {
        /**
         * Opaque native handle, non-zero by construction and passed as the first argument of every
         * native call.
         */
        private final long nativeRef;
        /**
         * Starts false and is flipped once by destroy, so the native release can run at most one
         * time.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Being private, this constructor cannot be called by other Java classes, and no shown
         * Java code calls it.
         */
        private CppProxy(long nativeRef)
        {
            // Rejects a zero handle up front, so every later native call gets a non-zero value.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        /**
         * Can be called many times and from several threads, but only the first call reaches
         * nativeDestroy.
         */
        public void destroy()
        {
            // getAndSet returns the old value atomically, so exactly one caller sees false; for
            // example, if destroy and finalize race, one gets false and releases the handle, and
            // the other gets true and does nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Runs destroy when the garbage collector finalizes the proxy, so an explicit earlier
         * destroy turns this into a no-op on the native side.
         */
        @Override
        public void finalize() throws Throwable
        {
            // Native release comes before the superclass finalize, so the handle is freed even if
            // the superclass step throws.
            destroy();
            super.finalize();
        }

        @Override
        public CasesInteractor createCasesInteractor(long teamId, long gameId, CasesInteractorListener listener)
        {
            // Every forwarding method follows this pattern: it passes nativeRef first, then its
            // own arguments in the same order, and returns the native result directly.
            return native_createCasesInteractor(this.nativeRef, teamId, gameId, listener);
        }
        /**
         * Each private native counterpart has the public method's parameter list with the long
         * handle added at the front.
         */
        private native CasesInteractor native_createCasesInteractor(long _nativeRef, long teamId, long gameId, CasesInteractorListener listener);

        @Override
        public GameEventInteractor createGameEventInteractor(TeamEvent videographerEvent, boolean bForEdit, GameEventInteractorListener listener)
        {
            return native_createGameEventInteractor(this.nativeRef, videographerEvent, bForEdit, listener);
        }
        private native GameEventInteractor native_createGameEventInteractor(long _nativeRef, TeamEvent videographerEvent, boolean bForEdit, GameEventInteractorListener listener);

        @Override
        public GameListInteractor createGameListInteractor(long teamId, boolean loadPlayerEvent, GameListInteractorListener listener)
        {
            return native_createGameListInteractor(this.nativeRef, teamId, loadPlayerEvent, listener);
        }
        private native GameListInteractor native_createGameListInteractor(long _nativeRef, long teamId, boolean loadPlayerEvent, GameListInteractorListener listener);

        @Override
        public RosterInteractor createRosterInteractor(long teamId, long gameId, RosterInteractorListener listener)
        {
            return native_createRosterInteractor(this.nativeRef, teamId, gameId, listener);
        }
        private native RosterInteractor native_createRosterInteractor(long _nativeRef, long teamId, long gameId, RosterInteractorListener listener);

        @Override
        public SettingsInteractor createSettingsInteractor(SettingsInteractorListener listener)
        {
            return native_createSettingsInteractor(this.nativeRef, listener);
        }
        private native SettingsInteractor native_createSettingsInteractor(long _nativeRef, SettingsInteractorListener listener);

        @Override
        public TeamEventInteractor createTeamEventInteractor(TeamEventInteractorListener listener)
        {
            return native_createTeamEventInteractor(this.nativeRef, listener);
        }
        private native TeamEventInteractor native_createTeamEventInteractor(long _nativeRef, TeamEventInteractorListener listener);

        @Override
        public TeamSessionInteractor createTeamSessionInteractor(long teamId, long gameId, TeamSessionInteractorListener listener)
        {
            return native_createTeamSessionInteractor(this.nativeRef, teamId, gameId, listener);
        }
        private native TeamSessionInteractor native_createTeamSessionInteractor(long _nativeRef, long teamId, long gameId, TeamSessionInteractorListener listener);

        @Override
        public CloudUploadManager createUploadManager(CloudService cloudService)
        {
            return native_createUploadManager(this.nativeRef, cloudService);
        }
        private native CloudUploadManager native_createUploadManager(long _nativeRef, CloudService cloudService);

        @Override
        public UserProfileInteractor createUserProfileInteractor(long userId, UserProfileInteractorListener listener)
        {
            return native_createUserProfileInteractor(this.nativeRef, userId, listener);
        }
        private native UserProfileInteractor native_createUserProfileInteractor(long _nativeRef, long userId, UserProfileInteractorListener listener);

        @Override
        public UserTeamsInteractor createUserTeamsInteractor(long userId, UserTeamsInteractorListener listener)
        {
            return native_createUserTeamsInteractor(this.nativeRef, userId, listener);
        }
        private native UserTeamsInteractor native_createUserTeamsInteractor(long _nativeRef, long userId, UserTeamsInteractorListener listener);

        @Override
        public VideoRecorderInteractor createVideoRecorderInteractor(String uuid, long footageId, long gameId)
        {
            return native_createVideoRecorderInteractor(this.nativeRef, uuid, footageId, gameId);
        }
        private native VideoRecorderInteractor native_createVideoRecorderInteractor(long _nativeRef, String uuid, long footageId, long gameId);

        @Override
        public VideographerSessionInteractor createVideographerSessionInteractor(long teamId, long gameId, VideographerSessionInteractorListener listener)
        {
            return native_createVideographerSessionInteractor(this.nativeRef, teamId, gameId, listener);
        }
        private native VideographerSessionInteractor native_createVideographerSessionInteractor(long _nativeRef, long teamId, long gameId, VideographerSessionInteractorListener listener);

        @Override
        public WelcomeInteractor createWelcomeInteractor(WelcomeInteractorListener listener)
        {
            return native_createWelcomeInteractor(this.nativeRef, listener);
        }
        private native WelcomeInteractor native_createWelcomeInteractor(long _nativeRef, WelcomeInteractorListener listener);

        @Override
        public String currentSport()
        {
            return native_currentSport(this.nativeRef);
        }
        private native String native_currentSport(long _nativeRef);

        @Override
        public Team currentTeam()
        {
            return native_currentTeam(this.nativeRef);
        }
        private native Team native_currentTeam(long _nativeRef);

        @Override
        public User currentUser()
        {
            return native_currentUser(this.nativeRef);
        }
        private native User native_currentUser(long _nativeRef);

        @Override
        public String getOutboxDir()
        {
            return native_getOutboxDir(this.nativeRef);
        }
        private native String native_getOutboxDir(long _nativeRef);

        @Override
        public String getProcessDir()
        {
            return native_getProcessDir(this.nativeRef);
        }
        private native String native_getProcessDir(long _nativeRef);

        @Override
        public String getRootDir()
        {
            return native_getRootDir(this.nativeRef);
        }
        private native String native_getRootDir(long _nativeRef);

        @Override
        public boolean getSettingBoolForKey(String key)
        {
            return native_getSettingBoolForKey(this.nativeRef, key);
        }
        private native boolean native_getSettingBoolForKey(long _nativeRef, String key);

        @Override
        public double getSettingDoubleForKey(String key)
        {
            return native_getSettingDoubleForKey(this.nativeRef, key);
        }
        private native double native_getSettingDoubleForKey(long _nativeRef, String key);

        @Override
        public long getSettingIntegerForKey(String key)
        {
            return native_getSettingIntegerForKey(this.nativeRef, key);
        }
        private native long native_getSettingIntegerForKey(long _nativeRef, String key);

        @Override
        public String getSettingStringForKey(String key)
        {
            return native_getSettingStringForKey(this.nativeRef, key);
        }
        private native String native_getSettingStringForKey(long _nativeRef, String key);

        @Override
        public String getTrackCacheDir()
        {
            return native_getTrackCacheDir(this.nativeRef);
        }
        private native String native_getTrackCacheDir(long _nativeRef);

        @Override
        public boolean isImperial()
        {
            return native_isImperial(this.nativeRef);
        }
        private native boolean native_isImperial(long _nativeRef);

        @Override
        public boolean loggedIn()
        {
            return native_loggedIn(this.nativeRef);
        }
        private native boolean native_loggedIn(long _nativeRef);

        @Override
        public void logout()
        {
            // Nothing is returned, so the caller cannot tell from this call whether the logout
            // succeeded.
            native_logout(this.nativeRef);
        }
        private native void native_logout(long _nativeRef);

        @Override
        public String realSportType()
        {
            return native_realSportType(this.nativeRef);
        }
        private native String native_realSportType(long _nativeRef);

        @Override
        public void setBoolSettingsForKey(String key, boolean value)
        {
            native_setBoolSettingsForKey(this.nativeRef, key, value);
        }
        private native void native_setBoolSettingsForKey(long _nativeRef, String key, boolean value);

        @Override
        public void setCurrentTeam(Team e)
        {
            // The Team object is handed to native code as is, with no null check on the Java side.
            native_setCurrentTeam(this.nativeRef, e);
        }
        private native void native_setCurrentTeam(long _nativeRef, Team e);

        @Override
        public void setDoubleSettingForKey(String key, double value)
        {
            native_setDoubleSettingForKey(this.nativeRef, key, value);
        }
        private native void native_setDoubleSettingForKey(long _nativeRef, String key, double value);

        @Override
        public void setIntegerSettingForKey(String key, long value)
        {
            native_setIntegerSettingForKey(this.nativeRef, key, value);
        }
        private native void native_setIntegerSettingForKey(long _nativeRef, String key, long value);

        @Override
        public void setStringSettingForKey(String key, String value)
        {
            native_setStringSettingForKey(this.nativeRef, key, value);
        }
        private native void native_setStringSettingForKey(long _nativeRef, String key, String value);

        @Override
        public boolean settingExists(String key)
        {
            return native_settingExists(this.nativeRef, key);
        }
        private native boolean native_settingExists(long _nativeRef, String key);

        @Override
        public ArrayList<Team> userTeams()
        {
            // The ArrayList comes straight from native code, and any change the caller makes to it
            // affects only that returned list object.
            return native_userTeams(this.nativeRef);
        }
        private native ArrayList<Team> native_userTeams(long _nativeRef);
    }
}
