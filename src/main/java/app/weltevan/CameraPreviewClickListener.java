/*
 * Click handler that leaves the camera preview screen: it frees the fragment's video player and
 * then pops the navigation back stack.
 */
package app.weltevan;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.sytevel.traceteams.modules.helpers.CameraPreviewFragment;

import com.google.android.exoplayer2.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class CameraPreviewClickListener implements View.OnClickListener {
    public final CameraPreviewFragment fragment;

    public CameraPreviewClickListener(CameraPreviewFragment cameraPreviewFragment) {
        this.fragment = cameraPreviewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CameraPreviewFragment fragment = this.fragment;
        int i = CameraPreviewFragment.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ExoPlayer player = fragment.player;
        // The player may already be null if it was released earlier; clearing the field afterwards
        // keeps it from being used or released again.
        if (player != null) {
            player.release();
        }
        fragment.player = null;
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
