/*
 * Shows a team's or game's roster as a web page in a WebView and keeps the activity's roster model
 * loaded for the same team and game. The page URL needs a token: loadRosterUrl builds it from the
 * current team, user id and token, or asks the MagicLinkViewModel for a link when there is no
 * token. Observers on the current team and on the magic link run it again whenever either changes.
 * A WebViewClient keeps web links inside the view, turns player links into navigation to the
 * player edit screen, hands other schemes to other apps and drives the pull-to-refresh spinner.
 */
package roster.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.ViewModelLazy;

import app.binding.WebHelpBinding;
import app.cyronex.BleWifiObserver;
import app.cyronex.SwitchingObserver;
import app.gameedit.EditState;
import app.roster.RosterViewModel;
import app.weltevan.MagicLinkViewModel;
import app.trace.AnalyticsTracker;
import app.ui.BaseFragment;
import viewmodels.GameEditViewModel;
import viewmodels.SearchTeamViewModel;

import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.trace.lib.Team;
import com.sytevel.traceteams.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public class WebRosterFragment extends BaseFragment {
    public static final int requestCode = 0;
    public WebHelpBinding binding;
    /**
     * Picks the game page over the team page when an edit state also holds a game, and picks the
     * analytics event name.
     */
    public boolean isGame;
    /**
     * Last URL handed to the WebView; loadRosterUrl skips an identical URL. It is reset to null
     * for each new view.
     */
    public String lastUrl;
    /**
     * Optional hook, called with the root view at the end of onViewCreated.
     */
    public Function1<? super View, Unit> onViewReady;
    /**
     * Resolves a SearchTeamViewModel, which supplies the current team and its id.
     */
    public final ViewModelLazy rosterViewModel;
    public final ViewModelLazy gameViewModel;
    /**
     * Magic-link token; null or blank makes loadRosterUrl request a link instead of loading a
     * page.
     */
    public String token;
    public final ViewModelLazy teamViewModel;

    /**
     * Each of the three models is created lazily on its first getValue, in the activity's store,
     * so it is the activity's shared instance and must not be read before the fragment is
     * attached.
     */
    public WebRosterFragment() {
        RosterStoreProvider rosterStoreProvider = new RosterStoreProvider(this);
        this.rosterViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchTeamViewModel.class), rosterStoreProvider, new RosterFactoryProvider(this));
        this.teamViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MagicLinkViewModel.class), new TeamStoreProvider(this), new TeamFactoryProvider(this));
        this.gameViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GameEditViewModel.class), new GameStoreProvider(this), new GameFactoryProvider(this));
    }

    /** The activity's roster model, shared with the player edit screen. */
    public final RosterViewModel getRosterModel() {
        // Each call builds a new provider but returns the one instance held in the activity's
        // store.
        return new ViewModelProvider(requireActivity()).get(RosterViewModel.class);
    }

    /**
     * A player link of the roster page (.../roster/player/ID, ID the team player's id, 0 for a new
     * player) opens the player's edit screen instead of the web page.
     */
    public final boolean openPlayer(Uri uri) {
        List<String> segments = uri.getPathSegments();
        int n = segments.size();
        // Example: on the roster host, a path ending player/42 selects team player 42 and
        // navigates. A path ending player/abc, or any other host, returns false and leaves the
        // link to the caller. A digit run too long for a long makes parseLong throw.
        if (!"go.rosterhub.example".equals(uri.getHost()) || n < 2 || !"player".equals(segments.get(n - 2))
                || !TextUtils.isDigitsOnly(segments.get(n - 1))) {
            return false;
        }
        getRosterModel().selectPlayer(Long.parseLong(segments.get(n - 1)));
        NavHostFragment.findNavController(this).navigate(R.id.parentEditFragment);
        return true;
    }

    public final MagicLinkViewModel getTeamViewModel() {
        return (MagicLinkViewModel) this.teamViewModel.getValue();
    }

    public final void loadRosterUrl() {
        String str = this.token;
        if (str != null && !StringsKt.isBlank(str)) {
            // Uri.encode percent-escapes the team name, so a space becomes %20 and the name fits
            // as one path segment.
            String teamName = Uri.encode(((SearchTeamViewModel) this.rosterViewModel.getValue()).getCurrentTeam().getTeamName());
            long userId = getTeamViewModel().userId;
            // The team page is the default; it is replaced below by the game page only when isGame
            // is set and an edit state carries a game.
            String url = "https://go.rosterhub.example/memberid/team/" + teamName + "/roster?user_id=" + userId + "&token=" + this.token;
            EditState editState = ((GameEditViewModel) this.gameViewModel.getValue()).editState.getValue();
            LiteGameRecord liteGameRecord = editState != null ? editState.game : null;
            if (this.isGame && liteGameRecord != null) {
                url = new StringBuilder("https://go.rosterhub.example/memberid/team/").append(teamName).append("/roster/game/")
                        .append(liteGameRecord.getGameId()).append("?user_id=").append(userId).append("&token=").append(this.token)
                        .toString();
            }
            // Repeated team or link updates that produce the same URL reload neither the page nor
            // the roster model.
            if (!Intrinsics.areEqual(this.lastUrl, url)) {
                WebHelpBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                binding.webView.loadUrl(url);
                this.lastUrl = url;
                // The roster model follows the page: same team, same game.
                getRosterModel().load(((SearchTeamViewModel) this.rosterViewModel.getValue()).getCurrentTeam().getTeamId(),
                        this.isGame && liteGameRecord != null ? liteGameRecord.getGameId() : 0);
            }
            return;
        }
        // Blank token: the requested link comes back through magicLinkLiveData, whose observer
        // stores the token and calls this method again.
        getTeamViewModel().requestMagicLink();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Observers are tied to the view lifecycle, so they stop with the view and are registered
        // again for each new view. LiveData also replays any value it already holds once the view
        // starts.
        LiveData<Team> liveData = ((SearchTeamViewModel) this.rosterViewModel.getValue()).currentTeam;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class TeamChangedHandler extends Lambda<Unit> implements Function1<Team, Unit> {
            TeamChangedHandler() {
                super(1);
            }

            @Override
            public final Unit invoke(Team team) {
                // The team argument is ignored; the URL is rebuilt from the models.
                WebRosterFragment.this.loadRosterUrl();
                return Unit.INSTANCE;
            }
        }
        Function1<Team, Unit> teamChangedHandler = new TeamChangedHandler();
        liveData.observe(viewLifecycleOwner, new SwitchingObserver(teamChangedHandler, 1));
        LiveData<MagicLinkViewModel.MagicLink> liveData2 = getTeamViewModel().magicLinkLiveData;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        final class MagicLinkChangedHandler extends Lambda<Unit> implements Function1<MagicLinkViewModel.MagicLink, Unit> {
            MagicLinkChangedHandler() {
                super(1);
            }

            @Override
            public final Unit invoke(MagicLinkViewModel.MagicLink magicLink) {
                WebRosterFragment webRosterFragment = WebRosterFragment.this;
                // Reads the live data's current value rather than the argument.
                MagicLinkViewModel.MagicLink current = webRosterFragment.getTeamViewModel().magicLinkLiveData.getValue();
                String newToken = current != null ? current.token : null;
                webRosterFragment.token = newToken;
                if (newToken != null && !StringsKt.isBlank(newToken)) {
                    webRosterFragment.loadRosterUrl();
                } else {
                    // A blank or missing token requests another link rather than loading.
                    webRosterFragment.getTeamViewModel().requestMagicLink();
                }
                return Unit.INSTANCE;
            }
        }
        Function1<MagicLinkViewModel.MagicLink, Unit> magicLinkChangedHandler = new MagicLinkChangedHandler();
        liveData2.observe(viewLifecycleOwner2, new BleWifiObserver(magicLinkChangedHandler, 1));
        WebHelpBinding inflate = WebHelpBinding.inflate(layoutInflater, viewGroup);
        this.binding = inflate;
        // A new view holds a new WebView that has loaded nothing yet.
        this.lastUrl = null;
        return inflate.frameLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        WebHelpBinding webHelpBinding = this.binding;
        Intrinsics.checkNotNull(webHelpBinding);
        webHelpBinding.webView.setWebViewClient(new WebViewClient() {
            // number of page loads still in progress; drives the refresh indicator
            public int pendingLoads;

            @Override
            public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
                super.onRenderProcessGone(webView, renderProcessGoneDetail);
                // Returning true reports the renderer crash as handled, so the app process is not
                // killed with it. The web view died with its renderer and may not be used again, so
                // it leaves the screen and is destroyed.
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                return true;
            }

            @Override
            public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                // Raises the count to at least 1, so loads this client did not start itself, such
                // as loadRosterUrl's loadUrl or a reload, still count once.
                this.pendingLoads = Math.max(this.pendingLoads, 1);
            }

            @Override
            public final void onPageFinished(WebView webView, String str) {
                // Trace for a pull-to-refresh: reload, start sets 1, finish drops it to 0 and
                // stops the spinner. A link tap raises it to 1 before start, which keeps it at 1.
                int remaining = this.pendingLoads - 1;
                this.pendingLoads = remaining;
                if (remaining == 0) {
                    WebHelpBinding binding = WebRosterFragment.this.binding;
                    Intrinsics.checkNotNull(binding);
                    if (binding.swipeRefreshLayout != null) {
                        WebHelpBinding binding2 = WebRosterFragment.this.binding;
                        Intrinsics.checkNotNull(binding2);
                        binding2.swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
                Intrinsics.checkNotNullParameter(webView, "webView");
                // A null URL is swallowed: returning true stops the WebView from loading anything.
                if (str != null) {
                    WebRosterFragment webRosterFragment = WebRosterFragment.this;
                    Uri parse = Uri.parse(str);
                    String scheme = parse.getScheme();
                    if (webRosterFragment.openPlayer(parse)) {
                        return true;
                    }
                    // Addresses whose scheme starts with "http" stay in this WebView.
                    // Every other scheme is handed to an external VIEW intent.
                    if ((scheme == null || !StringsKt.startsWith(scheme, "http", false)) ? false : true) {
                        // Counted before loadUrl; the spinner turns on only when this is the only
                        // pending load.
                        this.pendingLoads++;
                        webView.loadUrl(str);
                        WebHelpBinding binding = webRosterFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        if (binding.swipeRefreshLayout != null) {
                            WebHelpBinding binding2 = webRosterFragment.binding;
                            Intrinsics.checkNotNull(binding2);
                            boolean refreshing = this.pendingLoads == 1;
                            binding2.swipeRefreshLayout.setRefreshing(refreshing);
                        }
                    } else {
                        Intent intent = new Intent("android.intent.action.VIEW", parse);
                        try {
                            webRosterFragment.startActivity(intent);
                        } catch (Exception unused) {
                            return false;
                        }
                    }
                }
                // True tells the WebView the URL was handled here, including the in-view loadUrl
                // above.
                return true;
            }
        });
        WebHelpBinding webHelpBinding2 = this.binding;
        Intrinsics.checkNotNull(webHelpBinding2);
        // The settings are applied before loadRosterUrl, so the first page is fetched with this
        // user agent and with JavaScript on.
        webHelpBinding2.webView.getSettings().setUserAgentString("Rosterhub/Club/iOS");
        WebHelpBinding webHelpBinding3 = this.binding;
        Intrinsics.checkNotNull(webHelpBinding3);
        webHelpBinding3.webView.getSettings().setJavaScriptEnabled(true);
        // Loads only after the client is attached, so the first page passes through its load
        // counting.
        loadRosterUrl();
        WebHelpBinding webHelpBinding4 = this.binding;
        Intrinsics.checkNotNull(webHelpBinding4);
        webHelpBinding4.swipeRefreshLayout.setOnRefreshListener(new WebRosterRefreshListener(this));
        // onViewReady runs last, after the WebView, its settings and the refresh listener are in
        // place.
        Function1<? super View, Unit> function = this.onViewReady;
        if (function != null) {
            function.invoke(view);
        }
    }

    @Override
    public final void onScreenOpened() {
        this.screenOpened = true;
        // The event name takes the game or the team label from isGame.
        AnalyticsTracker.instance.sendEvent(this.isGame ? "Game Web Roster" : "Team Web Roster", "Screen Opened", (String) null, null);
    }
}
