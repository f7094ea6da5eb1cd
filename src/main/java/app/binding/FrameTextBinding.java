/*
 * Keeps a ConstraintLayout root, a FrameLayout inside it and a text view, all as final fields set
 * once, so callers reach the container and its children directly.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameTextBinding {
  public final ConstraintLayout root;
  public final FrameLayout frameLayout;
  public final TextView textView;
  public FrameTextBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frameLayout, @NonNull TextView textView) {
    this.root = root;
    this.frameLayout = frameLayout;
    this.textView = textView;
  }
}
