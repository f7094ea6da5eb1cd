/*
 * Pairs an image view and a text view as final fields, with callers supplying both views already
 * found.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ImageTextBinding {
  public final ImageView imageView;
  public final TextView textView;
  public ImageTextBinding(@NonNull ImageView imageView, @NonNull TextView textView) {
    this.imageView = imageView;
    this.textView = textView;
  }
}
