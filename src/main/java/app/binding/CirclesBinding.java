/*
 * Pairs a text view with a CentricCirclesView from one ConstraintLayout, keeping both as final
 * references that callers read directly after construction.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytevel.traceteams.shared.ui.CentricCirclesView;

public final class CirclesBinding {
  public final TextView textView;

  public final CentricCirclesView centricCirclesView;

  public CirclesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull CentricCirclesView centricCirclesView) {
    this.textView = textView;
    this.centricCirclesView = centricCirclesView;
  }

}
