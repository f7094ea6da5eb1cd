/*
 * Holds a text view and a button from one ConstraintLayout as final fields; the root itself is not
 * kept.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LabelButtonBinding {
  public final TextView textView;
  public final Button button;
  public LabelButtonBinding(@NonNull ConstraintLayout root, @NonNull TextView textView, @NonNull Button button) {
    this.textView = textView;
    this.button = button;
  }
}
