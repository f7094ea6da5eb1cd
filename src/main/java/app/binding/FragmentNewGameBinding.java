/*
 * Stores the new-game screen's views as handed to its constructor, with no lookups of its own. The
 * date, time and half controls come as a nested HalfOptionsBinding rather than as separate fields,
 * so they are reached through include.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_new_game; include is the date, time and half-length part.
 */
public final class FragmentNewGameBinding {
  public final ConstraintLayout root;
  public final EditText awayEdit;
  public final LinearLayout awayTeamFrame;
  public final TextView awayTeamLbl;
  public final TextView awayTitle;
  public final TextView createBut;
  public final Button goBut;
  public final Button homeTeamBut;
  /**
   * This is a whole binding, not a view. HalfOptionsBinding.bind can build it from the included
   * layout's root, and fails if any of its six required views is absent.
   */
  public final HalfOptionsBinding include;
  public final ProgressBar progressBar;

  /**
   * awayTeamLbl, awayTitle and createBut are three TextView parameters in a row, followed by two
   * Buttons. Swapping any of them at a call site still compiles.
   */
  public FragmentNewGameBinding(@NonNull ConstraintLayout root, @NonNull EditText awayEdit,
      @NonNull LinearLayout awayTeamFrame, @NonNull TextView awayTeamLbl, @NonNull TextView awayTitle,
      @NonNull TextView createBut, @NonNull Button goBut, @NonNull Button homeTeamBut,
      @NonNull HalfOptionsBinding include, @NonNull ProgressBar progressBar) {
    this.root = root;
    this.awayEdit = awayEdit;
    this.awayTeamFrame = awayTeamFrame;
    this.awayTeamLbl = awayTeamLbl;
    this.awayTitle = awayTitle;
    this.createBut = createBut;
    this.goBut = goBut;
    this.homeTeamBut = homeTeamBut;
    this.include = include;
    this.progressBar = progressBar;
  }
}
