package roster.web;

import static com.sytevel.traceteams.GameScreens.idle;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.sytevel.trace.lib.Team;
import com.sytevel.trace.lib.User;
import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;
import java.lang.reflect.Field;
import java.util.function.LongConsumer;
import org.robolectric.Robolectric;
import standin.core.StandInCore;

/** The app started for a logged-in coach of team "Lions", with the roster tab open. */
public final class RosterTab {
    public final User coach;
    public final Team team;
    public final MainActivity activity;
    public final WebRosterFragment fragment;

    public RosterTab(LongConsumer roster) {
        coach = StandInCore.logIn("coach@example.com", "Cole", "Fox");
        team = StandInCore.addTeam("Lions");
        roster.accept(team.getTeamId());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        fragment = open(activity, "roster");
    }

    /** The user taps the main screen's tab of that child (tag "roster" or "help"). */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T open(MainActivity activity, String tag) {
        activity.findViewById(tag.equals("help") ? R.id.navigation_help : R.id.navigation_roster).performClick();
        idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment main = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return (T) main.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** The user pulls the page down to refresh. */
    public static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        idle();
    }

    public WebView webView() {
        return fragment.binding.webView;
    }

    /** The roster page asks for a URL, as when the user taps a link in it. */
    public boolean tap(String url) {
        boolean handled = shadowOf(webView()).getWebViewClient().shouldOverrideUrlLoading(webView(), url);
        idle();
        return handled;
    }
}
