package app.roster;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.weltevan.PlayerEntry;
import app.trace.AppUtils;
import app.trace.TraceClient;

import com.sytevel.trace.lib.LitePlayerRecord;
import com.sytevel.trace.lib.RosterInteractor;
import com.sytevel.trace.lib.RosterInteractorListener;
import com.sytevel.trace.lib.SoccerApi;
import com.sytevel.trace.lib.UserRelation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class RosterViewModel extends ViewModel {

    public final class RosterListener extends RosterInteractorListener {

        public RosterListener() {
        }

        /**
         * The loading flag clears on every reply. A null roster leaves both lists unchanged.
         */
        @Override
        public final void onRosterReceived(ArrayList<LitePlayerRecord> roster) {
            loadingState.setValue(false);
            if (roster != null) {
                applyRoster(roster);
            }
        }

        @Override
        public final void onRosterUsersFound(boolean found, ArrayList<LitePlayerRecord> records) {
            // The callback is cleared before running, so each pending callback runs at most once.
            // Null records are passed as an empty list.
            Function1 consumer = RosterViewModel.this.pendingCallback;
            RosterViewModel.this.pendingCallback = null;
            if (consumer != null) {
                consumer.invoke(records == null ? CollectionsKt.emptyList() : records);
            }
        }

        @Override
        public final void onRosterPlayerCreated(boolean success, LitePlayerRecord record) {
            // Cached relations are saved for the new player's user, and then dropped, only for a created
            // record with a positive user id. The loading flag is set true whatever the outcome.
            if (userRelations != null && record != null && record.getUserId() > 0) {
                Objects.requireNonNull(RosterViewModel.this);
                roster.createRelations(record.getUserId(), userRelations);
                userRelations = null;
            }
            loadingState.setValue(true);
        }

        @Override
        public final void onRosterPlayerUpdated(boolean success, LitePlayerRecord record) {
        }
    }

    public final MutableLiveData<List<PlayerEntry>> rosterItems;
    public final MutableLiveData<List<PlayerEntry>> traceItems;
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<PlayerEntry> selectedPlayer;
    public final SoccerApi soccerApi = TraceClient.companion.getApi();
    public Function1<? super List<LitePlayerRecord>, Unit> pendingCallback;
    public ArrayList<UserRelation> userRelations;
    public boolean hasUnmatchedRecords;
    public final RosterListener listener;
    /** The roster of the team (and game) last loaded; null until load. */
    public RosterInteractor roster;

    public RosterViewModel() {
        listener = new RosterListener();
        rosterItems = new MutableLiveData<>(new ArrayList());
        traceItems = new MutableLiveData<>(new ArrayList());
        loadingState = new MutableLiveData<>(false);
        selectedPlayer = new MutableLiveData<>(null);
    }

    /**
     * Roster gets only records with trace number above 0, sorted ascending. When none of them is a
     * champion profile, a placeholder of type 3 is appended last. An empty filtered list gets no
     * placeholder.
     */
    public final void applyRoster(List<LitePlayerRecord> incoming) {
        ArrayList<LitePlayerRecord> matchedPlayers = new ArrayList<>();
        for (LitePlayerRecord record : incoming) {
            if (record.getTraceNumber() > 0) {
                matchedPlayers.add(record);
            }
        }

        List championProfiles = CollectionsKt.toMutableList(matchedPlayers);
        CollectionsKt.sortWith(championProfiles, TraceNumberComparator.INSTANCE);
        ArrayList<LitePlayerRecord> sortedPlayers = (ArrayList) championProfiles;
        LitePlayerRecord champion = null;
        for (LitePlayerRecord record : sortedPlayers) {
            if (AppUtils.helpers.isTracerPlayer(record)) {
                champion = record;
                break;
            }
        }
        hasUnmatchedRecords = champion == null && sortedPlayers.size() > 0;
        ArrayList<PlayerEntry> usedPlayers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(championProfiles, 10));

        // Every sorted record is added with type 1, the champion included, and the champion keeps
        // its sorted position.
        for (LitePlayerRecord record : sortedPlayers) {
            usedPlayers.add(new PlayerEntry(record, 1));
        }
        List newRoster = CollectionsKt.toMutableList(usedPlayers);

        if (hasUnmatchedRecords) {
            PlayerEntry placeholder = new PlayerEntry(new LitePlayerRecord(0L, "", "", "", "", "", 0, "", "", 0L, 0L), 3);
            ((ArrayList) newRoster).add(placeholder);
        }
        // The trace list keeps all incoming records, including those with number 0, in incoming
        // order.
        ArrayList<PlayerEntry> traceEntries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(incoming, 10));
        for (LitePlayerRecord record : incoming) {
            traceEntries.add(new PlayerEntry(record, 1));
        }

        List<PlayerEntry> traceList = CollectionsKt.toMutableList(traceEntries);
        // traceItems is set before rosterItems, so observers of the roster can already read the
        // matching trace list.
        traceItems.setValue(traceList);
        rosterItems.setValue(newRoster);
    }

    /**
     * Returns the first roster entry with that number. It returns null when the list is unset or
     * nothing matches.
     */
    public final PlayerEntry findByTraceNumber(int traceNumber) {
        List<PlayerEntry> entries = rosterItems.getValue();
        if (entries == null) {
            return null;
        }

        for (PlayerEntry entry : entries) {
            if (entry.player.getTraceNumber() == traceNumber) {
                return entry;
            }
        }

        return null;
    }

    /** Registers the listener with the roster of the team, or of its game when gameId is not 0, and asks for it. */
    public final void load(long teamId, long gameId) {
        roster = soccerApi.createRosterInteractor(teamId, gameId, listener);
        loadingState.setValue(true);
        roster.requestRoster();
    }

    /** Looks up the registered users of the e-mails; callback gets them once. */
    public final void findUsers(ArrayList<String> emails, Function1<? super List<LitePlayerRecord>, Unit> callback) {
        pendingCallback = callback;
        roster.findUsers(emails);
    }

    /**
     * Selects the roster entry of the team player (with the parents saved for its user) for the
     * edit screen; null, for a new player, when there is none.
     */
    public final PlayerEntry selectPlayer(long teamPlayerId) {
        PlayerEntry selected = null;
        for (PlayerEntry entry : traceItems.getValue()) {
            if (entry.player.getTeamPlayerId() == teamPlayerId) {
                selected = entry;
                if (entry.player.getUserId() > 0) {
                    entry.relations = roster.userRelations(entry.player.getUserId());
                }
                break;
            }
        }
        selectedPlayer.setValue(selected);
        return selected;
    }

    /**
     * Gives the tracer number to the player; the player who holds it gets the player's former
     * number (none when the player had none).
     */
    public final void swapTracer(PlayerEntry origPlayer1, int traceNumber) {
        LitePlayerRecord player = origPlayer1.player;
        PlayerEntry holder = traceNumber > 0 ? findByTraceNumber(traceNumber) : null;
        if (holder != null && holder.player.getTeamPlayerId() != player.getTeamPlayerId()) {
            roster.updatePlayer(withTracer(holder.player, player.getTraceNumber(), player.getFullTraceNumber()));
            roster.updatePlayer(withTracer(player, traceNumber, holder.player.getFullTraceNumber()));
        } else {
            roster.updatePlayer(withTracer(player, traceNumber, traceNumber > 0 ? String.valueOf(traceNumber) : ""));
        }
        loadingState.setValue(true);
    }

    private static LitePlayerRecord withTracer(LitePlayerRecord p, int traceNumber, String fullTraceNumber) {
        return new LitePlayerRecord(p.getUserId(), p.getFirstName(), p.getLastName(), p.getAbbr(), p.getJerseyNumber(),
                fullTraceNumber, traceNumber, p.getUserpic100(), p.getEmail(), p.getTeamPlayerId(), p.getGamePlayerId());
    }
}
