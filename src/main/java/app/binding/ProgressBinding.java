/*
 * Groups a progress bar, two text views and a button from one ConstraintLayout as final fields.
 */
package app.binding;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressBinding {
  public final ProgressBar progressBar;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final Button button;

  /**
   * The two TextView parameters share a type, so passing them in the wrong order compiles but
   * swaps firstTextView and secondTextView.
   */
  public ProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull Button button) {
    this.progressBar = progressBar;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.button = button;
  }
}
