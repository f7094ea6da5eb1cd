/*
 * Help screen that shows a web page in a WebView inside a swipe-to-refresh layout. onCreateView
 * inflates the binding that onViewCreated and HelpRefreshListener then use, so both depend on the
 * view having been created first. The WebViewClient counts page loads to turn the refresh spinner
 * on for a followed link and off when loading ends. It hands non-http links to other apps through
 * a VIEW intent, and it removes and destroys the WebView if its renderer dies. Pulling down
 * reloads the page.
 */
package help;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.binding.WebHelpBinding;

import app.trace.AnalyticsTracker;

import app.ui.BaseFragment;

import kotlin.text.StringsKt;

public final class HelpFragment extends BaseFragment {

    @Override
    public void onScreenOpened() {
        // Sets the inherited screenOpened flag and logs an analytics event with no extra values.
        screenOpened = true;
        AnalyticsTracker.instance.sendEvent("Web Help", "Screen Opened", null, null);
    }

    // region Fields

    public static final int START_INDEX = 0;

    /**
     * Null until onCreateView runs.
     */
    public WebHelpBinding binding;

    // endregion Fields

    // region Methods

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup group, final Bundle bundle) {
        binding = WebHelpBinding.inflate(inflater, group);
        return binding.frameLayout;
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {

        super.onViewCreated(view, bundle);

        binding.webView.setWebViewClient(new WebViewClient() {

            // Trace for a tapped link: shouldOverrideUrlLoading raises this from 0 to 1 and starts
            // the spinner. onPageStarted keeps it at max(1,1)=1, and onPageFinished drops it to 0
            // and stops the spinner.
            public int loadCount = 0;

            @Override
            public boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
                final String urlString = url;
                if (urlString != null) {
                    final Uri uri = Uri.parse(urlString);
                    final String scheme = uri.getScheme();
                    // The case-sensitive prefix test admits both http and https, and those pages
                    // stay in this WebView.
                    if (scheme != null && StringsKt.startsWith(scheme, "http", false)) {
                        loadCount++;
                        webView.loadUrl(urlString);
                        if (binding.swipeRefreshLayout != null && loadCount == 1) {
                            binding.swipeRefreshLayout.setRefreshing(true);
                        }
                    } else {
                        final Intent intent = new Intent("android.intent.action.VIEW", uri);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            // When no app takes the intent, false lets the WebView try the URL
                            // itself.
                            return false;
                        }
                    }
                }
                // True means the URL is handled here, either loaded above or sent out as an
                // intent. A null URL is swallowed the same way.
                return true;
            }

            @Override
            public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
                // Returning true keeps the app process alive after the renderer dies. The web view
                // died with it and may not be used again, so it leaves the screen and is destroyed.
                super.onRenderProcessGone(webView, detail);
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                return true;
            }


            @Override
            public void onPageFinished(WebView webview, String url) {
                --loadCount;
                if (loadCount == 0) {
                    if (binding.swipeRefreshLayout != null) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView webview, String url, Bitmap bitmap) {
                // Loads that never passed through shouldOverrideUrlLoading start at 0, so this
                // lifts them to 1 and the matching onPageFinished can bring the count back to 0.
                loadCount = Math.max(loadCount, 1);
            }
        });

        binding.webView.getSettings().setUserAgentString("SampleApp/Squads/iOS");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl("https://www.sampleapp.example/soccer/help");
        // The listener reaches the WebView through this fragment's binding, which exists by now.
        binding.swipeRefreshLayout.setOnRefreshListener(new HelpRefreshListener(this));

    }

    // endregion Methods
}
