/*
 * Groups two buttons and a check box from one ConstraintLayout. The constructor assigns each to a
 * final field, so the references cannot be swapped later.
 */
package app.binding;

import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonCheckBoxBinding {
  public final Button firstButton;

  public final CheckBox checkBox;

  public final Button secondButton;

  public ButtonCheckBoxBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
      @NonNull CheckBox checkBox, @NonNull Button secondButton) {
    this.firstButton = firstButton;
    this.checkBox = checkBox;
    this.secondButton = secondButton;
  }

}
