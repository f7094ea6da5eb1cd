package app.roster;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w_2;

import app.weltevan.PlayerEntry;
import app.trace.AppUtils;
import app.trace.TraceClient;

import com.sytevel.trace.lib.LitePlayerRecord;
import com.sytevel.trace.lib.RosterInteractorListener;
import com.sytevel.trace.lib.SoccerApi;
import com.sytevel.trace.lib.UserRelation;

import eg.l_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import vf.j_2;

import wf.g_2;
import wf.h_2;
import wf.k_2;
import wf.m_2;

public final class RosterViewModel extends ViewModel {

    public final class RosterListener extends RosterInteractorListener {

        public RosterListener() {
        }

        /**
         * The loading flag clears on every reply. A null roster leaves both lists unchanged.
         */
        @Override
        public final void onRosterReceived(ArrayList<LitePlayerRecord> roster) {
            loadingState.k(false);
            if (roster != null) {
                applyRoster(roster);
            }
        }

        @Override
        public final void onRosterUsersFound(boolean found, ArrayList<LitePlayerRecord> records) {
            // The callback is cleared before running, so each pending callback runs at most once.
            // Null records are passed as m_2.f.
            l_2 consumer = RosterViewModel.this.pendingCallback;
            RosterViewModel.this.pendingCallback = null;
            if (consumer != null) {
                consumer.a(records == null ? m_2.f : records);
            }
        }

        @Override
        public final void onRosterPlayerCreated(boolean success, LitePlayerRecord record) {
            // Cached relations are dropped only for a created record with a positive user id. The
            // loading flag is set true whatever the outcome.
            if (userRelations != null && record != null && record.getUserId() > 0) {
                Objects.requireNonNull(RosterViewModel.this);
                userRelations = null;
            }
            loadingState.k(true);
        }

        @Override
        public final void onRosterPlayerUpdated(boolean success, LitePlayerRecord record) {
        }
    }

    public final w_2<List<PlayerEntry>> rosterItems;
    public final w_2<List<PlayerEntry>> traceItems;
    public final w_2<Boolean> loadingState;
    public final w_2<PlayerEntry> selectedPlayer;
    public final SoccerApi soccerApi = TraceClient.Companion.getSoccerApi();
    public l_2<? super List<LitePlayerRecord>, j_2> pendingCallback;
    public ArrayList<UserRelation> userRelations;
    public boolean hasUnmatchedRecords;

    public RosterViewModel() {
        new RosterListener();
        rosterItems = new w_2<>(new ArrayList());
        traceItems = new w_2<>(new ArrayList());
        loadingState = new w_2<>(false);
        selectedPlayer = new w_2<>(null);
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

        List championProfiles = k_2.t(matchedPlayers);
        h_2.k(championProfiles, TraceNumberComparator.INSTANCE);
        ArrayList<LitePlayerRecord> sortedPlayers = (ArrayList) championProfiles;
        LitePlayerRecord champion = null;
        for (LitePlayerRecord record : sortedPlayers) {
            if (AppUtils.INSTANCE.isChampionProfile(record)) {
                champion = record;
                break;
            }
        }
        hasUnmatchedRecords = champion == null && sortedPlayers.size() > 0;
        ArrayList<PlayerEntry> usedPlayers = new ArrayList<>(g_2.j(championProfiles));

        // Every sorted record is added with type 1, the champion included, and the champion keeps
        // its sorted position.
        for (LitePlayerRecord record : sortedPlayers) {
            usedPlayers.add(new PlayerEntry(record, 1));
        }
        List newRoster = k_2.t(usedPlayers);

        if (hasUnmatchedRecords) {
            PlayerEntry placeholder = new PlayerEntry(new LitePlayerRecord(0L, "", "", "", "", "", 0, "", "", 0L, 0L), 3);
            ((ArrayList) newRoster).add(placeholder);
        }
        // The trace list keeps all incoming records, including those with number 0, in incoming
        // order.
        ArrayList<PlayerEntry> traceEntries = new ArrayList<>(g_2.j(incoming));
        for (LitePlayerRecord record : incoming) {
            traceEntries.add(new PlayerEntry(record, 1));
        }

        List<PlayerEntry> traceList = k_2.t(traceEntries);
        // traceItems is set before rosterItems, so observers of the roster can already read the
        // matching trace list.
        traceItems.k(traceList);
        rosterItems.k(newRoster);
    }

    /**
     * Returns the first roster entry with that number. It returns null when the list is unset or
     * nothing matches.
     */
    public final PlayerEntry findByTraceNumber(int traceNumber) {
        Iterable entries = (Iterable) rosterItems.d();
        if (entries == null) {
            return null;
        }

        for (Object element : entries) {
            LitePlayerRecord whichIsWritable_ = ((PlayerEntry) element).player;
            int number = whichIsWritable_.getTraceNumber();
            boolean sameTrace = (number == traceNumber);
            if (sameTrace) {
                return (PlayerEntry) element;
            }
            else {
                continue;
            }
        }


        return null;
    }
}
