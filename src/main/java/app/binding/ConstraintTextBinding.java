/*
 * Keeps a ConstraintLayout root and one text view as final fields, so callers can reach both the
 * container and its label.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTextBinding {
  public final ConstraintLayout root;
  public final TextView textView;
  public ConstraintTextBinding(@NonNull ConstraintLayout root, @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }
}
