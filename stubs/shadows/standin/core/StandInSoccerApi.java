/*
 * Only interactor creation, the current team, user and sport, login state and boolean settings are
 * backed here, by StandInCore's static data; the other members throw the exception built by
 * unused().
 */
package standin.core;

import com.sytevel.trace.lib.CasesInteractor;
import com.sytevel.trace.lib.CasesInteractorListener;
import com.sytevel.trace.lib.CloudService;
import com.sytevel.trace.lib.CloudUploadManager;
import com.sytevel.trace.lib.GameEventInteractor;
import com.sytevel.trace.lib.GameEventInteractorListener;
import com.sytevel.trace.lib.GameListInteractor;
import com.sytevel.trace.lib.GameListInteractorListener;
import com.sytevel.trace.lib.RosterInteractor;
import com.sytevel.trace.lib.RosterInteractorListener;
import com.sytevel.trace.lib.SettingsInteractor;
import com.sytevel.trace.lib.SettingsInteractorListener;
import com.sytevel.trace.lib.SoccerApi;
import com.sytevel.trace.lib.Team;
import com.sytevel.trace.lib.TeamEvent;
import com.sytevel.trace.lib.TeamEventInteractor;
import com.sytevel.trace.lib.TeamEventInteractorListener;
import com.sytevel.trace.lib.TeamSessionInteractor;
import com.sytevel.trace.lib.TeamSessionInteractorListener;
import com.sytevel.trace.lib.User;
import com.sytevel.trace.lib.UserProfileInteractor;
import com.sytevel.trace.lib.UserProfileInteractorListener;
import com.sytevel.trace.lib.UserTeamsInteractor;
import com.sytevel.trace.lib.UserTeamsInteractorListener;
import com.sytevel.trace.lib.VideoRecorderInteractor;
import com.sytevel.trace.lib.VideographerSessionInteractor;
import com.sytevel.trace.lib.VideographerSessionInteractorListener;
import com.sytevel.trace.lib.WelcomeInteractor;
import com.sytevel.trace.lib.WelcomeInteractorListener;

import java.util.ArrayList;

/**
 * Stands in for the native SoccerApi (trace_android): the session state (user, current team,
 * settings) and the interactors the app creates, all over StandInCore's data. Members the app never
 * calls throw UnsupportedOperationException.
 */
final class StandInSoccerApi extends SoccerApi {
    StandInSoccerApi() {
    }

    static UnsupportedOperationException unused() {
        return new UnsupportedOperationException("not called by the app; the core stand-in does not have it");
    }

    @Override
    public CasesInteractor createCasesInteractor(long teamId, long gameId, CasesInteractorListener listener) {
        return new StandInCases(teamId, listener);
    }

    /**
     * loadPlayerEvent is ignored.
     */
    @Override
    public GameListInteractor createGameListInteractor(long teamId, boolean loadPlayerEvent, GameListInteractorListener listener) {
        return new StandInGameList(teamId, listener);
    }

    /**
     * The game id is ignored, so the roster is always the team's whole list in
     * StandInCore.rosters.
     */
    @Override
    public RosterInteractor createRosterInteractor(long teamId, long gameId, RosterInteractorListener listener) {
        return new StandInRoster(teamId, listener);
    }

    @Override
    public CloudUploadManager createUploadManager(CloudService cloudService) {
        return new StandInUploadManager(cloudService);
    }

    @Override
    public UserProfileInteractor createUserProfileInteractor(long userId, UserProfileInteractorListener listener) {
        return new StandInUserProfile(userId, listener);
    }

    @Override
    public UserTeamsInteractor createUserTeamsInteractor(long userId, UserTeamsInteractorListener listener) {
        return new StandInUserTeams(userId, listener);
    }

    @Override
    public VideographerSessionInteractor createVideographerSessionInteractor(long teamId, long gameId, VideographerSessionInteractorListener listener) {
        return new StandInVideographerSession(teamId, gameId, listener);
    }

    @Override
    public WelcomeInteractor createWelcomeInteractor(WelcomeInteractorListener listener) {
        return new StandInWelcome(listener);
    }

    @Override
    public GameEventInteractor createGameEventInteractor(TeamEvent videographerEvent, boolean bForEdit, GameEventInteractorListener listener) {
        return new StandInGameEvents(videographerEvent, listener);
    }

    @Override
    public SettingsInteractor createSettingsInteractor(SettingsInteractorListener listener) {
        throw unused();
    }

    @Override
    public TeamEventInteractor createTeamEventInteractor(TeamEventInteractorListener listener) {
        return new StandInTeamEvents();
    }

    @Override
    public TeamSessionInteractor createTeamSessionInteractor(long teamId, long gameId, TeamSessionInteractorListener listener) {
        throw unused();
    }

    @Override
    public VideoRecorderInteractor createVideoRecorderInteractor(String uuid, long footageId, long gameId) {
        throw unused();
    }

    /** The current team's sport, else the user's, else soccer. */
    @Override
    public String currentSport() {
        synchronized (StandInCore.class) {
            if (StandInCore.currentTeam != null) {
                return StandInCore.currentTeam.getSportType();
            }
            return StandInCore.currentUser != null ? StandInCore.currentUser.getSport() : Team.SPORT_SOCCER;
        }
    }

    /** The selected team; a team with id 0 when none is selected. */
    @Override
    public Team currentTeam() {
        synchronized (StandInCore.class) {
            return StandInCore.currentTeam != null ? StandInCore.currentTeam : StandInCore.emptyTeam();
        }
    }

    @Override
    public void setCurrentTeam(Team e) {
        synchronized (StandInCore.class) {
            StandInCore.currentTeam = e;
        }
    }

    /** The logged-in user; a user with id 0 when nobody is logged in. */
    @Override
    public User currentUser() {
        synchronized (StandInCore.class) {
            User user = StandInCore.currentUser;
            return user != null ? user : StandInCore.newUser(0, "", "", "", Team.SPORT_SOCCER);
        }
    }

    @Override
    public boolean loggedIn() {
        synchronized (StandInCore.class) {
            return StandInCore.currentUser != null;
        }
    }

    @Override
    public void logout() {
        synchronized (StandInCore.class) {
            StandInCore.currentUser = null;
            StandInCore.currentTeam = null;
        }
    }

    @Override
    public ArrayList<Team> userTeams() {
        throw unused();
    }

    @Override
    public String getRootDir() {
        throw unused();
    }

    @Override
    public String getOutboxDir() {
        throw unused();
    }

    @Override
    public String getProcessDir() {
        throw unused();
    }

    @Override
    public String getTrackCacheDir() {
        throw unused();
    }

    @Override
    public boolean isImperial() {
        throw unused();
    }

    @Override
    public String realSportType() {
        throw unused();
    }

    /**
     * A key never put into StandInCore.settings gives false; a stored non-Boolean value throws
     * ClassCastException, and a stored null throws NullPointerException on unboxing.
     */
    @Override
    public boolean getSettingBoolForKey(String key) {
        return (Boolean) setting(key, false);
    }

    @Override
    public double getSettingDoubleForKey(String key) {
        throw unused();
    }

    @Override
    public long getSettingIntegerForKey(String key) {
        throw unused();
    }

    @Override
    public String getSettingStringForKey(String key) {
        throw unused();
    }

    @Override
    public void setBoolSettingsForKey(String key, boolean value) {
        throw StandInSoccerApi.unused();
    }

    @Override
    public void setDoubleSettingForKey(String key, double value) {
        throw unused();
    }

    @Override
    public void setIntegerSettingForKey(String key, long value) {
        throw unused();
    }

    @Override
    public void setStringSettingForKey(String key, String value) {
        throw unused();
    }

    @Override
    public boolean settingExists(String key) {
        throw unused();
    }

    private static Object setting(String key, Object unset) {
        synchronized (StandInCore.class) {
            return StandInCore.settings.getOrDefault(key, unset);
        }
    }

    private static void put(String key, Object value) {
        synchronized (StandInCore.class) {
            StandInCore.settings.put(key, value);
        }
    }
}
