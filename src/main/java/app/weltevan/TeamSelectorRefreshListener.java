/*
 * Swipe-to-refresh handler that calls refresh on the view model of the given TeamSelectorFragment
 * each time the user pulls the layout down.
 */
package app.weltevan;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytevel.traceteams.modules.helpers.TeamSelectorFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TeamSelectorRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final TeamSelectorFragment fragment;

    @Override
    public final void onRefresh() {
        TeamSelectorFragment selectorFragment = fragment;
        int i = TeamSelectorFragment.DEFAULT_ID;
        // Throws NullPointerException if the listener was built with a null fragment.
        Intrinsics.checkNotNullParameter(selectorFragment, "this$0");

        selectorFragment.getViewModel().refresh();
    }

    public TeamSelectorRefreshListener(TeamSelectorFragment fragment) {
        this.fragment = fragment;
    }
}
