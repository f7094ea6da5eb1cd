/*
 * Holds an image view and an ExoPlayer StyledPlayerView from one ConstraintLayout as final fields,
 * so callers can set a player on the view directly.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class PlayerBinding {
  public final ImageView imageView;
  public final StyledPlayerView playerView;
  public PlayerBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView, @NonNull StyledPlayerView playerView) {
    this.imageView = imageView;
    this.playerView = playerView;
  }
}
