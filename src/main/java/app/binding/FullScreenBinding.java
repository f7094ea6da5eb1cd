/*
 * Gathers eight views of one screen (images, texts, a button and a progress bar) as final fields,
 * so callers can update them without repeated lookups.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class FullScreenBinding {
  public final ImageView imageView;
  public final LinearLayout linearLayout;
  public final TextView titleText;
  public final TextView subtitleText;
  public final Button actionButton;
  public final TextView footerText;
  public final TextView statusText;
  public final ProgressBar progressBar;
  /**
   * No root view is taken, so the caller finds each view and must pass them in exactly this order.
   * Four TextView parameters share one type, and a swap among them still compiles.
   */
  public FullScreenBinding(@NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull Button actionButton, @NonNull TextView footerText, @NonNull TextView statusText, @NonNull ProgressBar progressBar) {
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.footerText = footerText;
    this.statusText = statusText;
    this.progressBar = progressBar;
  }

}
