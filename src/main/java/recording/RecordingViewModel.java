package recording;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sytevel.trace.lib.GameEventInteractor;
import com.sytevel.trace.lib.GameEventInteractorListener;
import com.sytevel.trace.lib.GameEventRecord;
import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.trace.lib.SoccerApi;
import com.sytevel.trace.lib.TeamEvent;
import com.sytevel.trace.lib.TeamEventInteractor;
import com.sytevel.trace.lib.TeamEventInteractorListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.trace.TraceClient;

/**
 * The coach notes of the game being edited; one instance per activity. noteRecords lists the
 * core's events newest first, so the note at list position i is event number size - 1 - i;
 * selectedNoteIndex is a list position. The core answers on the main thread.
 */
public final class RecordingViewModel extends ViewModel {
    public final SoccerApi api = TraceClient.companion.getApi();
    public final MutableLiveData<Integer> selectedNoteIndex = new MutableLiveData<>(0);
    public final MutableLiveData<List<GameEventRecord>> noteRecords = new MutableLiveData<>(new ArrayList<>());
    private final NotesListener listener = new NotesListener();
    private final TeamEventInteractor teamEvents = api.createTeamEventInteractor(new TeamEventInteractorListener() {
        @Override
        public void onEventChanged(TeamEvent event) {
        }
    });
    /** The notes of the loaded game; null when the game has no recorded events. */
    private GameEventInteractor notes;

    /** Loads the notes the game's recorded event holds (none when nothing was recorded). */
    public final void loadNotes(LiteGameRecord game) {
        if (notes != null) {
            notes.forceStop();
        }
        TeamEvent event = teamEvents.getTeamEventById(game.getGameId());
        notes = event == null ? null : api.createGameEventInteractor(event, true, listener);
        publish();
        selectedNoteIndex.setValue(0);
    }

    /** Stores the transcript of the event at recordIndex (counted in the core's order). */
    public final void updateNote(int recordIndex, String transcript) {
        if (notes != null && recordIndex >= 0) {
            notes.updateTranscription(recordIndex, transcript);
            publish();
        }
    }

    /** Removes the event at recordIndex; the selection stays at its list position, within the list. */
    public final void deleteNote(int recordIndex) {
        if (notes != null && recordIndex >= 0 && notes.removeEvent(recordIndex)) {
            publish();
            Integer selected = selectedNoteIndex.getValue();
            int last = noteRecords.getValue().size() - 1;
            selectedNoteIndex.setValue(Math.max(0, Math.min(selected == null ? 0 : selected, last)));
        }
    }

    private void publish() {
        List<GameEventRecord> records = notes == null ? new ArrayList<>() : new ArrayList<>(notes.events());
        Collections.reverse(records);
        noteRecords.setValue(records);
    }

    @Override
    protected void onCleared() {
        if (notes != null) {
            notes.forceStop();
        }
        teamEvents.forceStop();
    }

    private final class NotesListener extends GameEventInteractorListener {
        @Override
        public void onEventStartTranscribe(int idx, GameEventRecord eventRecord) {
            publish();
        }

        @Override
        public void onEventUpdated(int idx) {
            publish();
        }
    }
}
