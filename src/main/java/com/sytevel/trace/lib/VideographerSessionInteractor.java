package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** session files managements */
public abstract class VideographerSessionInteractor {
    public abstract boolean restore(long sessionDate);

    public abstract void createNewSession();

    public abstract String remoteBucket();

    public abstract String remoteFileName();

    public abstract String updateRemoteFileName();

    public abstract void setShareHash(String shareHash);

    public abstract String shareHash();

    // info methods:
    public abstract Team team();

    public abstract String cameraType();

    public abstract boolean gameHasPks();

    public abstract void setGamePks(boolean pk);

    // loading:
    public abstract void load();

    /**
     * The JSON string goes to native code unparsed. Java does no validation, so empty or null
     * input reaches native code as is.
     */
    public abstract void loadFromJson(String jsonString);

    public abstract void remoteLoad();

    /** gets json string */
    public abstract String jsonToSave();

    public abstract String localFileName();

    public abstract void saveTo(String fileName);

    public abstract boolean isReadyToUpload();

    // raw camera locations process:
    public abstract boolean addRawCameraLocation(GpsLocation location);

    public abstract GpsLocation lastCameraLocation();

    public abstract void resetCameraLocation();

    public abstract boolean isCameraLocationFixed(long minAccuracy);

    public abstract ArrayList<GpsLocation> cameraLocationList();

    public abstract void saveCameraLocation();

    /**
     * syncStage is a raw long. Java gives it no bounds, so any value reaches native code.
     */
    public abstract void setSyncStage(long syncStage);

    public abstract long getSyncStage();

    public abstract void registerLannoRia(LannoRiaData sync);

    public abstract LannoRiaData nextLannoRia();

    public abstract ArrayList<LannoRiaData> lannoRiaList();

    public abstract void setWizardTimes(ArrayList<Long> wizardTimes);

    /** camera type */
    public abstract void setCameraType(String cameraType);

    public abstract void setInfo(String gameDate, long matchId, String gameTitle);

    /**
     * Both doubles are forwarded with no unit conversion or range check.
     */
    public abstract void setWeatherData(double temperature, double windSpeed);

    public abstract void addGameNote(String gameNote);

    public abstract ArrayList<Long> getWizardTimes();

    public static final class CppProxy extends VideographerSessionInteractor
    {
        /**
         * The only state is this handle, so every getter, such as shareHash() or getSyncStage(),
         * reads native state and each setter writes it.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused, so every session call targets an existing native object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // Only the first destroy() calls nativeDestroy. The handle is kept afterwards, so no
            // method may be called after it.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable
        {
            // Releases the native session if the proxy is collected without destroy().
            destroy();
            super.finalize();
        }

        /**
         * The declaration calls this value sessionDate. The long is forwarded unchanged either
         * way.
         */
        @Override
        public boolean restore(long matchDate)
        {
            return native_restore(this.nativeRef, matchDate);
        }
        private native boolean native_restore(long _nativeRef, long matchDate);

        @Override
        public void createNewSession()
        {
            native_createNewSession(this.nativeRef);
        }
        private native void native_createNewSession(long _nativeRef);

        @Override
        public String remoteBucket()
        {
            return native_remoteBucket(this.nativeRef);
        }
        private native String native_remoteBucket(long _nativeRef);

        @Override
        public String remoteFileName()
        {
            return native_remoteFileName(this.nativeRef);
        }
        private native String native_remoteFileName(long _nativeRef);

        @Override
        public String updateRemoteFileName()
        {
            return native_updateRemoteFileName(this.nativeRef);
        }
        private native String native_updateRemoteFileName(long _nativeRef);

        @Override
        public void setShareHash(String shareHash)
        {
            native_setShareHash(this.nativeRef, shareHash);
        }
        private native void native_setShareHash(long _nativeRef, String shareHash);

        @Override
        public String shareHash()
        {
            return native_shareHash(this.nativeRef);
        }
        private native String native_shareHash(long _nativeRef);

        @Override
        public Team team()
        {
            return native_team(this.nativeRef);
        }
        private native Team native_team(long _nativeRef);

        @Override
        public String cameraType()
        {
            return native_cameraType(this.nativeRef);
        }
        private native String native_cameraType(long _nativeRef);

        @Override
        public boolean gameHasPks()
        {
            return native_gameHasPks(this.nativeRef);
        }
        private native boolean native_gameHasPks(long _nativeRef);

        @Override
        public void setGamePks(boolean pk)
        {
            native_setGamePks(this.nativeRef, pk);
        }
        private native void native_setGamePks(long _nativeRef, boolean pk);

        @Override
        public void load()
        {
            native_load(this.nativeRef);
        }
        private native void native_load(long _nativeRef);

        @Override
        public void loadFromJson(String jsonString)
        {
            native_loadFromJson(this.nativeRef, jsonString);
        }
        private native void native_loadFromJson(long _nativeRef, String jsonString);

        @Override
        public void remoteLoad()
        {
            native_remoteLoad(this.nativeRef);
        }
        private native void native_remoteLoad(long _nativeRef);

        @Override
        public String jsonToSave()
        {
            return native_jsonToSave(this.nativeRef);
        }
        private native String native_jsonToSave(long _nativeRef);

        @Override
        public String localFileName()
        {
            return native_localFileName(this.nativeRef);
        }
        private native String native_localFileName(long _nativeRef);

        @Override
        public void saveTo(String fileName)
        {
            native_saveTo(this.nativeRef, fileName);
        }
        private native void native_saveTo(long _nativeRef, String fileName);

        @Override
        public boolean isReadyToUpload()
        {
            return native_isReadyToUpload(this.nativeRef);
        }
        private native boolean native_isReadyToUpload(long _nativeRef);

        @Override
        public boolean addRawCameraLocation(GpsLocation location)
        {
            return native_addRawCameraLocation(this.nativeRef, location);
        }
        /**
         * Unlike the recorder's void addRawCameraLocation, this one returns a boolean from native
         * code.
         */
        private native boolean native_addRawCameraLocation(long _nativeRef, GpsLocation location);

        @Override
        public GpsLocation lastCameraLocation()
        {
            return native_lastCameraLocation(this.nativeRef);
        }
        private native GpsLocation native_lastCameraLocation(long _nativeRef);

        @Override
        public void resetCameraLocation()
        {
            native_resetCameraLocation(this.nativeRef);
        }
        private native void native_resetCameraLocation(long _nativeRef);

        /**
         * The declaration names this long minAccuracy and the proxy timeInMillis. It passes
         * through unchanged, so its meaning is set by native code.
         */
        @Override
        public boolean isCameraLocationFixed(long timeInMillis)
        {
            return native_isCameraLocationFixed(this.nativeRef, timeInMillis);
        }
        private native boolean native_isCameraLocationFixed(long _nativeRef, long timeInMillis);

        @Override
        public ArrayList<GpsLocation> cameraLocationList()
        {
            return native_cameraLocationList(this.nativeRef);
        }
        private native ArrayList<GpsLocation> native_cameraLocationList(long _nativeRef);

        @Override
        public void saveCameraLocation()
        {
            native_saveCameraLocation(this.nativeRef);
        }
        private native void native_saveCameraLocation(long _nativeRef);

        @Override
        public void setSyncStage(long syncStage)
        {
            native_setSyncStage(this.nativeRef, syncStage);
        }
        private native void native_setSyncStage(long _nativeRef, long syncStage);

        @Override
        public long getSyncStage()
        {
            return native_getSyncStage(this.nativeRef);
        }
        private native long native_getSyncStage(long _nativeRef);

        @Override
        public void registerLannoRia(LannoRiaData sync)
        {
            native_registerLannoRia(this.nativeRef, sync);
        }
        private native void native_registerLannoRia(long _nativeRef, LannoRiaData sync);

        @Override
        public LannoRiaData nextLannoRia()
        {
            return native_nextLannoRia(this.nativeRef);
        }
        private native LannoRiaData native_nextLannoRia(long _nativeRef);

        @Override
        public ArrayList<LannoRiaData> lannoRiaList()
        {
            return native_lannoRiaList(this.nativeRef);
        }
        private native ArrayList<LannoRiaData> native_lannoRiaList(long _nativeRef);

        /**
         * The spelling wisardTimes stands as given. The list goes to native code unchanged,
         * matching what getWizardTimes() returns from native state.
         */
        @Override
        public void setWizardTimes(ArrayList<Long> wisardTimes)
        {
            native_setWizardTimes(this.nativeRef, wisardTimes);
        }
        private native void native_setWizardTimes(long _nativeRef, ArrayList<Long> wisardTimes);

        @Override
        public void setCameraType(String cameraType)
        {
            native_setCameraType(this.nativeRef, cameraType);
        }
        private native void native_setCameraType(long _nativeRef, String cameraType);

        @Override
        public void setInfo(String gameDate, long matchId, String gameTitle)
        {
            native_setInfo(this.nativeRef, gameDate, matchId, gameTitle);
        }
        private native void native_setInfo(long _nativeRef, String gameDate, long matchId, String gameTitle);

        @Override
        public void setWeatherData(double temperature, double windSpeed)
        {
            native_setWeatherData(this.nativeRef, temperature, windSpeed);
        }
        private native void native_setWeatherData(long _nativeRef, double temperature, double windSpeed);

        @Override
        public void addGameNote(String gameNote)
        {
            native_addGameNote(this.nativeRef, gameNote);
        }
        private native void native_addGameNote(long _nativeRef, String gameNote);

        @Override
        public ArrayList<Long> getWizardTimes()
        {
            return native_getWizardTimes(this.nativeRef);
        }
        private native ArrayList<Long> native_getWizardTimes(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
