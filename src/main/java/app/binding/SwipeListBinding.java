/*
 * Holds an image view, a SwipeRefreshLayout and a RecyclerView from a FrameLayout root as final
 * fields set once.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeListBinding {
  public final ImageView imageView;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final RecyclerView recyclerView;
  public SwipeListBinding (@NonNull FrameLayout root, @NonNull ImageView imageView, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
    this.imageView = imageView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
  }

}
