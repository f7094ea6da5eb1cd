/*
 * Inflates a web help layout and binds its SwipeRefreshLayout and WebView under a FrameLayout
 * root, failing fast when either view is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.sytevel.traceteams.R;

public final class WebHelpBinding{
  public final FrameLayout frameLayout;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final WebView webView;
  public WebHelpBinding(@NonNull FrameLayout root, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull WebView webView) {
    this.frameLayout = root;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  public static WebHelpBinding inflate(LayoutInflater inflater, ViewGroup container){
    // container supplies the parent used for layout params, but attachToRoot false leaves
    // attaching the returned frameLayout to the caller.
    View rootView=inflater.inflate(R.layout.fragment_web_help,container,false);
    SwipeRefreshLayout swipeRefreshLayout;
    WebView webView;
    // The refresh layout is checked before the web view, so if both IDs are absent the exception
    // names swipeRefresh. Lookups search beneath the root only.
    if((swipeRefreshLayout=(SwipeRefreshLayout)ViewBindings.findChildViewById(rootView, R.id.swipeRefresh))==null){
      throw new NullPointerException("Missing required view with ID: "+rootView.getResources().getResourceName(R.id.swipeRefresh));
    }
    if((webView=(WebView)ViewBindings.findChildViewById(rootView, R.id.webView))==null){
      throw new NullPointerException("Missing required view with ID: "+rootView.getResources().getResourceName(R.id.webView));
    }
    // The cast requires the layout's root element to be a FrameLayout, or ClassCastException is
    // thrown after both lookups succeed.
    return new WebHelpBinding((FrameLayout)rootView, swipeRefreshLayout,webView);
  }
}
