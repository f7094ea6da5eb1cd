package camera;

import android.hardware.Camera;
import android.util.Log;

/**
 * Handles the logistics of finding a camera, which may or may not exist.
 */
@SuppressWarnings("WeakerAccess") public final class CameraLocator {

    private static final String kTag = "vb.a";

    /**
     * Checks a proposed camera ID against the cameras present.
     * If a proposed camera is given, then that camera is taken if it exists.
     * If none was given, then find the first back facing camera, or just 0 otherwise.
     * @param proposedId A proposed camera ID, or a negative value for none.
     * @return Actual camera ID, or -1.
     */

    public static int findCamera(final int proposedId) {

        // With no cameras this returns -1 before any ID is checked, even for a valid-looking
        // proposal.
        final int num = Camera.getNumberOfCameras();
        if (num == 0) {
            Log.w(kTag, "No cameras!");
            return -1;
        }

        // Any negative value means "none"; 0 is a real camera ID.
        final boolean isKnownCamera = (proposedId >= 0);
        int cameraId;

        // Grab the camera as requested
        // If we weren't given one, then choose the first back facing camera

        if (isKnownCamera) {
            cameraId = proposedId;
        } else {
            // Stays 0 when no camera reports back facing, e.g. a device with only a front camera.
            cameraId = 0;
            final Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < num; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i;
                    break;
                }
            }
        }

        // If the one that we found doesn't exist, then either return an error for a known camera,
        // or default to 0 for an unknown camera.

        if (cameraId >= num) {
            // A proposed ID is only range-checked here: proposing 3 on a device with cameras 0 and
            // 1 returns -1.
            if (isKnownCamera) {
                return -1;
            } else {
                return 0;
            }
        }

        return cameraId;

    }

}
