/*
 * Holds string constants that name events, request parameters and stored settings, so that callers
 * share one spelling for each key. The CppProxy adds no operations: it only keeps a native handle
 * and releases it through destroy or finalize, with the same once-only rule as the other proxies.
 * The constants are static and final, so reading them needs no instance or native handle.
 */
package com.sytevel.trace.lib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Config
{
    /**
     * Event names; changing a value breaks any code that matches on the old string.
     */
    public static final String EVENT_FOLLOW_FRIEND = "event_follow_friend";
    public static final String EVENT_GAME_EVENT_LIST_CHANGED = "game_event_list_changed";
    public static final String EVENT_UNFOLLOW_FRIEND = "event_unfollow_friend";
    /**
     * Parameter names, whose string values start with par_.
     */
    public static final String PARAM_COUNTRY = "par_country";
    public static final String PARAM_USER_ROLE = "par_user_role";
    /**
     * Setting keys. Some Java names end in _KEY and others do not, and the string values share no
     * single prefix, so match on the constant rather than on a pattern.
     */
    public static final String SETTING_ALLOW_NOTIFICATIONS = "settings_send_notifications";
    public static final String SETTING_DROPBOX_SECRET_KEY = "dropbox_secret";
    public static final String SETTING_DROPBOX_TOKEN_KEY = "dropbox_token";
    public static final String SETTING_FACEBOOK_TOKEN_KEY = "facebook_token";
    public static final String SETTING_HAS_PAIRED_TRACE_KEY = "setting_has_paired_trace";
    public static final String SETTING_IS_DROPBOX_CONNECTED_KEY = "is_dropbox_connected";
    public static final String SETTING_IS_FACEBOOK_CONNECTED_KEY = "is_facebook_connected";
    public static final String SETTING_IS_PREMIUM_KEY = "setting_is_premium";
    public static final String SETTING_IS_TWITTER_CONNECTED_KEY = "is_twitter_connected";
    public static final String SETTING_LAST_SYNC_GOPRO_AT_KEY = "settings_last_synced_gopro_at";
    /**
     * The Java name notes that this key stores a boolean; no other key in the code states its
     * value type.
     */
    public static final String SETTING_NOTIFICATIONS_ENABLED_KEY_FOR_BOOL = "notifications_enabled";
    public static final String SETTING_SPORT_KEY = "setting_sport";
    public static final String SETTING_TRACE_FIRMWARE_VERSION_KEY = "setting_trace_firmware_version";
    public static final String SETTING_TWITTER_SECRET_KEY = "twitter_secret";
    public static final String SETTING_TWITTER_TOKEN_KEY = "twitter_token";
    public static final String SETTING_UNITS = "settings_units";
    public static final String SETTING_USE_TRACE_FOR_NEW_SESSION = "use_trace_for_new_session";


    public static final class CppProxy
            extends Config
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long ref);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        public void finalize()
                throws Throwable
        {
            destroy();
            super.finalize();
        }
    }
}
