/*
 * Runs when a team is chosen for the main screen. It loads data for that team within the session's
 * current division. It then queues a start message to SlackLogger and flushes it. The message
 * holds the app version, the current user's first and last name, the current team's title and the
 * device name.
 */
package app.dialogs;

import android.content.Context;

import app.trace.AppUtils;
import app.trace.SlackLogger;
import app.trace.TraceClient;

import com.sytevel.trace.lib.SoccerApi;
import com.sytevel.trace.lib.Team;
import com.sytevel.trace.lib.User;
import com.sytevel.traceteams.modules.main.MainScreenFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TeamSelectedCallback extends Lambda implements Function1 {
    public final MainScreenFragment fragment;

    public TeamSelectedCallback(MainScreenFragment mainScreenFragment) {
        // The 1 passed to Lambda is the arity, matching the single argument of invoke.
        super(1);
        this.fragment = mainScreenFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any argument that is not a Team throws ClassCastException here.
        Team team = (Team) obj;
        MainScreenFragment mainScreenFragment = this.fragment;
        // Loads the cases of the team within the current division.
        mainScreenFragment.getLoaderViewModel().loadData(team.getTeamId(), mainScreenFragment.getSessionViewModel().getCurrentDivision().getDivisionId());
        SlackLogger slackLogger = SlackLogger.INSTANCE;
        Context context = mainScreenFragment.requireContext();
        AppUtils.Helpers helpers = AppUtils.helpers;
        String appVersion = helpers.getVersionName(context);
        SoccerApi api = TraceClient.companion.getApi();
        User user = api.currentUser();
        Team currentTeam = api.currentTeam();
        String deviceName = helpers.getDeviceName(context);
        // The team title comes from api.currentTeam(), not from the team passed in, so it reflects
        // whatever team the client holds as current.
        slackLogger.enqueue(":android: Started Clip Coach v" + appVersion + " for " + user.getFirstName() + ' ' + user.getLastName()
                + ", team: " + currentTeam.getTitle() + ", device: " + deviceName, true);
        slackLogger.flush(true);
        return Unit.INSTANCE;
    }
}
