/*
 * Pull-to-refresh handler that reloads the help fragment's WebView; onPageFinished for that reload
 * stops the spinner.
 */
package help;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class HelpRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final HelpFragment fragment;

    public HelpRefreshListener(final HelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.binding.webView.reload();
    }
}
