/*
 * Stores eight views of the panel as handed to the constructor. It does no lookup, so each field
 * is only as valid as its argument.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of the tracing panel (fragment_sound_sync) that LannoRiaFragment uses.
 */
public final class LannoRiaBinding {
  public final ConstraintLayout root;
  /**
   * doSync1But and doSync2But share a type, as do the three ImageViews and the two LinearLayouts.
   * The constructor's argument order alone keeps them apart, and a swap compiles.
   */
  public final Button doSync1But;
  public final Button doSync2But;
  public final ImageView gameDeleteImg;
  public final ImageView previewImg;
  public final ImageView rainDelayImg;
  public final LinearLayout startDoneView;
  public final LinearLayout stopDoneView;

  public LannoRiaBinding(@NonNull ConstraintLayout root, @NonNull Button doSync1But, @NonNull Button doSync2But,
      @NonNull ImageView gameDeleteImg, @NonNull ImageView previewImg, @NonNull ImageView rainDelayImg,
      @NonNull LinearLayout startDoneView, @NonNull LinearLayout stopDoneView) {
    this.root = root;
    this.doSync1But = doSync1But;
    this.doSync2But = doSync2But;
    this.gameDeleteImg = gameDeleteImg;
    this.previewImg = previewImg;
    this.rainDelayImg = rainDelayImg;
    this.startDoneView = startDoneView;
    this.stopDoneView = stopDoneView;
  }
}
