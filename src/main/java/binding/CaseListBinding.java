/*
 * Holds the case-list layout's views so code reaches them without lookups. The constructor only
 * stores the references it is given, and the fields never change after that.
 */
package binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of fragment_case_list: the case list inside its pull-to-refresh layout.
 */
public final class CaseListBinding {
  /**
   * Top view of the layout; the other two views sit below it.
   */
  public final ConstraintLayout root;
  public final RecyclerView casesListView;
  public final SwipeRefreshLayout refreshLayout;

  public CaseListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView casesListView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.root = root;
    this.casesListView = casesListView;
    this.refreshLayout = refreshLayout;
  }
}
