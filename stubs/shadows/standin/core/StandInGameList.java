package standin.core;

import com.sytevel.trace.lib.GameListInteractor;
import com.sytevel.trace.lib.GameListInteractorListener;
import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.trace.lib.LiteTeamRecord;
import com.sytevel.trace.lib.Team;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stands in for the core's GameListInteractor: the games of one team (or of all the user's teams
 * when the team id is 0), newest first, and their creation, change and removal.
 */
final class StandInGameList extends GameListInteractor {
    private final GameListInteractorListener listener;
    private long teamId;
    private final Answers answers = new Answers();
    private ArrayList<LiteGameRecord> loaded = new ArrayList<>();
    /** The service's answer to a recording for a team whose equipment bill is past due. */
    static final long PAYMENT_DUE = -13;
    /** The service's answer to a change of a game it does not hold (deleted meanwhile). */
    static final long GAME_NOT_FOUND = -404;

    StandInGameList(long teamId, GameListInteractorListener listener) {
        this.teamId = teamId;
        this.listener = listener;
    }

    private static ArrayList<LiteGameRecord> gamesOf(List<Long> teamIds) {
        ArrayList<LiteGameRecord> result = new ArrayList<>();
        for (LiteGameRecord game : StandInCore.games.values()) {
            if (teamIds.contains(StandInCore.gameTeam.get(game.getGameId()))) {
                result.add(game);
            }
        }
        result.sort(Comparator.comparingLong(LiteGameRecord::getStartTime).reversed());
        return result;
    }

    private static List<Long> userTeamIds() {
        List<Long> ids = new ArrayList<>();
        for (Team team : StandInCore.teamsOf(StandInCore.userId())) {
            ids.add(team.getTeamId());
        }
        return ids;
    }

    @Override
    public ArrayList<LiteGameRecord> allGamesList() {
        synchronized (StandInCore.class) {
            return gamesOf(userTeamIds());
        }
    }

    @Override
    public ArrayList<LiteGameRecord> gameList() {
        synchronized (StandInCore.class) {
            return new ArrayList<>(loaded);
        }
    }

    @Override
    public void load() {
        synchronized (StandInCore.class) {
            loaded = teamId != 0 ? gamesOf(List.of(teamId)) : gamesOf(userTeamIds());
        }
        boolean teamList = teamId != 0;
        answers.post(() -> {
            listener.onLoadingStarted();
            listener.onGameListLoaded(teamList);
            listener.onLoadingCompleted();
        });
    }

    @Override
    public void loadByTeam(long teamId) {
        this.teamId = teamId;
        load();
    }

    @Override
    public void loadGame(long gameId) {
        throw StandInSoccerApi.unused();
    }

    /**
     * Stores the game under a new id, for this interactor's team or else the current team; a team
     * whose bill is not marked paid gets the record back with the service's error code -13 as its id.
     */
    @Override
    public void createGame(LiteGameRecord record) {
        LiteGameRecord game;
        synchronized (StandInCore.class) {
            long owner = teamId != 0 ? teamId
                    : StandInCore.currentTeam != null ? StandInCore.currentTeam.getTeamId() : 0;
            if (!StandInCore.paid.contains(owner)) {
                LiteGameRecord refused = StandInCore.copy(record, PAYMENT_DUE, record.getRevision());
                answers.post(() -> listener.onGameCreated(false, refused));
                return;
            }
            game = StandInCore.addGame(record, owner);
            if (teamId == 0 || teamId == owner) {
                loaded.add(0, game);
            }
        }
        answers.post(() -> listener.onGameCreated(true, game));
    }

    /** Replaces the stored game of the same id, one revision up. */
    @Override
    public void updateGame(LiteGameRecord record) {
        LiteGameRecord game;
        synchronized (StandInCore.class) {
            LiteGameRecord old = StandInCore.games.get(record.getGameId());
            game = old == null ? record : StandInCore.copy(record, record.getGameId(), old.getRevision() + 1);
            if (old != null) {
                StandInCore.games.put(game.getGameId(), game);
                loaded.replaceAll(g -> g.getGameId() == game.getGameId() ? game : g);
            }
            boolean found = old != null;
            answers.post(() -> listener.onGameUpdated(found, game, "update"));
        }
    }

    @Override
    public void deleteGame(LiteGameRecord record) {
        long gameId = record.getGameId();
        boolean held;
        synchronized (StandInCore.class) {
            held = StandInCore.games.remove(gameId) != null;
            StandInCore.gameTeam.remove(gameId);
            loaded.removeIf(g -> g.getGameId() == gameId);
        }
        long answer = held ? gameId : GAME_NOT_FOUND;
        answers.post(() -> listener.onGameDeleted(false, answer));
    }

    @Override
    public void reset() {
        synchronized (StandInCore.class) {
            loaded = new ArrayList<>();
        }
    }

    @Override
    public void forceStop() {
        answers.stop();
    }

    @Override
    public ArrayList<LiteTeamRecord> userTeams() {
        throw StandInSoccerApi.unused();
    }
}
