/*
 * Lets Java code reach a native core. Two static natives return an Api: createApi takes a root
 * directory plus HttpConfig, Http, EventLoop and ThreadLauncher objects, and getInstance takes no
 * arguments. The abstract methods cover directory paths, typed settings, sports, friends, the
 * newsfeed, login, and factories that build interactor objects. CppProxy implements every abstract
 * method by calling a private native method with its stored nativeRef, so each Java call runs
 * against the native object that handle names. A CppProxy releases its native object at most once,
 * either through destroy or through finalize when the proxy is collected.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Api {

    /**
     * Keys for the typed settings accessors declared below. They are plain strings, and nothing in
     * Java ties a key to a value type, so which getter fits a key depends on which setter stored
     * it on the native side.
     */
    public static final String SETTING_DROPBOX_TOKEN_KEY = "dropbox_token";
    public static final String SETTING_FACEOOK_TOKEN_KEY = "facebook_token";
    public static final String SETTING_TWITTER_TOKEN_KEY = "twitter_token";
    public static final String SETTING_DROPBOX_SECRET_KEY = "dropbox_secret";
    public static final String SETTING_IS_DROPBOX_CONNECTED_KEY = "is_dropbox_connected";
    public static final String SETTING_IS_FACEOOK_CONNECTED_KEY = "is_facebook_connected";
    public static final String SETTING_IS_TWITTER_CONNECTED_KEY = "is_twitter_connected";
    /**
     * Prefixes differ between keys ("setting_", "settings_" or none), so don't build a key by
     * joining a prefix to a name. Pass these constants so the string given to the settings methods
     * matches exactly.
     */
    public static final String SETTING_HAS_PAIRED_TRACE_KEY = "setting_has_paired_trace";
    public static final String SETTING_IS_PREMIUM_KEY = "setting_is_premium";
    public static final String SETTING_UNITS = "settings_units";
    public static final String SETTING_ALLOW_NOTIFICATIONS = "settings_send_notifications";
    public static final String SETTING_TWITTER_SECRET_KEY = "twitter_secret";
    public static final String SETTING_USE_TRACE_FOR_NEW_SESSION = "use_trace_for_new_session";
    public static final String SETTING_LAST_SYNC_GOPRO_AT_KEY = "settings_last_synced_gopro_at";
    public static final String SETTING_TRACE_FIRMWARE_VERSION_KEY = "setting_trace_firmware_version";
    public static final String SETTING_SPORT_KEY = "setting_sport";

    /**
     * Static and native with no arguments, so any Api it returns comes from state kept outside
     * Java, and Java does no null check on the result.
     */
    public static native Api getInstance();

    /**
     * Static native helper that needs no Api object. It takes a json string and a separator string
     * and returns a HashMap from String keys to JsValue values, built wholly by native code.
     */
    public static native HashMap<String, JsValue> jsonMap(String json, String separator);

    /**
     * Returns an Api from a root directory string and four platform objects, which are handed to
     * native code with the call. Java checks none of them.
     */
    public static native Api createApi(String rootDirectory,
                                       HttpConfig httpConfig,
                                       com.sytevel.trace.lib.Http http,
                                       EventLoop eventLoop,
                                       ThreadLauncher threadLauncher);

    /**
     * The directory getters take no arguments and return path strings. In CppProxy each call goes
     * back to native code, and Java caches nothing.
     */
    public abstract String getRootDir();

    public abstract String getProcessDir();

    public abstract String getOutboxDir();

    public abstract String getTrackCacheDir();

    /**
     * The long id is passed as is; Java adds no lookup or caching of its own.
     */
    public abstract Story storyWithId(long id);

    /**
     * Returns nothing and takes no handler, so the caller gets no result from this call itself.
     */
    public abstract void logout();

    /**
     * Settings come in four value types, each with its own getter and setter: boolean, String,
     * double and long. The integer pair uses long, so values outside int range pass through Java
     * without truncation.
     */
    public abstract boolean getSettingBoolForKey(String key);

    public abstract void setBoolSettingsForKey(String key, boolean b);

    public abstract String getSettingStringForKey(String key);

    public abstract void setStringSettingForKey(String key, String value);

    public abstract double getSettingDoubleForKey(String key);

    public abstract long getSettingIntegerForKey(String key);

    public abstract void setDoubleSettingForKey(String key, double value);

    public abstract void setIntegerSettingForKey(String key, long value);

    public abstract User currentUser();

    /**
     * Default sport and current sport are separate setter-getter pairs. CppProxy holds neither in
     * Java, so both reads return whatever the native side has stored.
     */
    public abstract void setDefaultSport(Sport defaultSport);

    public abstract Sport defaultSport();

    public abstract void setCurrentSport(Sport currentSport);

    public abstract Sport currentSport();

    /**
     * Sports are looked up by a String key, added with registerSport and listed with allSports.
     * The parameter named river_kayak accepts any Sport.
     */
    public abstract Sport sportByKey(String key);

    public abstract void registerSport(Sport river_kayak);

    public abstract ArrayList<Sport> allSports();

    /**
     * followFriend sends a source string along with the user id, while unfollowFriend takes only
     * the id.
     */
    public abstract void followFriend(long userID, String source);

    public abstract void unfollowFriend(long userID);

    /**
     * Returns nothing. The caller supplies an ApiUpdateHandler, whose one method receives an
     * operation name, a success flag and an item id, as the object meant for the outcome.
     */
    public abstract void updateNewsfeed(String source, ApiUpdateHandler handler);

    /**
     * The interactor factories start here. Each takes the listener for its interactor (some also
     * take ids or a flag), passes it to the implementation and returns the interactor object.
     */
    public abstract WelcomeInteractor createWelcomeInteractor(WelcomeInteractorListener mainPresenter);

    public abstract boolean loggedIn();

    /**
     * The login and password strings are passed through as given, with no checks in Java. The
     * method returns nothing, and an ApiUpdateHandler is supplied for the outcome, as with
     * updateNewsfeed.
     */
    public abstract void importUserCredentials(String login,
                                               String password,
                                               ApiUpdateHandler handler);

    public abstract NewsFeedInteractor createNewsFeedInteractor(NewsFeedInteractorListener interactorListener);

    public abstract SessionListInteractor createSessionListInteractor(long aLong,
            SessionListListener interactorListener);

    /**
     * Unlike most of the factories here, this one takes no listener.
     */
    public abstract NotificationsInteractor createNotificationsInteractor();

    public abstract ProfileInteractor createProfileInteractor(long aLong,
                                                              ProfileInteractorListener interactorListener);

    public abstract LeaderboardInteractor createLeaderboardInteractor(long aLong,
            LeaderboardListener listener);

    public abstract EditProfileInteractor createEditProfileInteractor(EditProfileListener editTrackListener);

    /**
     * Takes two long values, aLong then aLong1, ahead of the listener. Swapping them still
     * compiles but sends different values.
     */
    public abstract VisitInteractor createVisitInteractor(long aLong, long aLong1,
            VisitInteractorListener interactorListener);

    public abstract NetworkInteractor createNetworkInteractor(NetworkInteractorListener interactorListener);

    /**
     * aBoolean goes to the implementation together with the id and the listener.
     */
    public abstract FriendListInteractor createFriendListInteractor(long aLong, boolean aBoolean,
            FriendListInteractorListener interactorListener);

    public abstract FindFriendsInteractor createFindFriendsInteractor(
            FindFriendsInteractorListener interactorListener);

    /**
     * Besides an id and a listener, it receives an ArrayList of StatInfo, which is handed on with
     * the call.
     */
    public abstract UserRecordsInteractor createUserRecordsInteractor(long aLong,
            ArrayList<StatInfo> statInfoList,
            UserRecordsListener interactorListener);

    public abstract CommentsInteractor createCommentsInteractor(CommentsInteractorListener interactorListener);

    /**
     * Returns a boolean from the implementation. Nothing in Java links it to the SETTING_UNITS
     * key.
     */
    public abstract boolean isImperial();

    /**
     * Takes no listener, like createNotificationsInteractor.
     */
    public abstract EquipmentDatasource createEquipmentDatasource();

    public abstract UploadManager createUploadManager(UploadManagerDelegate managerListener);

    public abstract WearInteractor createWearInteractor(WearInteractorListener uiInteractor);

    /**
     * Has no public constructor, so instances can only come from native code or reflection.
     */
    public static final class CppProxy extends Api {

        /**
         * Set by the first destroy call. It makes nativeDestroy run only once, even when destroy
         * is called by hand, by finalize, or from two threads at once.
         */
        private final AtomicBoolean destroyed    = new AtomicBoolean(false);
        /**
         * Handle to the native object. It is fixed at construction and is never zero.
         */
        private final long          nativeRef;

        /**
         * A zero handle is rejected with a RuntimeException, so every later forwarding call gets a
         * nonzero handle.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * getAndSet returns the old value. The first caller sees false and releases the native
         * object; any later caller sees true and returns at once.
         */
        public void destroy() {
            if (destroyed.getAndSet(true))
                return;
            nativeDestroy(this.nativeRef);
        }

        /**
         * Releases the native object when the proxy is collected, if destroy was never called. The
         * destroyed flag stops a second release after an explicit destroy.
         */
        @Override
        public void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        private native void nativeDestroy(long nativeRef);

        /**
         * Every member below follows this pattern: a private native method that takes nativeRef
         * first, and a public override that passes this.nativeRef with its own arguments and
         * returns the native result.
         */
        private native String native_getRootDir(long nativeRef);

        @Override
        public String getRootDir() {
            return native_getRootDir(this.nativeRef);
        }

        private native String native_getProcessDir(long nativeRef);

        @Override
        public String getProcessDir() {
            return native_getProcessDir(this.nativeRef);
        }

        private native String native_getOutboxDir(long nativeRef);

        @Override
        public String getOutboxDir() {
            return native_getOutboxDir(this.nativeRef);
        }

        private native String native_getTrackCacheDir(long nativeRef);

        @Override
        public String getTrackCacheDir() {
            return native_getTrackCacheDir(this.nativeRef);
        }

        private native Story native_storyWithId(long nativeRef, long id);

        @Override
        public Story storyWithId(long id) {
            return native_storyWithId(this.nativeRef,id);
        }

        private native void native_logout(long nativeRef);

        @Override
        public void logout() {
            native_logout(this.nativeRef);
        }

        private native boolean native_getSettingBoolForKey(long nativeRef, String key);

        /**
         * The key string is forwarded as is. What a key that was never set returns is decided
         * natively.
         */
        @Override
        public boolean getSettingBoolForKey(String key) {
            return native_getSettingBoolForKey(this.nativeRef,key);
        }

        private native void native_setBoolSettingsForKey(long nativeRef, String key, boolean b);

        @Override
        public void setBoolSettingsForKey(String key, boolean b) {
            native_setBoolSettingsForKey(this.nativeRef,key,b);
        }

        private native String native_getSettingStringForKey(long nativeRef, String key);

        @Override
        public String getSettingStringForKey(String key) {
            return native_getSettingStringForKey(this.nativeRef,key);
        }

        private native void native_setStringSettingForKey(long nativeRef, String key, String value);

        @Override
        public void setStringSettingForKey(String key, String value) {
            native_setStringSettingForKey(this.nativeRef,key,value);
        }

        private native double native_getSettingDoubleForKey(long nativeRef, String key);

        @Override
        public double getSettingDoubleForKey(String key) {
            return native_getSettingDoubleForKey(this.nativeRef,key);
        }

        private native long native_getSettingIntegerForKey(long nativeRef, String key);

        /**
         * Returns the native long directly, so the full 64-bit range reaches the caller.
         */
        @Override
        public long getSettingIntegerForKey(String key) {
            return native_getSettingIntegerForKey(this.nativeRef,key);
        }

        private native void native_setDoubleSettingForKey(long nativeRef, String key, double value);

        @Override
        public void setDoubleSettingForKey(String key, double value) {
            native_setDoubleSettingForKey(this.nativeRef,key,value);
        }

        private native void native_setIntegerSettingForKey(long nativeRef, String key, long value);

        @Override
        public void setIntegerSettingForKey(String key, long value) {
            native_setIntegerSettingForKey(this.nativeRef,key,value);
        }

        private native User native_currentUser(long nativeRef);

        @Override
        public User currentUser() {
            return native_currentUser(this.nativeRef);
        }

        private native void native_setDefaultSport(long nativeRef, Sport defaultSport);

        @Override
        public void setDefaultSport(Sport defaultSport) {
            native_setDefaultSport(this.nativeRef,defaultSport);
        }

        private native Sport native_defaultSport(long nativeRef);

        @Override
        public Sport defaultSport() {
            return native_defaultSport(this.nativeRef);
        }

        private native void native_setCurrentSport(long nativeRef, Sport currentSport);

        @Override
        public void setCurrentSport(Sport currentSport) {
            native_setCurrentSport(this.nativeRef,currentSport);
        }

        private native Sport native_currentSport(long nativeRef);

        @Override
        public Sport currentSport() {
            return native_currentSport(this.nativeRef);
        }

        private native Sport native_sportByKey(long nativeRef, String key);

        @Override
        public Sport sportByKey(String key) {
            return native_sportByKey(this.nativeRef,key);
        }

        private native void native_registerSport(long nativeRef, Sport river_kayak);

        @Override
        public void registerSport(Sport river_kayak) {
            native_registerSport(this.nativeRef,river_kayak);
        }

        private native ArrayList<Sport> native_allSports(long nativeRef);

        /**
         * The ArrayList is built by native code and returned to the caller as is.
         */
        @Override
        public ArrayList<Sport> allSports() {
            return native_allSports(this.nativeRef);
        }

        private native void native_followFriend(long nativeRef, long userID, String source);

        @Override
        public void followFriend(long userID, String source) {
            native_followFriend(this.nativeRef,userID,source);
        }

        private native void native_unfollowFriend(long nativeRef, long userID);

        @Override
        public void unfollowFriend(long userID) {
            native_unfollowFriend(this.nativeRef,userID);
        }

        private native void native_updateNewsfeed(long nativeRef, String source, ApiUpdateHandler handler);

        /**
         * The handler object itself goes to native code together with the source string.
         */
        @Override
        public void updateNewsfeed(String source, ApiUpdateHandler handler) {
            native_updateNewsfeed(this.nativeRef,source,handler);
        }

        private native WelcomeInteractor native_createWelcomeInteractor(long nativeRef, WelcomeInteractorListener mainPresenter);

        @Override
        public WelcomeInteractor createWelcomeInteractor(WelcomeInteractorListener mainPresenter) {
            return native_createWelcomeInteractor(this.nativeRef,mainPresenter);
        }

        private native boolean native_loggedIn(long nativeRef);

        @Override
        public boolean loggedIn() {
            return native_loggedIn(this.nativeRef);
        }

        private native void native_importUserCredentials(long nativeRef, String login, String password, ApiUpdateHandler handler);

        @Override
        public void importUserCredentials(String login, String password, ApiUpdateHandler handler) {
            native_importUserCredentials(this.nativeRef,login,password,handler);
        }

        private native NewsFeedInteractor native_createNewsFeedInteractor(long nativeRef, NewsFeedInteractorListener interactorListener);

        @Override
        public NewsFeedInteractor createNewsFeedInteractor(NewsFeedInteractorListener interactorListener) {
            return native_createNewsFeedInteractor(this.nativeRef,interactorListener);
        }

        private native SessionListInteractor native_createSessionListInteractor(long nativeRef, long aLong, SessionListListener interactorListener);

        /**
         * aLong comes before the listener, in the same order as the abstract signature.
         */
        @Override
        public SessionListInteractor createSessionListInteractor(long aLong,
                SessionListListener interactorListener) {
            return native_createSessionListInteractor(this.nativeRef,aLong,interactorListener);
        }

        private native NotificationsInteractor native_createNotificationsInteractor(long nativeRef);

        @Override
        public NotificationsInteractor createNotificationsInteractor() {
            return native_createNotificationsInteractor(this.nativeRef);
        }

        private native ProfileInteractor native_createProfileInteractor(long nativeRef, long aLong, ProfileInteractorListener interactorListener);

        @Override
        public ProfileInteractor createProfileInteractor(long aLong,
                ProfileInteractorListener interactorListener) {
            return native_createProfileInteractor(this.nativeRef,aLong,interactorListener);
        }

        private native LeaderboardInteractor native_createLeaderboardInteractor(long nativeRef, long aLong, LeaderboardListener listener);

        @Override
        public LeaderboardInteractor createLeaderboardInteractor(long aLong,
                LeaderboardListener listener) {
            return native_createLeaderboardInteractor(this.nativeRef,aLong,listener);
        }

        private native EditProfileInteractor native_createEditProfileInteractor(long nativeRef, EditProfileListener editTrackListener);

        @Override
        public EditProfileInteractor createEditProfileInteractor(EditProfileListener editTrackListener) {
            return native_createEditProfileInteractor(this.nativeRef,editTrackListener);
        }

        private native VisitInteractor native_createVisitInteractor(long nativeRef, long aLong, long aLong1, VisitInteractorListener interactorListener);

        @Override
        public VisitInteractor createVisitInteractor(long aLong, long aLong1,
                VisitInteractorListener interactorListener) {
            return native_createVisitInteractor(this.nativeRef,aLong,aLong1,interactorListener);
        }

        private native NetworkInteractor native_createNetworkInteractor(long nativeRef, NetworkInteractorListener interactorListener);

        @Override
        public NetworkInteractor createNetworkInteractor(NetworkInteractorListener interactorListener) {
            return native_createNetworkInteractor(this.nativeRef,interactorListener);
        }

        private native FriendListInteractor native_createFriendListInteractor(long nativeRef, long aLong, boolean aBoolean, FriendListInteractorListener interactorListener);

        @Override
        public FriendListInteractor createFriendListInteractor(long aLong, boolean aBoolean,
                FriendListInteractorListener interactorListener) {
            return native_createFriendListInteractor(this.nativeRef,aLong,aBoolean,interactorListener);
        }

        private native FindFriendsInteractor native_createFindFriendsInteractor(long nativeRef, FindFriendsInteractorListener interactorListener);

        @Override
        public FindFriendsInteractor createFindFriendsInteractor(FindFriendsInteractorListener interactorListener) {
            return native_createFindFriendsInteractor(this.nativeRef,interactorListener);
        }

        private native UserRecordsInteractor native_createUserRecordsInteractor(long nativeRef, long aLong, ArrayList<StatInfo> statInfoList, UserRecordsListener interactorListener);

        @Override
        public UserRecordsInteractor createUserRecordsInteractor(long aLong,
                ArrayList<StatInfo> statInfoList, UserRecordsListener interactorListener) {
            return native_createUserRecordsInteractor(this.nativeRef,aLong,statInfoList,interactorListener);
        }

        private native CommentsInteractor native_createCommentsInteractor(long nativeRef, CommentsInteractorListener interactorListener);

        @Override
        public CommentsInteractor createCommentsInteractor(CommentsInteractorListener interactorListener) {
            return native_createCommentsInteractor(this.nativeRef,interactorListener);
        }

        private native boolean native_isImperial(long nativeRef);

        @Override
        public boolean isImperial() {
            return native_isImperial(this.nativeRef);
        }

        private native EquipmentDatasource native_createEquipmentDatasource(long nativeRef);

        @Override
        public EquipmentDatasource createEquipmentDatasource() {
            return native_createEquipmentDatasource(this.nativeRef);
        }

        private native UploadManager native_createUploadManager(long nativeRef, UploadManagerDelegate managerListener);

        @Override
        public UploadManager createUploadManager(UploadManagerDelegate managerListener) {
            return native_createUploadManager(this.nativeRef,managerListener);
        }

        private native WearInteractor native_createWearInteractor(long nativeRef, WearInteractorListener uiInteractor);

        /**
         * The last forwarding pair follows the same pattern, passing the WearInteractorListener to
         * native code.
         */
        @Override
        public WearInteractor createWearInteractor(WearInteractorListener uiInteractor) {
            return native_createWearInteractor(this.nativeRef,uiInteractor);
        }
    }
}
