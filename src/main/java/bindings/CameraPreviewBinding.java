/*
 * Holds the camera preview layout's root, close button and player view once inflate has found them
 * by id. inflate checks each required child in turn. If one is absent it fails with that view's
 * resource name, so a layout that drops or renames closeButton or playerView fails when it is
 * inflated, not later on first use.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.sytevel.traceteams.R;

/**
 * Views of fragment_camera_preview: the live stream's player and the close button.
 */
public final class CameraPreviewBinding {
  public final ConstraintLayout root;
  public final ImageView closeButton;
  public final StyledPlayerView playerView;

  public CameraPreviewBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeButton,
      @NonNull StyledPlayerView playerView) {
    this.root = root;
    this.closeButton = closeButton;
    this.playerView = playerView;
  }

  /** Inflates for the container without attaching; the fragment manager adds the root. */
  public static CameraPreviewBinding inflate(LayoutInflater inflater, ViewGroup container) {
    View rootView = inflater.inflate(R.layout.fragment_camera_preview, container, false);
    // missingId always holds the id being looked up, so the exception names the first view that
    // was not found; it is moved on before each lookup.
    int missingId = R.id.closeButton;
    ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, missingId);
    if (closeButton != null) {
      missingId = R.id.playerView;
      StyledPlayerView playerView = (StyledPlayerView) ViewBindings.findChildViewById(rootView, missingId);
      if (playerView != null) {
        return new CameraPreviewBinding((ConstraintLayout) rootView, closeButton, playerView);
      }
    }
    // Reached only when a lookup returned null.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
  }
}
