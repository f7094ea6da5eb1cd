package standin.core;

import com.sytevel.trace.lib.LitePlayerRecord;
import com.sytevel.trace.lib.RosterInteractor;
import com.sytevel.trace.lib.RosterInteractorListener;
import com.sytevel.trace.lib.Team;
import com.sytevel.trace.lib.User;
import com.sytevel.trace.lib.UserRelation;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the core's RosterInteractor: a team's players, new and changed players, finding
 * registered users, and the relations (parents) of a user.
 */
final class StandInRoster extends RosterInteractor {
    private final long teamId;
    private final RosterInteractorListener listener;
    private final Answers answers = new Answers();

    StandInRoster(long teamId, RosterInteractorListener listener) {
        this.teamId = teamId;
        this.listener = listener;
    }

    private List<LitePlayerRecord> players() {
        return StandInCore.rosters.computeIfAbsent(teamId, k -> new ArrayList<>());
    }

    @Override
    public ArrayList<LitePlayerRecord> roster() {
        synchronized (StandInCore.class) {
            return new ArrayList<>(players());
        }
    }

    @Override
    public void requestRoster() {
        ArrayList<LitePlayerRecord> roster = roster();
        answers.post(() -> listener.onRosterReceived(roster));
    }

    /**
     * Adds the player as the user of its e-mail (registered when new); a tracer row whose
     * team-player id it carries makes way for it, else it gets a new team-player id. Then the
     * roster again, as the core sends it after a change.
     */
    @Override
    public void createPlayer(LitePlayerRecord p) {
        LitePlayerRecord created;
        synchronized (StandInCore.class) {
            long userId = p.getUserId();
            if (userId <= 0 && !p.getEmail().isEmpty()) {
                User user = StandInCore.users.get(p.getEmail());
                if (user == null) {
                    user = StandInCore.newUser(StandInCore.newId(), p.getEmail(), p.getFirstName(), p.getLastName(), Team.SPORT_SOCCER);
                    StandInCore.users.put(p.getEmail(), user);
                }
                userId = user.getUserId();
            }
            boolean tracerRow = p.getTeamPlayerId() > 0 && players().removeIf(r -> r.getTeamPlayerId() == p.getTeamPlayerId());
            created = new LitePlayerRecord(userId, p.getFirstName(), p.getLastName(), p.getAbbr(), p.getJerseyNumber(),
                    p.getFullTraceNumber(), p.getTraceNumber(), p.getUserpic100(), p.getEmail(),
                    tracerRow ? p.getTeamPlayerId() : StandInCore.newId(), p.getGamePlayerId());
            players().add(created);
        }
        ArrayList<LitePlayerRecord> roster = roster();
        answers.post(() -> {
            listener.onRosterPlayerCreated(true, created);
            listener.onRosterReceived(roster);
        });
    }

    /** Replaces the player with the same team-player id; then the roster again. */
    @Override
    public void updatePlayer(LitePlayerRecord player) {
        boolean found;
        synchronized (StandInCore.class) {
            List<LitePlayerRecord> players = players();
            found = players.removeIf(p -> p.getTeamPlayerId() == player.getTeamPlayerId());
            if (found) players.add(player);
        }
        ArrayList<LitePlayerRecord> roster = roster();
        answers.post(() -> {
            listener.onRosterPlayerUpdated(found, player);
            listener.onRosterReceived(roster);
        });
    }

    @Override
    public void updatePlayerData(LitePlayerRecord player) {
        throw StandInSoccerApi.unused();
    }

    /** Registered users whose email or id is among the given ones, as players. */
    @Override
    public void findUsers(ArrayList<String> userUids) {
        ArrayList<LitePlayerRecord> found = new ArrayList<>();
        synchronized (StandInCore.class) {
            for (User u : StandInCore.users.values()) {
                if (userUids.contains(u.getEmail()) || userUids.contains(String.valueOf(u.getUserId()))) {
                    found.add(new LitePlayerRecord(u.getUserId(), u.getFirstName(), u.getLastName(), "", "", "", 0,
                            u.getAvatarUrl(), u.getEmail(), 0, 0));
                }
            }
        }
        answers.post(() -> listener.onRosterUsersFound(true, found));
    }

    @Override
    public ArrayList<LitePlayerRecord> emptyTracers() {
        throw StandInSoccerApi.unused();
    }

    @Override
    public ArrayList<UserRelation> userRelations(long userUid) {
        synchronized (StandInCore.class) {
            return new ArrayList<>(StandInCore.relations.getOrDefault(userUid, List.of()));
        }
    }

    /** Stores the relations of the user, each under a new relation id. */
    @Override
    public void createRelations(long fromUserUid, ArrayList<UserRelation> relations) {
        synchronized (StandInCore.class) {
            List<UserRelation> stored = StandInCore.relations.computeIfAbsent(fromUserUid, k -> new ArrayList<>());
            for (UserRelation r : relations) {
                stored.add(new UserRelation(StandInCore.newId(), r.getUserId(), r.getFirstName(), r.getLastName(), r.getEmail()));
            }
        }
    }

    @Override
    public void deleteRelations(ArrayList<UserRelation> relations) {
        synchronized (StandInCore.class) {
            for (List<UserRelation> stored : StandInCore.relations.values()) {
                stored.removeIf(s -> relations.stream().anyMatch(r -> r.getUserRelationId() == s.getUserRelationId()));
            }
        }
    }
}
