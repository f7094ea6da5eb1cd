package roster.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.core.StandInCore;

@RunWith(RobolectricTestRunner.class)
public class WebRosterFragmentTest {

    @Test
    public void rosterTabLoadsTheTeamsRosterPageWithUserAndTokenAndKeepsWebLinksInside() throws Exception {
        RosterTab tab = new RosterTab(team -> { });
        assertFalse(tab.fragment.isHidden());
        String url = shadowOf(tab.webView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://go.rosterhub.example/memberid/team/Lions/roster?user_id=" + tab.coach.getUserId() + "&token="));
        assertTrue(url, url.endsWith(StandInCore.magicToken("coach@example.com")));

        assertTrue(tab.tap("https://go.rosterhub.example/memberid/team/Lions/roster/stats"));
        assertEquals("https://go.rosterhub.example/memberid/team/Lions/roster/stats", shadowOf(tab.webView()).getLastLoadedUrl());
        assertTrue(tab.fragment.binding.swipeRefreshLayout.isRefreshing());

        assertTrue(tab.tap("mailto:coach@example.com"));
        Intent out = shadowOf(tab.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("mailto:coach@example.com", out.getDataString());

        RosterTab.pull(tab.fragment.binding.swipeRefreshLayout);
        assertEquals(1, shadowOf(tab.webView()).getReloadInvocations());
    }
}
