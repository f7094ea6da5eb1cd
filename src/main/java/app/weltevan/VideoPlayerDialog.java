/*
 * Bottom-sheet dialog that plays one video with ExoPlayer. onCreateDialog builds a new player,
 * inflates the layout and attaches the player to the StyledPlayerView. When mediaItem was set
 * beforehand, it also loads, prepares and starts the video. The close image dismisses the dialog
 * through ActionClickListener mode 0. onDismiss releases the player and clears the field, so each
 * player lasts from dialog creation until dismissal.
 */
package app.weltevan;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sytevel.traceteams.R;

import app.binding.PlayerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerDialog extends BottomSheetDialogFragment {
    public static final int INITIAL_VALUE;
    public PlayerBinding binding;
    public ExoPlayer player;
    /**
     * Must be set before the dialog is created. If it is null, the player is attached but stays
     * idle.
     */
    public MediaItem mediaItem;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A new player is built on each onCreateDialog, which is why onDismiss has to release it.
        this.player = (ExoPlayer) (new ExoPlayer.Builder(this.requireContext())).build();
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        View rootView = LayoutInflater.from(this.getContext()).
                inflate( R.layout.dialog_video_player, null, false);
        // n tracks the view being looked up, so the exception at the end names whichever view is
        // missing.
        int n = R.id.closeImg;
        ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, n);
        if (closeImage != null) {

            n = R.id.videoPlayer;
            StyledPlayerView playerView = (StyledPlayerView) ViewBindings.findChildViewById(rootView, n);
            if (playerView != null) {
                this.binding = new PlayerBinding((ConstraintLayout) rootView, closeImage, playerView);
                dialog.setContentView(rootView);

                playerView.setPlayer(this.player);
                MediaItem mediaItem = this.mediaItem;
                if (mediaItem != null) {
                    Player player = this.player;
                    if (player != null) {
                        // Setting the item, then preparing, then playing starts playback as soon
                        // as the media is ready.
                        player.setMediaItem(mediaItem);
                    }

                    ExoPlayer videoPlayer = this.player;
                    if (videoPlayer != null) {
                        videoPlayer.prepare();
                    }

                    player = this.player;
                    if (player != null) {
                        player.play();
                    }
                }

                closeImage.setOnClickListener(new ActionClickListener(this, 0));
                return dialog;
            }
        }

        String name = rootView.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        ExoPlayer player = this.player;
        if (player != null) {
            // The player is released before the superclass handles the dismissal, and the field is
            // then set to null so no later call reaches a released player.
            player.release();
        }

        this.player = null;
        super.onDismiss(dialog);
    }
}
