package standin.core;

import com.sytevel.trace.lib.LiteGameRecord;

/**
 * Test entry points of the core stand-in for the tracing screens: a stored game made another kind
 * of game (sport, division type, render type) or given the camera the game edit form assigns
 * ("camera id/camera case id").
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
