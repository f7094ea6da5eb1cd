/*
 * Holds an image view and a text view together as final fields, set once by the constructor.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ImageLabelBinding {
  public final ImageView imageView;
  public final TextView textView;
  public ImageLabelBinding(@NonNull ImageView imageView, @NonNull TextView textView) {
    this.imageView = imageView;
    this.textView = textView;
  }
}
