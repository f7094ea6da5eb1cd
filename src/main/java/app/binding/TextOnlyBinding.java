/*
 * Keeps a ConstraintLayout root and one text view as final fields, so callers reach both the
 * container and its label.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextOnlyBinding {
  public final ConstraintLayout root;
  public final TextView textView;
  public TextOnlyBinding(@NonNull ConstraintLayout root, @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }
}
