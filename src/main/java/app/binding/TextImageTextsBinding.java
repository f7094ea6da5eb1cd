/*
 * Holds a title text, an image view, a subtitle text and a footer text as final fields. Three
 * parameters are TextViews, so argument order decides which label each field refers to.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextImageTextsBinding {
  public final TextView titleText;
  public final ImageView imageView;
  public final TextView subtitleText;
  public final TextView footerText;
  public TextImageTextsBinding(@NonNull TextView titleText, @NonNull ImageView imageView, @NonNull TextView subtitleText, @NonNull TextView footerText) {
    this.titleText = titleText;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
