/*
 * Groups a check box, an image view and a button inside one ConstraintLayout, holding each as a
 * final field assigned once in the constructor.
 */
package app.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CheckImageBinding {
  public final CheckBox checkBox;

  public final ImageView imageView;

  public final Button button;

  public CheckImageBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView imageView, @NonNull Button button) {
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.button = button;
  }

}
