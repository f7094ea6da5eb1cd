/*
 * Built from a ConstraintLayout root and a text view; instances expose no fields or methods.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutTextBinding {
  public LayoutTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
  }
}
