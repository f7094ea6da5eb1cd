/*
 * Only events, updateTranscription, removeEvent and forceStop do work here, over
 * StandInCore.gameEvents under the event's game id; every other member throws
 * UnsupportedOperationException. An index out of range makes updateTranscription return with no
 * listener answer, and removeEvent never answers the listener.
 */
package standin.core;

import com.sytevel.trace.lib.GameEventInteractor;
import com.sytevel.trace.lib.GameEventInteractorListener;
import com.sytevel.trace.lib.GameEventRecord;
import com.sytevel.trace.lib.TeamEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the core's GameEventInteractor: the events (coach notes) of one recorded game
 * event in recording order, their transcripts changed and events removed by index.
 */
final class StandInGameEvents extends GameEventInteractor {
    private final long gameId;
    private final GameEventInteractorListener listener;
    private final Answers answers = new Answers();

    StandInGameEvents(TeamEvent event, GameEventInteractorListener listener) {
        this.gameId = event.getSoccerGameId();
        this.listener = listener;
    }

    private List<GameEventRecord> stored() {
        return StandInCore.gameEvents.computeIfAbsent(gameId, id -> new ArrayList<>());
    }

    @Override
    public ArrayList<GameEventRecord> events() {
        synchronized (StandInCore.class) {
            return new ArrayList<>(stored());
        }
    }

    @Override
    public void updateTranscription(int idx, String text) {
        synchronized (StandInCore.class) {
            List<GameEventRecord> events = stored();
            if (idx < 0 || idx >= events.size()) {
                return;
            }
            GameEventRecord e = events.get(idx);
            events.set(idx, new GameEventRecord(e.getType(), e.getNtpTime(), e.getLocalTime(), e.getDuration(),
                    e.getAudioFile(), e.getAudioOffset(), text, GameEventRecord.STATUS_TRANSCRIBED));
        }
        answers.post(() -> listener.onEventUpdated(idx));
    }

    @Override
    public boolean removeEvent(int index) {
        synchronized (StandInCore.class) {
            List<GameEventRecord> events = stored();
            if (index < 0 || index >= events.size()) {
                return false;
            }
            events.remove(index);
            return true;
        }
    }

    @Override
    public void forceStop() {
        answers.stop();
    }

    @Override
    public int addEvent(GameEventRecord eventRecord) {
        throw StandInSoccerApi.unused();
    }

    @Override
    public void finishRecording(long endTime, long localTime) {
        throw StandInSoccerApi.unused();
    }

    @Override
    public boolean restoreCurrentGame() {
        throw StandInSoccerApi.unused();
    }

    @Override
    public String gameEventPath() {
        throw StandInSoccerApi.unused();
    }

    @Override
    public long gameNtpStartTime() {
        throw StandInSoccerApi.unused();
    }

    @Override
    public String gameZipArchive() {
        throw StandInSoccerApi.unused();
    }

    @Override
    public String remoteFileName() {
        throw StandInSoccerApi.unused();
    }

    @Override
    public String remoteFolder() {
        throw StandInSoccerApi.unused();
    }

    @Override
    public void startEventRecording(long localTime, long ntpTime, String wavePath) {
        throw StandInSoccerApi.unused();
    }

    @Override
    public String title() {
        throw StandInSoccerApi.unused();
    }

    @Override
    public String updateRemoteFileName() {
        throw StandInSoccerApi.unused();
    }
}
