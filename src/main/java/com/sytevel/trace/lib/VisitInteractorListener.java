/*
 * Declares the callbacks for changes around a visit: loading starting and ending, changed personal
 * records, story, track, user, visit or weather, photo upload and reprocess outcomes, and removal.
 * CppProxy forwards each callback to a native listener. Each proxy method passes its nonzero
 * native handle and the callback's arguments, if any, to a native method of the same name with a
 * native_ prefix. The proxy releases its native side at most once, through destroy or finalize.
 */
package com.sytevel.trace.lib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class VisitInteractorListener {

    public abstract void onLoadingCompleted();

    public abstract void onLoadingStarted();

    public abstract void onPersonalRecordsChanged();

    public abstract void onStoryChanged();

    public abstract void onTrackChanged();

    public abstract void onUserChanged();

    public abstract void onVisitChanged();

    /**
     * If success == true, visit photo has been successfully uploaded, and is ready to view.
     * */
    public abstract void onVisitPhotoUploaded(boolean success);

    public abstract void onVisitRemoved();

    /**
     * The only data passed is the success flag; no visit or reason comes with it.
     */
    public abstract void onVisitReprocessed(boolean success);

    public abstract void onWeatherChanged();

    public static final class CppProxy extends VisitInteractorListener
    {
        private final long nativeRef;
        /**
         * Set by the first destroy call. Later calls and finalize find it true and skip
         * nativeDestroy.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused up front, so every native call receives a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            // destroy is idempotent, so an explicit destroy followed by finalization does not
            // release the native listener twice.
            destroy();
            super.finalize();
        }

        @Override
        public void onLoadingCompleted()
        {
            // Nine of the eleven callbacks take no arguments and forward only the handle. The two
            // that report success forward their flag unchanged.
            native_onLoadingCompleted(this.nativeRef);
        }
        private native void native_onLoadingCompleted(long _nativeRef);

        @Override
        public void onLoadingStarted()
        {
            native_onLoadingStarted(this.nativeRef);
        }
        private native void native_onLoadingStarted(long _nativeRef);

        @Override
        public void onPersonalRecordsChanged()
        {
            native_onPersonalRecordsChanged(this.nativeRef);
        }
        private native void native_onPersonalRecordsChanged(long _nativeRef);

        @Override
        public void onStoryChanged()
        {
            native_onStoryChanged(this.nativeRef);
        }
        private native void native_onStoryChanged(long _nativeRef);

        @Override
        public void onTrackChanged()
        {
            native_onTrackChanged(this.nativeRef);
        }
        private native void native_onTrackChanged(long _nativeRef);

        @Override
        public void onUserChanged()
        {
            native_onUserChanged(this.nativeRef);
        }
        private native void native_onUserChanged(long _nativeRef);

        @Override
        public void onVisitChanged()
        {
            native_onVisitChanged(this.nativeRef);
        }
        private native void native_onVisitChanged(long _nativeRef);

        @Override
        public void onVisitPhotoUploaded(boolean success)
        {
            native_onVisitPhotoUploaded(this.nativeRef, success);
        }
        private native void native_onVisitPhotoUploaded(long _nativeRef, boolean success);

        @Override
        public void onVisitRemoved()
        {
            native_onVisitRemoved(this.nativeRef);
        }
        private native void native_onVisitRemoved(long _nativeRef);

        @Override
        public void onVisitReprocessed(boolean success)
        {
            native_onVisitReprocessed(this.nativeRef, success);
        }
        private native void native_onVisitReprocessed(long _nativeRef, boolean success);

        @Override
        public void onWeatherChanged()
        {
            native_onWeatherChanged(this.nativeRef);
        }
        private native void native_onWeatherChanged(long _nativeRef);
    }
}
