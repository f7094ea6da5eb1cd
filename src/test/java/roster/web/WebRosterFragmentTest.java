/*
 * Checks the roster tab's WebView through RosterTab. The team roster URL is built from the team
 * name, the coach's user id and the core's magic token. Links on the roster site load in place,
 * while other schemes go to an outside activity. The tests also cover pull-to-refresh, the game
 * roster page and renderer loss. tap() calls the WebView client's shouldOverrideUrlLoading, as the
 * page would when a link is tapped.
 */
package roster.web;

import static com.sytevel.traceteams.GameScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import androidx.lifecycle.ViewModelProvider;
import app.gameedit.EditState;
import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.traceteams.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.core.StandInCore;
import viewmodels.GameEditViewModel;

@RunWith(RobolectricTestRunner.class)
public class WebRosterFragmentTest {

    @Test
    public void rosterTabLoadsTheTeamsRosterPageWithUserAndTokenAndKeepsWebLinksInside() throws Exception {
        RosterTab tab = new RosterTab(team -> { });
        assertFalse(tab.fragment.isHidden());
        String url = shadowOf(tab.webView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://go.rosterhub.example/memberid/team/Lions/roster?user_id=" + tab.coach.getUserId() + "&token="));
        // The token is the last query value, so the URL must end with the core's token for the
        // coach.
        assertTrue(url, url.endsWith(StandInCore.magicToken("coach@example.com")));

        // A link on the roster site is handled by loading it in the same WebView, which also
        // starts the refresh spinner.
        assertTrue(tab.tap("https://go.rosterhub.example/memberid/team/Lions/roster/stats"));
        assertEquals("https://go.rosterhub.example/memberid/team/Lions/roster/stats", shadowOf(tab.webView()).getLastLoadedUrl());
        assertTrue(tab.fragment.binding.swipeRefreshLayout.isRefreshing());

        // A mailto link is handled too, but it leaves the app as an ACTION_VIEW intent with the
        // same data.
        assertTrue(tab.tap("mailto:coach@example.com"));
        Intent out = shadowOf(tab.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("mailto:coach@example.com", out.getDataString());

        RosterTab.pull(tab.fragment.binding.swipeRefreshLayout);
        assertEquals(1, shadowOf(tab.webView()).getReloadInvocations());
    }

    @Test
    public void aGameRosterPageShowsTheGameOpenedInTheApp() {
        RosterTab tab = new RosterTab(team -> { });
        LiteGameRecord game = StandInCore.addGame(tab.team.getTeamId(), "Cup", 1_700_000_000L);
        // The page reads the game from the edit view model, so its URL is expected to contain this
        // game's id.
        new ViewModelProvider(tab.activity).get(GameEditViewModel.class).editState.setValue(new EditState(game));
        // as the start-tracing wizard's roster page puts it in
        WebRosterFragment page = new WebRosterFragment();
        // isGame is set before the fragment is added, so the page acts as a game page from its
        // first load.
        page.isGame = true;
        // commitNow adds the page at once, in the container that the roster fragment's manager
        // uses.
        tab.fragment.getParentFragmentManager().beginTransaction().add(R.id.fragmentContainer, page).commitNow();
        idle();

        String url = shadowOf(page.binding.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://go.rosterhub.example/memberid/team/Lions/roster/game/" + game.getGameId()
                + "?user_id=" + tab.coach.getUserId() + "&token="));
    }

    @Test
    public void aWebViewWhoseRendererIsGoneLeavesTheScreenAndIsDestroyed() {
        WebView page = new RosterTab(team -> { }).webView();
        // As on the help tab, the client reports the renderer loss as handled, and the WebView
        // must leave its parent and be destroyed.
        assertTrue(shadowOf(page).getWebViewClient().onRenderProcessGone(page, null));
        assertNull(page.getParent());
        assertTrue(shadowOf(page).wasDestroyCalled());
    }
}
