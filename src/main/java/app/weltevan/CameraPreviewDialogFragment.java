package app.weltevan;

import androidx.fragment.app.DialogFragment;

/**
 * The camera's live preview dialog. Only what the magic-login screen's shared click listener
 * needs so far (mode 0 dismisses it); the preview itself belongs to the tracing screens.
 */
public final class CameraPreviewDialogFragment extends DialogFragment {
}
