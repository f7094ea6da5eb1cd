/*
 * Groups two buttons and two check boxes from one ConstraintLayout. The constructor takes them in
 * button, check box, check box, button order and assigns each to the matching final field.
 */
package app.binding;

import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DualCheckBinding {
  public final Button firstButton;

  public final CheckBox firstCheckBox;

  public final CheckBox secondCheckBox;

  public final Button secondButton;

  public DualCheckBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
      @NonNull CheckBox firstCheckBox, @NonNull CheckBox secondCheckBox,
      @NonNull Button secondButton) {
    this.firstButton = firstButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.secondButton = secondButton;
  }

}
