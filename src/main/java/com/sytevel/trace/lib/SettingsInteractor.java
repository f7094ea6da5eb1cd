/*
 * Passes a push-notification token with a device id and platform, and two sets of external-service
 * credentials, to native code. Each call returns nothing; SettingsInteractorListener declares
 * callbacks named for the two credential registrations.
 */
package com.sytevel.trace.lib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SettingsInteractor {

    public abstract void registerPushNotificationToken(String token, String device_id, String platform);
    /**
     * All four credential parts are plain Strings handed on as given.
     */
    public abstract void registerTwitterCredentials(String key, String secret, String id, String username);
    public abstract void registerDropboxCredentials(String token);


    /**
     * Overrides appear in a different order from the declarations; matching is by signature, so
     * order has no effect.
     */
    public static final class CppProxy extends SettingsInteractor {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Refusing zero keeps every forwarded call on a non-zero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            // Release happens once: the atomic swap lets only the first caller through.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        public void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        private native void nativeDestroy(long nativeRef);

        public void registerDropboxCredentials(String token) {
            native_registerDropboxCredentials(this.nativeRef, token);
        }

        private native void native_registerDropboxCredentials(long _nativeRef, String token);

        public void registerPushNotificationToken(String token, String device_id, String platform) {
            native_registerPushNotificationToken(this.nativeRef, token, device_id, platform);
        }

        private native void native_registerPushNotificationToken(long _nativeRef, String token, String device_id, String platform);

        public void registerTwitterCredentials(String key, String secret, String id, String username) {
            native_registerTwitterCredentials(this.nativeRef, key, secret, id, username);
        }

        private native void native_registerTwitterCredentials(long _nativeRef, String key, String secret, String id, String username);
    }
}
