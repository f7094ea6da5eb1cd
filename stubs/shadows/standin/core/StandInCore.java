package standin.core;

import com.sytevel.trace.lib.AsyncTask;
import com.sytevel.trace.lib.Camera2lInfo;
import com.sytevel.trace.lib.Division;
import com.sytevel.trace.lib.EventLoop;
import com.sytevel.trace.lib.GameEventRecord;
import com.sytevel.trace.lib.HttpConfig;
import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.trace.lib.LitePlayerRecord;
import com.sytevel.trace.lib.LiteTeamRecord;
import com.sytevel.trace.lib.PiCase;
import com.sytevel.trace.lib.Team;
import com.sytevel.trace.lib.TeamEvent;
import com.sytevel.trace.lib.ThreadLauncher;
import com.sytevel.trace.lib.TinyGameRecord;
import com.sytevel.trace.lib.User;
import com.sytevel.trace.lib.UserRelation;
import com.sytevel.trace.lib.VsessionSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the native core trace_android: the data it keeps (users, teams, divisions, games,
 * rosters, cases, tracing sessions, settings, uploads) held in memory, and the event loop and
 * thread launcher the app handed to createApi. Every test starts from an empty core (CoreReset);
 * the static methods at the end put state in for tests.
 */
public final class StandInCore {
    static StandInSoccerApi api;
    static HttpConfig httpConfig;
    static EventLoop eventLoop;
    static ThreadLauncher threadLauncher;

    static long nextId = 1;
    static final Map<String, User> users = new LinkedHashMap<>();          // by email
    static final Map<String, String> passwords = new HashMap<>();          // by email
    static final Map<String, String> magicTokens = new HashMap<>();        // by email
    static User currentUser;
    static Team currentTeam;
    static final Map<Long, Team> teams = new LinkedHashMap<>();
    static final Map<Long, Set<Long>> teamMembers = new HashMap<>();        // team id -> user ids
    static final Map<Long, Division> divisions = new LinkedHashMap<>();
    static final Map<Long, Set<Long>> divisionTeams = new HashMap<>();      // division id -> team ids
    static final Map<Long, LiteGameRecord> games = new LinkedHashMap<>();
    static final Map<Long, Long> gameTeam = new HashMap<>();               // game id -> team id
    static final Map<Long, List<LitePlayerRecord>> rosters = new HashMap<>(); // team id -> players
    static final Map<Long, List<UserRelation>> relations = new HashMap<>(); // user id -> relations
    static final List<PiCase> cases = new ArrayList<>();
    static final Map<String, StandInVideographerSession.Session> sessions = new HashMap<>();
    static final Map<String, Object> settings = new HashMap<>();
    static final Map<Long, TeamEvent> teamEvents = new LinkedHashMap<>();  // game id -> recorded event
    static final Map<Long, List<GameEventRecord>> gameEvents = new HashMap<>(); // game id -> its events
    static final Set<Long> paid = new LinkedHashSet<>();                     // teams whose equipment bill a test marked paid

    private StandInCore() {
    }

    static synchronized StandInSoccerApi start(String dataDir, HttpConfig config, EventLoop loop, ThreadLauncher launcher) {
        httpConfig = config;
        eventLoop = loop;
        threadLauncher = launcher;
        api = new StandInSoccerApi();
        return api;
    }

    static synchronized long newId() {
        return nextId++;
    }

    /** Runs the answer on the app's event loop, as the native core answers its listeners. */
    static void post(Runnable answer) {
        eventLoop.post(new AsyncTask() {
            @Override
            public void execute() {
                answer.run();
            }
        });
    }

    static User newUser(long id, String email, String firstName, String lastName, String sport) {
        return new User(id, email, firstName, lastName, "", sport, "imperial", "", true, false, 0, 0, 0, "", 0, 0, "", "", "", false);
    }

    static Team emptyTeam() {
        return new Team(0, "", "", "", "", "", "", 0, Team.SPORT_SOCCER);
    }

    static List<Team> teamsOf(long userId) {
        List<Team> result = new ArrayList<>();
        for (Team team : teams.values()) {
            if (teamMembers.getOrDefault(team.getTeamId(), Set.of()).contains(userId)) {
                result.add(team);
            }
        }
        return result;
    }

    static long userId() {
        return currentUser == null ? 0 : currentUser.getUserId();
    }

    static LiteTeamRecord teamRecord(Team team) {
        return new LiteTeamRecord(team.getTeamId(), team.getTitle(), team.getTeamName(), team.getAbbr(),
                new ArrayList<>(rosters.getOrDefault(team.getTeamId(), List.of())), "", 0, "");
    }

    /** Adds a team with a division of its own; the user (if not 0) becomes a member. */
    static synchronized Team addTeam(Team template, long memberId) {
        long id = newId();
        Team team = new Team(id, template.getTeamName(), template.getTitle(), template.getAbbr(),
                template.getOrganizationName(), template.getLeagueName(), template.getLogoUrl(),
                template.getCurrentStatId(), template.getSportType());
        teams.put(id, team);
        teamMembers.computeIfAbsent(id, k -> new LinkedHashSet<>());
        if (memberId != 0) {
            teamMembers.get(id).add(memberId);
        }
        Division division = new Division(newId(), team.getTitle(), memberId != 0, "eleven_vs_eleven");
        divisions.put(division.getDivisionId(), division);
        divisionTeams.computeIfAbsent(division.getDivisionId(), k -> new LinkedHashSet<>()).add(id);
        return team;
    }

    /** The record as stored under a new id, owned by the given team. */
    static synchronized LiteGameRecord addGame(LiteGameRecord r, long teamId) {
        LiteGameRecord game = copy(r, newId(), r.getRevision());
        games.put(game.getGameId(), game);
        gameTeam.put(game.getGameId(), teamId);
        return game;
    }

    static LiteGameRecord copy(LiteGameRecord r, long id, long revision) {
        return new LiteGameRecord(id, r.getName(), r.getStartTime(), r.getTeams(), r.getField(),
                r.getPiNumber(), r.getLinkedGameId(), r.getIsSecondLinked(), r.getStatus(), r.getApproxHalfDuration(),
                r.getCameraType(), r.getCameraPiId(), r.getVideoFilesUploaded(), r.getSensorDataUploaded(), revision,
                r.getProcStages(), r.getProcPercent(), r.getVideoSet(), r.getSportType(), r.getDivisionType(), r.getRenderType());
    }

    static synchronized void reset() {
        api = null;
        httpConfig = null;
        eventLoop = null;
        threadLauncher = null;
        nextId = 1;
        currentUser = null;
        currentTeam = null;
        for (Map<?, ?> map : List.of(users, passwords, magicTokens, teams, teamMembers, divisions, divisionTeams,
                games, gameTeam, rosters, relations, sessions, settings, teamEvents, gameEvents)) {
            map.clear();
        }
        cases.clear();
        paid.clear();
    }

    // ---- test-only setup ----

    /** A registered user with the given password, not logged in. */
    public static synchronized User registerUser(String email, String password, String firstName, String lastName) {
        User user = newUser(newId(), email, firstName, lastName, Team.SPORT_SOCCER);
        users.put(email, user);
        passwords.put(email, password);
        return user;
    }

    /** A registered user who is logged in. */
    public static synchronized User logIn(String email, String firstName, String lastName) {
        currentUser = registerUser(email, "secret", firstName, lastName);
        return currentUser;
    }

    /** A team of the logged-in user (with a division of its own), made the current team. */
    public static synchronized Team addTeam(String title) {
        currentTeam = addTeam(new Team(0, title, title, title.substring(0, Math.min(3, title.length())).toUpperCase(),
                "", "", "", 0, Team.SPORT_SOCCER), userId());
        return currentTeam;
    }

    /** A full-frame recording (training) of the team, starting at startTime (seconds), no opponent. */
    public static synchronized LiteGameRecord addGame(long teamId, String name, long startTime) {
        return addGame(teamId, name, startTime, emptyTeam(), LiteGameRecord.RENDER_TYPE_FULL_FRAME);
    }

    /** A game of the team (home) against the opponent, starting at startTime (seconds). */
    public static synchronized LiteGameRecord addGame(long teamId, String name, long startTime, Team opponent) {
        return addGame(teamId, name, startTime, opponent, "");
    }

    private static LiteGameRecord addGame(long teamId, String name, long startTime, Team opponent, String renderType) {
        ArrayList<LiteTeamRecord> sides = new ArrayList<>();
        sides.add(teamRecord(teams.get(teamId)));
        sides.add(teamRecord(opponent));
        return addGame(new LiteGameRecord(0, name, startTime, sides, null, "", 0, false, "scheduled", 2700,
                "normal_5point", "", false, false, 0, new ArrayList<>(), 0,
                new VsessionSet(new ArrayList<>(), 0, new TinyGameRecord(0, name, startTime, sides), false),
                Team.SPORT_SOCCER, "eleven_vs_eleven", renderType), teamId);
    }

    /** The service moved the game on (e.g. "processed" once its video is made); the changed record. */
    public static synchronized LiteGameRecord setGameStatus(long gameId, String status) {
        LiteGameRecord r = games.get(gameId);
        LiteGameRecord changed = new LiteGameRecord(r.getGameId(), r.getName(), r.getStartTime(), r.getTeams(), r.getField(),
                r.getPiNumber(), r.getLinkedGameId(), r.getIsSecondLinked(), status, r.getApproxHalfDuration(),
                r.getCameraType(), r.getCameraPiId(), r.getVideoFilesUploaded(), r.getSensorDataUploaded(), r.getRevision() + 1,
                r.getProcStages(), r.getProcPercent(), r.getVideoSet(), r.getSportType(), r.getDivisionType(), r.getRenderType());
        games.put(gameId, changed);
        return changed;
    }

    /** A team known to the service that the logged-in user is not a member of (an opponent). */
    public static synchronized Team addOtherTeam(String title) {
        return addTeam(new Team(0, title, title, title.substring(0, Math.min(3, title.length())).toUpperCase(),
                "", "", "", 0, Team.SPORT_SOCCER), 0);
    }

    /** A transcribed coach note recorded during the game at ntpTime (ms); the game's event is made on the first. */
    public static synchronized GameEventRecord addCoachNote(long gameId, String transcript, long ntpTime) {
        LiteGameRecord game = games.get(gameId);
        teamEvents.computeIfAbsent(gameId, id -> new TeamEvent(String.valueOf(id), id, "", "", game.getStartTime(),
                "", "", TeamEvent.STATUS_IDLE, "", 0, game.getTeams().get(0).getTitle(), ""));
        GameEventRecord note = new GameEventRecord(GameEventRecord.TYPE_COACH_AUDIO, ntpTime, ntpTime, 0, "", 0,
                transcript, GameEventRecord.STATUS_TRANSCRIBED);
        gameEvents.computeIfAbsent(gameId, id -> new ArrayList<>()).add(note);
        return note;
    }

    /**
     * The team's equipment bill is paid. Until a test says so, a team's bill counts as past due and the
     * service refuses new recordings for it (error -13): no billing is here to tell otherwise.
     */
    public static synchronized void setPaid(long teamId) {
        paid.add(teamId);
    }

    /** A camera case known to the service, not assigned to any team. */
    public static synchronized PiCase addCase(String name) {
        return addCase(name, 0);
    }

    /** A camera case known to the service, online, assigned to the team (0 = none). */
    public static synchronized PiCase addCase(String name, long teamId) {
        PiCase piCase = new PiCase(newId(), name, PiCase.STATE_IDLE, 0, true, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                new ArrayList<>(), "", new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),
                new Camera2lInfo(0, 0, 0, ""), teamId);
        cases.add(piCase);
        return piCase;
    }

    /**
     * A player of the team's roster under a new team-player id; with an e-mail the player is that
     * registered user (registered when new), without one a row of no user (a tracer row "Tracer N").
     */
    public static synchronized LitePlayerRecord addPlayer(long teamId, String firstName, String lastName, String email, int traceNumber) {
        long userId = 0;
        if (!email.isEmpty()) {
            User user = users.get(email);
            userId = user != null ? user.getUserId() : registerUser(email, "secret", firstName, lastName).getUserId();
        }
        LitePlayerRecord player = new LitePlayerRecord(userId, firstName, lastName, "", "", traceNumber > 0 ? String.valueOf(traceNumber) : "",
                traceNumber, "", email, newId(), 0);
        rosters.computeIfAbsent(teamId, k -> new ArrayList<>()).add(player);
        return player;
    }

    /** A relation (parent) of the user. */
    public static synchronized UserRelation addRelation(long userId, String firstName, String lastName, String email) {
        UserRelation relation = new UserRelation(newId(), 0, firstName, lastName, email);
        relations.computeIfAbsent(userId, k -> new ArrayList<>()).add(relation);
        return relation;
    }

    /** The team's roster as the core holds it. */
    public static synchronized List<LitePlayerRecord> roster(long teamId) {
        return new ArrayList<>(rosters.getOrDefault(teamId, List.of()));
    }

    /** The relations the core holds for the user. */
    public static synchronized List<UserRelation> relations(long userId) {
        return new ArrayList<>(relations.getOrDefault(userId, List.of()));
    }

    /** The team a case belongs to (0 = none), as the service has it. */
    public static synchronized long caseTeam(long caseId) {
        for (PiCase piCase : cases) {
            if (piCase.getCaseId() == caseId) return piCase.getCaseTeamId();
        }
        throw new IllegalArgumentException("no case " + caseId);
    }

    /** The token of the last magic link sent to the email (what the user would open), or null. */
    public static synchronized String magicToken(String email) {
        return magicTokens.get(email);
    }
}
