/*
 * Holds a button and a text view found inside a FrameLayout, exposing them as final fields set
 * once by the constructor.
 */
package app.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ButtonTextBinding {
  public final Button button;

  public final TextView textView;

  public ButtonTextBinding(@NonNull FrameLayout flIncontent, @NonNull Button button,
      @NonNull TextView textView) {
    this.button = button;
    this.textView = textView;
  }
}
