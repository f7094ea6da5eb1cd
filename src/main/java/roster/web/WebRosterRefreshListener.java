/*
 * Pull-to-refresh handler for WebRosterFragment that reloads the current page in its WebView; the
 * fragment's WebViewClient stops the spinner when the reload finishes. It needs the fragment's
 * binding, so it works only while the view exists.
 */
package roster.web;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.WebHelpBinding;

import kotlin.jvm.internal.Intrinsics;

public final class WebRosterRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WebRosterFragment fragment;

    public WebRosterRefreshListener(WebRosterFragment webRosterFragment) {
        this.fragment = webRosterFragment;
    }

    @Override
    public final void onRefresh() {
        WebHelpBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.webView.reload();
    }
}
