package standin.core;

import com.sytevel.trace.lib.TeamEvent;
import com.sytevel.trace.lib.TeamEventInteractor;

import java.util.ArrayList;

/**
 * Stands in for the core's TeamEventInteractor: the recorded events (coach-note recordings) kept
 * per game.
 */
final class StandInTeamEvents extends TeamEventInteractor {
    @Override
    public TeamEvent getTeamEventById(long gameId) {
        synchronized (StandInCore.class) {
            return StandInCore.teamEvents.get(gameId);
        }
    }

    @Override
    public void forceStop() {
    }

    @Override
    public void persist(TeamEvent event) {
        throw StandInSoccerApi.unused();
    }

    @Override
    public boolean setStatus(long status, long nativeGameId, String error) {
        throw StandInSoccerApi.unused();
    }

    @Override
    public ArrayList<TeamEvent> teamEventList() {
        throw StandInSoccerApi.unused();
    }
}
