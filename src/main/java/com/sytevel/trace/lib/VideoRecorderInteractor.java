package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** this service records video */
public abstract class VideoRecorderInteractor {
    public abstract void setContext(long contextId, long sessionId, long gameId);

    public abstract void addChunk(PhoneVideoChunk chunk);

    /** change status of given video by id */
    public abstract PhoneVideo setVideoStatus(String videoId, String status);

    /** change status of given chunk by id */
    public abstract PhoneVideo setChunkStatus(String chunkId, String status, double progress);

    public abstract void addRawCameraLocation(GpsLocation location);

    public abstract ArrayList<Long> addMotionData(MotionData data);

    public abstract ArrayList<Long> addIntrinsicMatrix(FocusData data);

    public abstract void startRecording(long timelineId, String chunksFolder, long initialTime);

    public abstract ArrayList<Long> stopRecording();

    public abstract void setCameraInfo(String cameraId, long fps, ArrayList<Double> focalLength, boolean wideAngle);

    public abstract void resetCurrentVideo();

    public abstract void setInfo(String videoId, String localPath, long duration, String rawOffsets);

    public abstract ArrayList<Long> currentVideoStats();

    public abstract PhoneVideo currentVideo();

    public abstract PhoneVideo findVideo(String videoId);

    public abstract ArrayList<PhoneVideo> checkUploads(ArrayList<UploadState> uploadStates);

    public abstract ArrayList<PhoneVideo> loadVideos();

    public abstract void deleteVideo(PhoneVideo video);

    /**
     * Forwards each recorder call to one native object. The proxy holds no state besides the
     * handle and the destroyed flag.
     */
    public static final class CppProxy extends VideoRecorderInteractor
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected so no recorder call reaches a null native pointer.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // getAndSet ensures one nativeDestroy even if destroy() and finalize() race. The
            // handle stays set, so make no calls after destroy().
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable
        {
            // Frees the native recorder when the proxy is collected without destroy().
            destroy();
            super.finalize();
        }

        @Override
        public void setContext(long contextId, long sessionId, long gameId)
        {
            native_setContext(this.nativeRef, contextId, sessionId, gameId);
        }
        private native void native_setContext(long _nativeRef, long contextId, long sessionId, long gameId);

        @Override
        public void addChunk(PhoneVideoChunk chunk)
        {
            native_addChunk(this.nativeRef, chunk);
        }
        private native void native_addChunk(long _nativeRef, PhoneVideoChunk chunk);

        /**
         * The parameter is named newStatus here and status in the declaration. Both strings are
         * forwarded unchanged, in order.
         */
        @Override
        public PhoneVideo setVideoStatus(String videoId, String newStatus)
        {
            return native_setVideoStatus(this.nativeRef, videoId, newStatus);
        }
        private native PhoneVideo native_setVideoStatus(long _nativeRef, String videoId, String newStatus);

        /**
         * progress is passed as a raw double with no range check on the Java side.
         */
        @Override
        public PhoneVideo setChunkStatus(String chunkId, String newStatus, double progress)
        {
            return native_setChunkStatus(this.nativeRef, chunkId, newStatus, progress);
        }
        private native PhoneVideo native_setChunkStatus(long _nativeRef, String chunkId, String newStatus, double progress);

        @Override
        public void addRawCameraLocation(GpsLocation location)
        {
            native_addRawCameraLocation(this.nativeRef, location);
        }
        private native void native_addRawCameraLocation(long _nativeRef, GpsLocation location);

        @Override
        public ArrayList<Long> addMotionData(MotionData motion)
        {
            return native_addMotionData(this.nativeRef, motion);
        }
        private native ArrayList<Long> native_addMotionData(long _nativeRef, MotionData motion);

        @Override
        public ArrayList<Long> addIntrinsicMatrix(FocusData focus)
        {
            return native_addIntrinsicMatrix(this.nativeRef, focus);
        }
        private native ArrayList<Long> native_addIntrinsicMatrix(long _nativeRef, FocusData focus);

        @Override
        public void startRecording(long timelineId, String chunksFolder, long initialTime)
        {
            native_startRecording(this.nativeRef, timelineId, chunksFolder, initialTime);
        }
        /**
         * All three arguments, including chunksFolder, go to native code unchecked.
         */
        private native void native_startRecording(long _nativeRef, long timelineId, String chunksFolder, long initialTime);

        @Override
        public ArrayList<Long> stopRecording()
        {
            return native_stopRecording(this.nativeRef);
        }
        private native ArrayList<Long> native_stopRecording(long _nativeRef);

        /**
         * Parameter names differ from the declaration (cameraId, focalLength, wideAngle). Values
         * are forwarded by position, so callers follow the declared order.
         */
        @Override
        public void setCameraInfo(String type, long fps, ArrayList<Double> cameraMatrix, boolean supportsStabilization)
        {
            native_setCameraInfo(this.nativeRef, type, fps, cameraMatrix, supportsStabilization);
        }
        private native void native_setCameraInfo(long _nativeRef, String type, long fps, ArrayList<Double> cameraMatrix, boolean supportsStabilization);

        @Override
        public void resetCurrentVideo()
        {
            native_resetCurrentVideo(this.nativeRef);
        }
        private native void native_resetCurrentVideo(long _nativeRef);

        /**
         * Names differ from the declaration (videoId, localPath, duration, rawOffsets). The four
         * values are forwarded by position only.
         */
        @Override
        public void setInfo(String localFileName, String localURI, long localVideoOffset, String rawTimeOffsetForSync)
        {
            native_setInfo(this.nativeRef, localFileName, localURI, localVideoOffset, rawTimeOffsetForSync);
        }
        private native void native_setInfo(long _nativeRef, String localFileName, String localURI, long localVideoOffset, String rawTimeOffsetForSync);

        @Override
        public ArrayList<Long> currentVideoStats()
        {
            return native_currentVideoStats(this.nativeRef);
        }
        private native ArrayList<Long> native_currentVideoStats(long _nativeRef);

        @Override
        public PhoneVideo currentVideo()
        {
            return native_currentVideo(this.nativeRef);
        }
        private native PhoneVideo native_currentVideo(long _nativeRef);

        @Override
        public PhoneVideo findVideo(String videoId)
        {
            return native_findVideo(this.nativeRef, videoId);
        }
        private native PhoneVideo native_findVideo(long _nativeRef, String videoId);

        /**
         * The upload list is handed to native code as is. No filtering or copying happens here.
         */
        @Override
        public ArrayList<PhoneVideo> checkUploads(ArrayList<UploadState> uploads)
        {
            return native_checkUploads(this.nativeRef, uploads);
        }
        private native ArrayList<PhoneVideo> native_checkUploads(long _nativeRef, ArrayList<UploadState> uploads);

        @Override
        public ArrayList<PhoneVideo> loadVideos()
        {
            return native_loadVideos(this.nativeRef);
        }
        private native ArrayList<PhoneVideo> native_loadVideos(long _nativeRef);

        @Override
        public void deleteVideo(PhoneVideo videoToDelete)
        {
            native_deleteVideo(this.nativeRef, videoToDelete);
        }
        private native void native_deleteVideo(long _nativeRef, PhoneVideo videoToDelete);

        private native void nativeDestroy(long nativeRef);
    }
}
