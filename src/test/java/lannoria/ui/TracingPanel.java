package lannoria.ui;

import static com.sytevel.traceteams.GameScreens.idle;


import com.google.android.material.tabs.TabLayout;
import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.trace.lib.Team;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;


import org.robolectric.Robolectric;

import standin.core.StandInCore;
import standin.core.StandInTracing;

/** Test support: the app started with a coach, a team, one game, and the game's tracing tab open. */
public final class TracingPanel {
    public static Team team;
    public static LiteGameRecord game;

    private TracingPanel() {
    }

    /** A soccer game of the given division and render type, with camera (or none when null) and sync stage. */
    public static MainActivity open(String divisionType, String renderType, String camera, long stage) {
        StandInCore.logIn("coach@example.com", "Pat", "Coach");
        team = StandInCore.addTeam("Hawks");
        game = StandInCore.addGame(team.getTeamId(), "Hawks vs Owls", System.currentTimeMillis() / 1000 + 3600,
                StandInCore.addOtherTeam("Owls"));
        game = StandInTracing.kind(game, Team.SPORT_SOCCER, divisionType, renderType);
        if (camera != null) game = StandInTracing.camera(game, camera);
        StandInTracing.syncStage(team.getTeamId(), game.getGameId(), stage);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.gSubtitleLbl).performClick();
        idle();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        idle();
        return activity;
    }

    public static MainActivity open(long stage) {
        return open("eleven_vs_eleven", "", null, stage);
    }

    /** The sync stage the core holds for the game. */
    public static long stage() {
        return StandInTracing.syncStage(team.getTeamId(), game.getGameId());
    }
}
