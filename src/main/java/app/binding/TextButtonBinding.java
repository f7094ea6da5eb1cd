/*
 * Holds a text view and a button from one ConstraintLayout as final fields set once by the
 * constructor; the root is not kept.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextButtonBinding {
  public final TextView textView;
  public final Button button;
  public TextButtonBinding(@NonNull ConstraintLayout root, @NonNull TextView textView, @NonNull Button button) {
    this.textView = textView;
    this.button = button;
  }
}
