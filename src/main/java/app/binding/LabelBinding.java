/*
 * Takes two image views and a text view, but exposes only the text view as a field.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LabelBinding {
  public final TextView labelText;
  public LabelBinding(@NonNull ImageView scanner, @NonNull ImageView imageView, @NonNull TextView labelText) {
    this.labelText = labelText;
  }
}
