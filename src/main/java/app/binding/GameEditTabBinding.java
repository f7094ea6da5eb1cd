/*
 * Holds the game edit tab screen's views as passed to its constructor. It does no lookups, so
 * every field is exactly what the caller supplied.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of fragment_game_edit_tab: back button, title, tabs, the shown tab's container and the
 * coach-note recording overlay.
 */
public final class GameEditTabBinding {
  public final ConstraintLayout root;
  public final ImageView backBut;
  public final TextView titleLbl;
  public final TabLayout tabLayout;
  public final FrameLayout tabContainer;
  /**
   * recordingView and recordingInnerPBar are typed as plain View, so code using them gets only
   * View methods unless it casts.
   */
  public final View recordingView;
  public final View recordingInnerPBar;

  /**
   * The last two parameters share the View type; swapping them at a call site compiles and only
   * shows at run time.
   */
  public GameEditTabBinding(@NonNull ConstraintLayout root, @NonNull ImageView backBut, @NonNull TextView titleLbl,
      @NonNull TabLayout tabLayout, @NonNull FrameLayout tabContainer, @NonNull View recordingView,
      @NonNull View recordingInnerPBar) {
    this.root = root;
    this.backBut = backBut;
    this.titleLbl = titleLbl;
    this.tabLayout = tabLayout;
    this.tabContainer = tabContainer;
    this.recordingView = recordingView;
    this.recordingInnerPBar = recordingInnerPBar;
  }
}
