/*
 * Declares operations on a game's recorded events: starting and finishing a recording, adding,
 * removing and retranscribing GameEventRecord entries by index, and restoring a game. It also
 * reads the game's title, paths, remote names and start time. CppProxy implements each one by
 * calling a native method with its stored handle first and the caller's arguments after,
 * unchanged. Java holds only the handle and the destroyed flag, so getters such as events and
 * title query the native side again on each call.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GameEventInteractor {
    public abstract int addEvent(GameEventRecord eventRecord);

    public abstract ArrayList<GameEventRecord> events();

    public abstract void finishRecording(long endTime,
                                         long localTime);

    public abstract void forceStop();

    public abstract boolean restoreCurrentGame();

    public abstract String gameEventPath();

    public abstract long gameNtpStartTime();

    public abstract String gameZipArchive();

    public abstract String remoteFileName();

    public abstract String remoteFolder();

    public abstract boolean removeEvent(int index);

    public abstract void startEventRecording(long localTime,
                                             long ntpTime,
                                             String wavePath);

    public abstract String title();

    public abstract String updateRemoteFileName();

    public abstract void updateTranscription(int idx,
                                             String text);

    public static final class CppProxy extends GameEventInteractor {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private constructor; a zero handle is refused with a RuntimeException.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Atomic getAndSet lets only the first call, from any thread or from finalize, pass the
         * handle to nativeDestroy.
         */
        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long nativeRef);

        /**
         * Releases the handle on collection if destroy was not called first.
         */
        @Override
        public void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        /**
         * The int result is returned from the native side as is; this wrapper neither checks nor
         * adjusts it.
         */
        @Override
        public int addEvent(GameEventRecord eventRecord)
        {
            return native_addEvent(this.nativeRef, eventRecord);
        }
        private native int native_addEvent(long _nativeRef, GameEventRecord eventRecord);

        @Override
        public ArrayList<GameEventRecord> events()
        {
            return native_events(this.nativeRef);
        }
        private native ArrayList<GameEventRecord> native_events(long _nativeRef);

        /**
         * endTime and localTime are both long, so swapping them still compiles; they must stay in
         * the order native_finishRecording declares.
         */
        @Override
        public void finishRecording(long endTime,
                                    long localTime)
        {
            native_finishRecording(this.nativeRef, endTime, localTime);
        }
        private native void native_finishRecording(long _nativeRef, long endTime, long localTime);

        @Override
        public void forceStop()
        {
            native_forceStop(this.nativeRef);
        }
        private native void native_forceStop(long _nativeRef);

        @Override
        public boolean restoreCurrentGame()
        {
            return native_restoreCurrentGame(this.nativeRef);
        }
        private native boolean native_restoreCurrentGame(long _nativeRef);

        @Override
        public String gameEventPath()
        {
            return native_gameEventPath(this.nativeRef);
        }
        private native String native_gameEventPath(long _nativeRef);

        @Override
        public long gameNtpStartTime()
        {
            return native_gameNtpStartTime(this.nativeRef);
        }
        private native long native_gameNtpStartTime(long _nativeRef);

        @Override
        public String gameZipArchive()
        {
            return native_gameZipArchive(this.nativeRef);
        }
        private native String native_gameZipArchive(long _nativeRef);

        /**
         * Each of these String getters crosses into native code on every call, since Java stores
         * no copy of the value.
         */
        @Override
        public String remoteFileName()
        {
            return native_remoteFileName(this.nativeRef);
        }
        private native String native_remoteFileName(long _nativeRef);

        @Override
        public String remoteFolder()
        {
            return native_remoteFolder(this.nativeRef);
        }
        private native String native_remoteFolder(long _nativeRef);

        /**
         * index is passed unchecked; any range check and what a false result signals rest with the
         * native side.
         */
        @Override
        public boolean removeEvent(int index)
        {
            return native_removeEvent(this.nativeRef, index);
        }
        private native boolean native_removeEvent(long _nativeRef, int index);

        /**
         * localTime and ntpTime are both long and go to native_startEventRecording in this order,
         * so a swap would compile but deliver the times to the wrong parameters.
         */
        @Override
        public void startEventRecording(long localTime,
                                        long ntpTime,
                                        String wavePath)
        {
            native_startEventRecording(this.nativeRef, localTime, ntpTime, wavePath);
        }
        private native void native_startEventRecording(long _nativeRef, long localTime, long ntpTime, String wavePath);

        @Override
        public String title()
        {
            return native_title(this.nativeRef);
        }
        private native String native_title(long _nativeRef);

        @Override
        public String updateRemoteFileName()
        {
            return native_updateRemoteFileName(this.nativeRef);
        }
        private native String native_updateRemoteFileName(long _nativeRef);

        /**
         * idx and text are forwarded unchanged; this wrapper does not check idx against the size
         * of events.
         */
        @Override
        public void updateTranscription(int idx,
                                        String text)
        {
            native_updateTranscription(this.nativeRef, idx, text);
        }
        private native void native_updateTranscription(long _nativeRef, int idx, String text);
    }
}
