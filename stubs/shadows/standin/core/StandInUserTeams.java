package standin.core;

import com.sytevel.trace.lib.Division;
import com.sytevel.trace.lib.Team;
import com.sytevel.trace.lib.UserTeamsInteractor;
import com.sytevel.trace.lib.UserTeamsInteractorListener;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

/**
 * Stands in for the core's UserTeamsInteractor: a user's teams and their divisions, team search
 * over all teams, and new teams.
 */
final class StandInUserTeams extends UserTeamsInteractor {
    private final long userId;
    private final UserTeamsInteractorListener listener;
    private final Answers answers = new Answers();

    StandInUserTeams(long userId, UserTeamsInteractorListener listener) {
        this.userId = userId;
        this.listener = listener;
    }

    @Override
    public ArrayList<Team> teams() {
        synchronized (StandInCore.class) {
            return new ArrayList<>(StandInCore.teamsOf(userId));
        }
    }

    @Override
    public ArrayList<Division> divisions() {
        throw StandInSoccerApi.unused();
    }

    @Override
    public void load() {
        ArrayList<Team> teams = teams();
        answers.post(() -> listener.onTeamsLoaded(teams));
    }

    /** Teams whose title or name contains the query, ignoring case. */
    @Override
    public void searchTeams(String query) {
        String q = query.toLowerCase(Locale.ROOT);
        ArrayList<Team> found = new ArrayList<>();
        synchronized (StandInCore.class) {
            for (Team team : StandInCore.teams.values()) {
                if (team.getTitle().toLowerCase(Locale.ROOT).contains(q) || team.getTeamName().toLowerCase(Locale.ROOT).contains(q)) {
                    found.add(team);
                }
            }
        }
        answers.post(() -> listener.onTeamsSearchResult(found));
    }

    /** Stores the team under a new id with a division of its own; this user becomes a member. */
    @Override
    public void createTeam(Team team) {
        Team created = StandInCore.addTeam(team, userId);
        answers.post(() -> listener.onTeamCreated(true, created));
    }

    @Override
    public ArrayList<Division> teamDivisions(long team_id) {
        ArrayList<Division> result = new ArrayList<>();
        synchronized (StandInCore.class) {
            for (Division division : StandInCore.divisions.values()) {
                if (StandInCore.divisionTeams.getOrDefault(division.getDivisionId(), Set.of()).contains(team_id)) {
                    result.add(division);
                }
            }
        }
        return result;
    }

    @Override
    public ArrayList<Team> divisionTeams(long division_id) {
        throw StandInSoccerApi.unused();
    }
}
