/*
 * Bundles a Lottie animation view and a check box that share one ConstraintLayout, handing both
 * out as final fields once the constructor has run.
 */
package app.binding;

import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimCheckBoxBinding {
  public final LottieAnimationView animView;

  public final CheckBox checkBox;

  public AnimCheckBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animView, @NonNull CheckBox checkBox) {
    this.animView = animView;
    this.checkBox = checkBox;
  }

}
