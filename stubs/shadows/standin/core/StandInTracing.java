package standin.core;

import com.sytevel.trace.lib.GpsLocation;
import com.sytevel.trace.lib.LiteGameRecord;

/**
 * Test entry points of the core stand-in for the tracing screens: a stored game made another kind
 * of game (sport, division type, render type) or given the camera the game edit form assigns
 * ("camera id/camera case id"); the sync stage and the saved camera position of a game's tracing session.
 */
public final class StandInTracing {
    private StandInTracing() {
    }

    /** The stored game as a game of that sport, division type and render type ("" for a game, LiteGameRecord.RENDER_TYPE_FULL_FRAME for a training). */
    public static LiteGameRecord kind(LiteGameRecord game, String sport, String divisionType, String renderType) {
        return store(game, game.getCameraPiId(), sport, divisionType, renderType);
    }

    /** The stored game with its camera (the code the camera scan reads) as camera and camera case. */
    public static LiteGameRecord camera(LiteGameRecord game, String cameraCode) {
        return store(game, cameraCode + "/" + cameraCode, game.getSportType(), game.getDivisionType(), game.getRenderType());
    }

    /** The team's game as a phone left its tracing session: stored in the core with that sync stage. */
    public static void syncStage(long teamId, long gameId, long stage) {
        synchronized (StandInCore.class) {
            StandInCore.sessions.computeIfAbsent(teamId + ":" + gameId, k -> new StandInVideographerSession.Session())
                    .syncStage = stage;
        }
    }

    /** The sync stage the core holds for the team's game, 0 without a session. */
    public static long syncStage(long teamId, long gameId) {
        synchronized (StandInCore.class) {
            StandInVideographerSession.Session session = StandInCore.sessions.get(teamId + ":" + gameId);
            return session == null ? 0 : session.syncStage;
        }
    }

    /** The camera position the core saved for the team's game (from the phone's GPS fixes), or null. */
    public static GpsLocation cameraLocation(long teamId, long gameId) {
        synchronized (StandInCore.class) {
            StandInVideographerSession.Session session = StandInCore.sessions.get(teamId + ":" + gameId);
            return session == null ? null : session.savedLocation;
        }
    }

    /** The game removed on the service, as when another phone deleted it. */
    public static void removeGame(LiteGameRecord game) {
        synchronized (StandInCore.class) {
            StandInCore.games.remove(game.getGameId());
            StandInCore.gameTeam.remove(game.getGameId());
        }
    }

    private static LiteGameRecord store(LiteGameRecord r, String cameraPiId, String sport, String division, String render) {
        synchronized (StandInCore.class) {
            LiteGameRecord game = new LiteGameRecord(r.getGameId(), r.getName(), r.getStartTime(), r.getTeams(), r.getField(),
                    r.getPiNumber(), r.getLinkedGameId(), r.getIsSecondLinked(), r.getStatus(), r.getApproxHalfDuration(),
                    r.getCameraType(), cameraPiId, r.getVideoFilesUploaded(), r.getSensorDataUploaded(), r.getRevision(),
                    r.getProcStages(), r.getProcPercent(), r.getVideoSet(), sport, division, render);
            StandInCore.games.put(game.getGameId(), game);
            return game;
        }
    }
}
