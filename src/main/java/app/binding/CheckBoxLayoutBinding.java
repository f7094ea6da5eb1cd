/*
 * Constructed from a ConstraintLayout root and a check box; instances expose no fields or methods.
 */
package app.binding;

import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CheckBoxLayoutBinding {
  public CheckBoxLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox) {
  }
}
