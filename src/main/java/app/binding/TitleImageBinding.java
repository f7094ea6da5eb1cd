/*
 * Groups title and subtitle texts, an image view and two buttons from one ConstraintLayout as
 * final fields.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleImageBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView imageView;

  public final Button firstButton;

  public final Button secondButton;

  /**
   * The texts and the buttons are each passed as same-typed pairs, so swapping either pair
   * compiles but rebinds the fields.
   */
  public TitleImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView imageView, @NonNull Button firstButton,
      @NonNull Button secondButton) {
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.imageView = imageView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

}
