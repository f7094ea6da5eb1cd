package standin.core;

import com.sytevel.trace.lib.GpsLocation;
import com.sytevel.trace.lib.LannoRiaData;
import com.sytevel.trace.lib.Team;
import com.sytevel.trace.lib.VideographerSessionInteractor;
import com.sytevel.trace.lib.VideographerSessionInteractorListener;

import java.util.ArrayList;

/**
 * Stands in for the core's VideographerSessionInteractor: the tracing session of one team's game
 * (wizard sync stage, camera GPS fixes and the saved camera position, game info, weather, camera
 * type), kept in the core across interactors so that a session can be restored.
 */
final class StandInVideographerSession extends VideographerSessionInteractor {
    static final class Session {
        final long created = System.currentTimeMillis();
        long syncStage;
        final ArrayList<GpsLocation> locations = new ArrayList<>();
        GpsLocation savedLocation;
        String cameraType = "";
        String gameDate = "";
        long matchId;
        String gameTitle = "";
        double temperature;
        double windSpeed;
    }

    private final String key;
    private final VideographerSessionInteractorListener listener;
    private final Answers answers = new Answers();
    private Session session;

    StandInVideographerSession(long teamId, long gameId, VideographerSessionInteractorListener listener) {
        this.key = teamId + ":" + gameId;
        this.listener = listener;
        this.session = new Session();
    }

    /**
     * Takes up the stored session of this team's game if it is at most maxAge seconds old (true),
     * else starts a new one (false); then reports the session data as loaded.
     */
    @Override
    public boolean restore(long maxAge) {
        boolean restored;
        synchronized (StandInCore.class) {
            Session stored = StandInCore.sessions.get(key);
            restored = stored != null && System.currentTimeMillis() - stored.created <= maxAge * 1000;
            session = restored ? stored : new Session();
            StandInCore.sessions.put(key, session);
        }
        answers.post(() -> listener.onRemoteDataLoaded(true));
        return restored;
    }

    @Override
    public void createNewSession() {
        throw StandInSoccerApi.unused();
    }

    @Override
    public long getSyncStage() {
        synchronized (StandInCore.class) {
            return session.syncStage;
        }
    }

    @Override
    public void setSyncStage(long syncStage) {
        synchronized (StandInCore.class) {
            session.syncStage = syncStage;
        }
    }

    /** Adds a GPS fix of the camera; the listener hears of it, to be smoothed once there are several. */
    @Override
    public boolean addRawCameraLocation(GpsLocation location) {
        boolean smooth;
        synchronized (StandInCore.class) {
            session.locations.add(location);
            smooth = session.locations.size() > 1;
        }
        answers.post(() -> listener.onCameraLocationChanged(location, smooth));
        return true;
    }

    @Override
    public GpsLocation lastCameraLocation() {
        throw StandInSoccerApi.unused();
    }

    @Override
    public ArrayList<GpsLocation> cameraLocationList() {
        throw StandInSoccerApi.unused();
    }

    /** Fixes the camera position as the average of the fixes so far. */
    @Override
    public void saveCameraLocation() {
        synchronized (StandInCore.class) {
            ArrayList<GpsLocation> fixes = session.locations;
            if (fixes.isEmpty()) return;
            double lat = 0, lon = 0, alt = 0, accuracy = 0;
            for (GpsLocation fix : fixes) {
                lat += fix.getLat();
                lon += fix.getLon();
                alt += fix.getAlt();
                accuracy += fix.getAccuracy();
            }
            int n = fixes.size();
            session.savedLocation = new GpsLocation(lat / n, lon / n, alt / n, accuracy / n,
                    fixes.get(n - 1).getTimestamp());
        }
    }

    @Override
    public void setInfo(String gameDate, long matchId, String gameTitle) {
        synchronized (StandInCore.class) {
            session.gameDate = gameDate;
            session.matchId = matchId;
            session.gameTitle = gameTitle;
        }
    }

    @Override
    public void setWeatherData(double temperature, double windSpeed) {
        synchronized (StandInCore.class) {
            session.temperature = temperature;
            session.windSpeed = windSpeed;
        }
    }

    @Override
    public void setCameraType(String cameraType) {
        synchronized (StandInCore.class) {
            session.cameraType = cameraType;
        }
    }

    @Override
    public String cameraType() {
        throw StandInSoccerApi.unused();
    }

    @Override
    public String remoteBucket() { throw StandInSoccerApi.unused(); }

    @Override
    public String remoteFileName() { throw StandInSoccerApi.unused(); }

    @Override
    public String updateRemoteFileName() { throw StandInSoccerApi.unused(); }

    @Override
    public void setShareHash(String shareHash) { throw StandInSoccerApi.unused(); }

    @Override
    public String shareHash() { throw StandInSoccerApi.unused(); }

    @Override
    public Team team() { throw StandInSoccerApi.unused(); }

    @Override
    public boolean gameHasPks() { throw StandInSoccerApi.unused(); }

    @Override
    public void setGamePks(boolean pk) { throw StandInSoccerApi.unused(); }

    @Override
    public void load() { throw StandInSoccerApi.unused(); }

    @Override
    public void loadFromJson(String jsonString) { throw StandInSoccerApi.unused(); }

    @Override
    public void remoteLoad() { throw StandInSoccerApi.unused(); }

    @Override
    public String jsonToSave() { throw StandInSoccerApi.unused(); }

    @Override
    public String localFileName() { throw StandInSoccerApi.unused(); }

    @Override
    public void saveTo(String fileName) { throw StandInSoccerApi.unused(); }

    @Override
    public boolean isReadyToUpload() { throw StandInSoccerApi.unused(); }

    @Override
    public void resetCameraLocation() { throw StandInSoccerApi.unused(); }

    @Override
    public boolean isCameraLocationFixed(long minAccuracy) { throw StandInSoccerApi.unused(); }

    @Override
    public void registerLannoRia(LannoRiaData sync) { throw StandInSoccerApi.unused(); }

    @Override
    public LannoRiaData nextLannoRia() { throw StandInSoccerApi.unused(); }

    @Override
    public ArrayList<LannoRiaData> lannoRiaList() { throw StandInSoccerApi.unused(); }

    @Override
    public void setWizardTimes(ArrayList<Long> wizardTimes) { throw StandInSoccerApi.unused(); }

    @Override
    public void addGameNote(String gameNote) { throw StandInSoccerApi.unused(); }

    @Override
    public ArrayList<Long> getWizardTimes() { throw StandInSoccerApi.unused(); }
}
