/*
 * Holds two ConstraintLayout sections that sit inside a LinearLayout root, exposing the sections
 * as final fields in the order they are passed.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DualLayoutBinding {
  public final ConstraintLayout firstLayout;
  public final ConstraintLayout secondLayout;
  public DualLayoutBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout) {
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

}
