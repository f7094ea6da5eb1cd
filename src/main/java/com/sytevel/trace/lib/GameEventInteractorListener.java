/*
 * Declares two callbacks keyed by an event index: one also carries a GameEventRecord and one
 * carries the index alone. CppProxy relays both to native methods with its stored handle first.
 */
package com.sytevel.trace.lib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GameEventInteractorListener {
    public abstract void onEventStartTranscribe(int idx,
                                                GameEventRecord eventRecord);

    public abstract void onEventUpdated(int idx);

    public static final class CppProxy extends GameEventInteractorListener {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * A zero handle throws a RuntimeException here.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Only the first of destroy or finalize releases the handle, via the atomic flag.
         */
        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long nativeRef);

        @Override
        public void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        /**
         * idx and eventRecord are forwarded unchanged, without a copy of the record in Java.
         */
        @Override
        public void onEventStartTranscribe(int idx,
                                           GameEventRecord eventRecord)
        {
            native_onEventStartTranscribe(this.nativeRef, idx, eventRecord);
        }
        private native void native_onEventStartTranscribe(long _nativeRef, int idx, GameEventRecord eventRecord);

        @Override
        public void onEventUpdated(int idx)
        {
            native_onEventUpdated(this.nativeRef, idx);
        }
        private native void native_onEventUpdated(long _nativeRef, int idx);
    }
}
