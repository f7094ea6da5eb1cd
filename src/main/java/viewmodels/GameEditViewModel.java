package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sytevel.trace.lib.GameListInteractor;
import com.sytevel.trace.lib.GameListInteractorListener;
import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.trace.lib.SoccerApi;

import java.util.ArrayList;

import app.gameedit.EditState;
import app.trace.TraceClient;
import app.weltevan.GameFormState;

/**
 * The current team's games and the game being created or edited; one instance per activity. The
 * core answers on the main thread, so the listener sets the LiveData directly.
 */
public final class GameEditViewModel extends ViewModel {
    public final SoccerApi api = TraceClient.companion.getApi();
    private final GamesListener listener = new GamesListener();
    /** Created for "no team"; refresh points it at the current team. */
    public final GameListInteractor repository = api.createGameListInteractor(0L, false, listener);
    /** Row 0 is null, the list's New row; the loaded games follow. */
    public final MutableLiveData<ArrayList<LiteGameRecord>> games = new MutableLiveData<>(withNewRow(new ArrayList<>()));
    public final MutableLiveData<Boolean> refreshing = new MutableLiveData<>(false);
    /** A game whose update the core refused; the list reloads to show what is stored. */
    public final MutableLiveData<LiteGameRecord> retry = new MutableLiveData<>();
    public final MutableLiveData<EditState> editState = new MutableLiveData<>();
    /** The game createGame made; a game id of 0 or below is the core's error code (-13 payment). */
    public final MutableLiveData<LiteGameRecord> recordResult = new MutableLiveData<>();
    /** Whether the core deleted the game; it answers a failed delete with its error code (0 or below) as the id. */
    public final MutableLiveData<Boolean> deleteResult = new MutableLiveData<>();
    /** Null for a game, "panoramic_full_frame" for a training recording. */
    public String renderType;

    private static ArrayList<LiteGameRecord> withNewRow(ArrayList<LiteGameRecord> loaded) {
        ArrayList<LiteGameRecord> rows = new ArrayList<>();
        rows.add(null);
        rows.addAll(loaded);
        return rows;
    }

    public final void refresh() {
        repository.loadByTeam(api.currentTeam().getTeamId());
    }

    /** A listed game starting within windowS seconds of nowMs, or null. */
    public final LiteGameRecord findRecentGame(long nowMs, long windowS) {
        return findRecord(nowMs, windowS);
    }

    /** The first listed game whose start (seconds) lies within windowS seconds of startMs, or null. */
    public final LiteGameRecord findRecord(long startMs, long windowS) {
        long start = startMs / 1000L;
        for (LiteGameRecord game : games.getValue()) {
            if (game != null && Math.abs(game.getStartTime() - start) <= windowS) {
                return game;
            }
        }
        return null;
    }

    /** Stores the edited form as the game's record; a null form saves nothing. */
    public final void saveGameData(GameFormState gameData) {
        if (gameData != null) {
            repository.updateGame(gameData.toGameRecord());
        }
    }

    @Override
    protected void onCleared() {
        repository.forceStop();
    }

    private final class GamesListener extends GameListInteractorListener {
        @Override
        public void onGameCreated(boolean res, LiteGameRecord record) {
            recordResult.setValue(record);
        }

        @Override
        public void onGameDeleted(boolean isEditingAfterGame, long game_id) {
            deleteResult.setValue(game_id > 0);
        }

        @Override
        public void onGameListLoaded(boolean is_team_list) {
            games.setValue(withNewRow(repository.gameList()));
        }

        @Override
        public void onGameLoaded(boolean res, LiteGameRecord record) {
        }

        @Override
        public void onGameUpdated(boolean res, LiteGameRecord record, String action) {
            if (!res) {
                retry.setValue(record);
            }
        }

        @Override
        public void onLoadingCompleted() {
            refreshing.setValue(false);
        }

        @Override
        public void onLoadingStarted() {
            refreshing.setValue(true);
        }
    }
}
