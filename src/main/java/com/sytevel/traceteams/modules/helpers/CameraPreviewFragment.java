/*
 * Plays a live HLS stream from the camera address in a player view, with a close button.
 * onViewCreated wires the close button, builds a new ExoPlayer, attaches it to the player view,
 * gives it the stream as a media item, prepares it and starts playback. onDestroyView releases
 * that player and clears the field, so each view lifetime owns its own player. A CameraWifiManager
 * view model is obtained lazily through store and factory suppliers that resolve through the host
 * activity.
 */
package com.sytevel.traceteams.modules.helpers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import bindings.CameraPreviewBinding;
import app.ble.CameraWifiManager;
import app.cyronex.ViewModelFactories;
import app.cyronex.ViewModelStores;
import app.weltevan.CameraPreviewClickListener;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CameraPreviewFragment extends Fragment {
    public static final int DEFAULT_ID = 0;

    /**
     * ViewModelLazy calls the two suppliers only on the first getValue(); because both resolve
     * through the activity, the same CameraWifiManager instance is handed to other fragments that
     * use the activity's store.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CameraWifiManager.class), new ViewModelStoreSupplier(this), new DefaultFactorySupplier(this));

    /**
     * Null until onCreateView assigns it; onViewCreated requires it and fails fast if it is
     * missing.
     */
    public CameraPreviewBinding binding;
    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    public ExoPlayer player;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = CameraPreviewBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle saved) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, saved);

        CameraPreviewBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        binding1.closeButton.setOnClickListener(new CameraPreviewClickListener(this));
        // The cast assumes the builder returns an ExoPlayer; any other player type throws
        // ClassCastException here.
        this.player = (ExoPlayer) (new ExoPlayer.Builder(this.requireContext())).build();

        CameraPreviewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.playerView.setPlayer(this.player);

        // The path is appended directly to the camera_url string, so that string carries the
        // scheme and host; the .m3u8 file is an HLS playlist.
        String streamUrl = getString(com.sytevel.traceteams.R.string.camera_url) + "/stream/live.m3u8";
        // The stream address is the camera's (setting camera_url); no argument or saved state changes it.
        MediaItem mediaItem = MediaItem.fromUri(streamUrl);
        // The order is required: the media item is set first, prepare() starts loading it, and
        // play() starts playback once enough has buffered.
        Player player = this.player;
        if (player != null) {
            player.setMediaItem(mediaItem);
        }

        ExoPlayer player2 = this.player;
        if (player2 != null) {
            player2.prepare();
        }

        Player player3 = this.player;
        if (player3 != null) {
            player3.play();
        }
    }

    @Override
    public void onDestroyView() {
        ExoPlayer player4 = this.player;
        if (player4 != null) {
            player4.release();
        }
        // Clearing the field after release means a recreated view builds a fresh player in
        // onViewCreated instead of touching a released one; the player is released before super
        // tears down the view.
        this.player = null;
        super.onDestroyView();
    }

    /**
     * Defers the store lookup until the view model is first used; super(0) declares a
     * zero-argument function.
     */
    private static final class ViewModelStoreSupplier extends Lambda implements Function0 {
        private final Fragment fragment;

        @Override
        public Object invoke() {
            return ViewModelStores.getActivityStore(this.fragment, "requireActivity().viewModelStore");
        }

        public ViewModelStoreSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Same deferral as the store supplier, but for the view model factory.
     */
    private static final class DefaultFactorySupplier extends Lambda implements Function0 {
        private final Fragment fragment;

        @Override
        public Object invoke() {
            return ViewModelFactories.getActivityFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
        }

        public DefaultFactorySupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
}
