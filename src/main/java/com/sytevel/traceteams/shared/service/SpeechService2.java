/*
 * A bound service. onBind hands every client the same LocalBinder, whose getService returns this
 * service instance, so a client in the same process can call the service directly.
 */
package com.sytevel.traceteams.shared.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/** The speech service MainActivity binds while it is started (coach notes). */
public final class SpeechService2 extends Service {
    public static final SpeechService2.Companion Companion = new SpeechService2.Companion();

    /**
     * One binder per service instance, created with it.
     */
    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    public static final class Companion {
    }

    public final class LocalBinder extends Binder {
        public final SpeechService2 getService() {
            return SpeechService2.this;
        }
    }
}
