/*
 * Pairs an image view with a text view as final fields; no root layout is passed or kept.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ImageCaptionBinding {
  public final ImageView imageView;
  public final TextView textView;
  public ImageCaptionBinding(@NonNull ImageView imageView, @NonNull TextView textView) {
    this.imageView = imageView;
    this.textView = textView;
  }
}
