package app.cyronex;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytevel.traceteams.modules.cases.CaseListFragment;

/**
 * Pull to refresh on the case list: asks the core for the team's cases again.
 */
public final class CaseListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public CaseListRefreshListener(CaseListFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
      fragment.getViewModel().refreshCases();
    }

    public final CaseListFragment fragment;
}
