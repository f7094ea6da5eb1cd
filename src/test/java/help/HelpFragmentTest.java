/*
 * Opens the help tab through RosterTab's helpers and checks its WebView: the page loaded on open,
 * a single reload on pull-to-refresh, and what happens when the renderer is lost.
 */
package help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import roster.web.RosterTab;

@RunWith(RobolectricTestRunner.class)
public class HelpFragmentTest {

    @Test
    public void helpTabLoadsTheHelpPageAndPullingReloadsIt() throws Exception {
        HelpFragment help = RosterTab.open(new RosterTab(team -> { }).activity, "help");
        WebView page = help.binding.webView;
        assertFalse(help.isHidden());
        assertEquals("https://www.sampleapp.example/soccer/help", shadowOf(page).getLastLoadedUrl());

        // pull() calls the refresh listener directly; it must reload the current page once rather
        // than load another URL.
        RosterTab.pull(help.binding.swipeRefreshLayout);
        assertEquals(1, shadowOf(page).getReloadInvocations());
    }

    @Test
    public void aWebViewWhoseRendererIsGoneLeavesTheScreenAndIsDestroyed() {
        HelpFragment help = RosterTab.open(new RosterTab(team -> { }).activity, "help");
        WebView page = help.binding.webView;
        // Returning true tells the WebView that the app handled the renderer loss; the view must
        // also be taken off the screen and destroyed.
        assertTrue(shadowOf(page).getWebViewClient().onRenderProcessGone(page, null));
        assertNull(page.getParent());
        assertTrue(shadowOf(page).wasDestroyCalled());
    }
}
