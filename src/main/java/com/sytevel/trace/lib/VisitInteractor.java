/*
 * Declares the operations on one visit: loading it, reading its data, liking or unliking its
 * story, removing, reprocessing and uploading a photo. CppProxy implements every one by calling
 * native code. Each proxy method passes the stored native handle first, followed by the caller's
 * arguments unchanged, and returns whatever the native call returns. The Java side keeps no state
 * besides the handle and a flag that makes the native release happen once.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class VisitInteractor {

    public abstract ArrayList<Comment> comments();

    public abstract ArrayList<VisitEvent> events();

    public abstract void forceStop();

    public abstract boolean isLoading();

    public abstract boolean isOffline();

    public abstract boolean isVisitForCurrentUser();

    /**
     * Like the current visit's story.
     */
    public abstract void likeStory();

    public abstract ArrayList<Like> likes();

    public abstract void load(long visitId, long userId);

    public abstract ArrayList<StatProgression> personalRecords();

    /**
     * Reloads the visit.
     */
    public abstract void reload();

    public abstract void removeVisit();

    public abstract void reprocessVisit(Sport sport);

    public abstract ArrayList<VisitSegment> segments();

    public abstract Story story();

    public abstract ArrayList<TrackSegment> trackPaddleSegments();

    public abstract ArrayList<TrackSegment> trackSegments();

    public abstract ArrayList<VisitTrail> trails();

    /**
     * Unlike the current visit's story.
     */
    public abstract void unlikeStory();

    /**
     * Upload a photo to the current visit.
     *
     * visitPhotoUri:
     * URI for the photo.
     */
    public abstract void uploadVisitPhoto(String visitPhotoUri);

    public abstract User user();

    public abstract Visit visit();

    public abstract VisitWeather weather();

    /**
     * Every override here is a one-line call to a private native method with the same name plus a
     * native_ prefix. Adding an operation therefore needs both an override and a native
     * declaration. A native method without a matching native implementation fails with
     * UnsatisfiedLinkError only when first called, not at compile time.
     */
    public static final class CppProxy extends VisitInteractor
    {
        /**
         * Opaque handle to the native object. It is never zero, because the constructor rejects
         * zero, and it is passed unchanged to every native call.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero is refused with a RuntimeException, so a proxy always carries a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // Only the first call sees false from getAndSet, so nativeDestroy runs at most once,
            // even when finalize later calls destroy again.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            // Releasing through destroy keeps finalization and an explicit destroy from both
            // freeing the native object.
            destroy();
            super.finalize();
        }

        @Override
        public ArrayList<Comment> comments()
        {
            // Nothing is cached on the Java side. Each call to comments, events, likes, segments
            // and the other accessors crosses into native code again.
            return native_comments(this.nativeRef);
        }
        private native ArrayList<Comment> native_comments(long _nativeRef);

        @Override
        public ArrayList<VisitEvent> events()
        {
            return native_events(this.nativeRef);
        }
        private native ArrayList<VisitEvent> native_events(long _nativeRef);

        @Override
        public void forceStop()
        {
            native_forceStop(this.nativeRef);
        }
        private native void native_forceStop(long _nativeRef);

        @Override
        public boolean isLoading()
        {
            return native_isLoading(this.nativeRef);
        }
        private native boolean native_isLoading(long _nativeRef);

        @Override
        public boolean isOffline()
        {
            return native_isOffline(this.nativeRef);
        }
        private native boolean native_isOffline(long _nativeRef);

        @Override
        public boolean isVisitForCurrentUser()
        {
            return native_isVisitForCurrentUser(this.nativeRef);
        }
        private native boolean native_isVisitForCurrentUser(long _nativeRef);

        @Override
        public void likeStory()
        {
            native_likeStory(this.nativeRef);
        }
        private native void native_likeStory(long _nativeRef);

        @Override
        public ArrayList<Like> likes()
        {
            return native_likes(this.nativeRef);
        }
        private native ArrayList<Like> native_likes(long _nativeRef);

        @Override
        public void load(long visitId, long userId)
        {
            // Both ids go to native code as given. The method returns nothing, so no outcome is
            // reported through its return value.
            native_load(this.nativeRef, visitId, userId);
        }
        private native void native_load(long _nativeRef, long visitId, long userId);

        @Override
        public ArrayList<StatProgression> personalRecords()
        {
            return native_personalRecords(this.nativeRef);
        }
        private native ArrayList<StatProgression> native_personalRecords(long _nativeRef);

        @Override
        public void reload()
        {
            native_reload(this.nativeRef);
        }
        private native void native_reload(long _nativeRef);

        @Override
        public void removeVisit()
        {
            native_removeVisit(this.nativeRef);
        }
        private native void native_removeVisit(long _nativeRef);

        @Override
        public void reprocessVisit(Sport sport)
        {
            // The Sport object is handed to native code as is, with no check on the Java side.
            native_reprocessVisit(this.nativeRef, sport);
        }
        private native void native_reprocessVisit(long _nativeRef, Sport sport);

        @Override
        public ArrayList<VisitSegment> segments()
        {
            return native_segments(this.nativeRef);
        }
        private native ArrayList<VisitSegment> native_segments(long _nativeRef);

        @Override
        public Story story()
        {
            return native_story(this.nativeRef);
        }
        private native Story native_story(long _nativeRef);

        @Override
        public ArrayList<TrackSegment> trackPaddleSegments()
        {
            return native_trackPaddleSegments(this.nativeRef);
        }
        private native ArrayList<TrackSegment> native_trackPaddleSegments(long _nativeRef);

        @Override
        public ArrayList<TrackSegment> trackSegments()
        {
            return native_trackSegments(this.nativeRef);
        }
        private native ArrayList<TrackSegment> native_trackSegments(long _nativeRef);

        @Override
        public ArrayList<VisitTrail> trails()
        {
            return native_trails(this.nativeRef);
        }
        private native ArrayList<VisitTrail> native_trails(long _nativeRef);

        @Override
        public void unlikeStory()
        {
            native_unlikeStory(this.nativeRef);
        }
        private native void native_unlikeStory(long _nativeRef);

        @Override
        public void uploadVisitPhoto(String visitPhotoUri)
        {
            // The URI is passed as a plain String without any parsing here. The method returns
            // nothing, so the upload's outcome is not reported through a return value.
            native_uploadVisitPhoto(this.nativeRef, visitPhotoUri);
        }
        private native void native_uploadVisitPhoto(long _nativeRef, String visitPhotoUri);

        @Override
        public User user()
        {
            return native_user(this.nativeRef);
        }
        private native User native_user(long _nativeRef);

        @Override
        public Visit visit()
        {
            return native_visit(this.nativeRef);
        }
        private native Visit native_visit(long _nativeRef);

        @Override
        public VisitWeather weather()
        {
            return native_weather(this.nativeRef);
        }
        private native VisitWeather native_weather(long _nativeRef);
    }
}
