/*
 * Holds an image view, a button and a GameEntryComponent from one ConstraintLayout, giving callers
 * final references to the custom component alongside the standard widgets.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytevel.traceteams.shared.ui.GameEntryComponent;

public final class GameEntryBinding {
  public final ImageView imageView;

  public final Button button;

  public final GameEntryComponent gameEntryView;

  public GameEntryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull Button button, @NonNull GameEntryComponent gameEntryView) {
    this.imageView = imageView;
    this.button = button;
    this.gameEntryView = gameEntryView;
  }
}
