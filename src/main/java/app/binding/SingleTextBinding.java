/*
 * Exposes one text view from a ConstraintLayout as a final field; the root itself is not kept.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SingleTextBinding {
  public final TextView textView;
  public SingleTextBinding(@NonNull ConstraintLayout root, @NonNull TextView textView) {
    this.textView = textView;
  }
}
