/*
 * Keeps the three views of the games list screen exactly as its caller passes them.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of fragment_game_list: the games list inside its pull-to-refresh layout.
 */
public final class GameListBinding {
  public final FrameLayout root;
  public final RecyclerView gamesList;
  public final SwipeRefreshLayout swipeRefresher;
  /**
   * Only stores the references; it neither places gamesList inside swipeRefresher nor checks that
   * the layout already does.
   */
  public GameListBinding(@NonNull FrameLayout root, @NonNull RecyclerView gamesList,
      @NonNull SwipeRefreshLayout swipeRefresher) {
    this.root = root;
    this.gamesList = gamesList;
    this.swipeRefresher = swipeRefresher;
  }
}
