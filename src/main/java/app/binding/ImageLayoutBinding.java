/*
 * Keeps a ConstraintLayout root and an image view. The constructor also takes a ScoreBoardBinding,
 * which is not exposed as a field.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageLayoutBinding {
  public final ConstraintLayout root;
  public final ImageView imageView;
  public ImageLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView, @NonNull ScoreBoardBinding scoreBoard) {
    this.root = root;
    this.imageView = imageView;
  }
}
