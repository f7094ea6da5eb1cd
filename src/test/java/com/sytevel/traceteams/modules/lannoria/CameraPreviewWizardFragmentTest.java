/*
 * Robolectric tests for the live preview step of the tracing panel, and for the camera state
 * parser. Both UI tests open the panel for an eleven_vs_eleven game with camera code 4242, tap the
 * preview image and confirm the notice. The first has the camera network up beforehand and follows
 * the stream until Done. The second turns the network on only after the error shows, then turns it
 * off again. The last test feeds a JSON state straight to CameraStateListener and reads
 * CameraWifiManager's cameraState.
 */
package com.sytevel.traceteams.modules.lannoria;

import static com.sytevel.traceteams.GameScreens.idle;
import static com.sytevel.traceteams.GameScreens.idleFor;
import static com.sytevel.traceteams.GameScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.ble.CameraStateListener;
import app.ble.CameraWifiManager;
import app.ble.ConnectionState;

import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import lannoria.ui.TracingPanel;
import standin.camera.StandInCameraWifi;

@RunWith(RobolectricTestRunner.class)
public class CameraPreviewWizardFragmentTest {

    @Test
    public void previewShowsTheCameraStreamOverItsWifiUntilDone() throws Exception {
        // The camera network is turned on under the same code the panel opens with, before the
        // preview is requested.
        StandInCameraWifi.Camera camera = StandInCameraWifi.on("4242");
        MainActivity activity = TracingPanel.open("eleven_vs_eleven", "", "4242", 0);
        activity.findViewById(R.id.previewImg).performClick();
        idle();
        // The first page is a notice whose Next button reads the i_understand label. Tapping it
        // moves on to joining the camera network.
        assertEquals(activity.getString(R.string.i_understand_lbl), ((TextView) activity.findViewById(R.id.nextButton)).getText());
        activity.findViewById(R.id.nextButton).performClick();
        idle();

        Dialog preview = ShadowDialog.getLatestDialog();
        // Joining and showing the dialog must both have happened within one idle.
        assertTrue(camera.joined() && preview.isShowing());
        // Advancing the looper by REFRESH_MS lets one refresh cycle run before the polling starts.
        idleFor(CameraWifiManager.REFRESH_MS);
        TextView recordTime = preview.findViewById(R.id.recordTimeLbl);
        // waitFor polls until both conditions hold at once: the live playlist GET has reached the
        // camera and the record time label has text.
        assertTrue(waitFor(() -> StandInCameraWifi.requests().contains("GET /stream/live.m3u8") && recordTime.length() > 0));
        // The label counts from zero hours and zero minutes, in h:mm:ss form.
        assertTrue(recordTime.getText().toString().startsWith("Recording 0:00:"));

        preview.findViewById(R.id.doneBut).performClick();
        idle();
        assertEquals(R.id.gameEditTabFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        // Done returns to the game edit tabs and also leaves the camera network.
        assertFalse(camera.joined());
    }

    @Test
    public void cameraNetworkNotFoundShowsTheErrorRetryUsesTheRecentScanAndLossDisconnects() {
        // No camera network is turned on here, so joining fails.
        MainActivity activity = TracingPanel.open("eleven_vs_eleven", "", "4242", 0);
        activity.findViewById(R.id.previewImg).performClick();
        idle();
        activity.findViewById(R.id.nextButton).performClick();
        idle();
        TextView error = activity.findViewById(R.id.errorLbl);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.could_not_load_live_preview), error.getText());
        // Next stays enabled after the failure, so the step can still be passed.
        assertTrue(activity.findViewById(R.id.nextButton).isEnabled());

        // The camera network comes up only now. Reconnect must then hide the error and join it.
        StandInCameraWifi.Camera camera = StandInCameraWifi.on("4242");
        activity.findViewById(R.id.reconnectBut).performClick();
        idle();
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(camera.joined());
        // Getting CameraWifiManager from the activity's ViewModelProvider returns the
        // activity-scoped instance, whose state the test reads.
        CameraWifiManager wifi = new ViewModelProvider(activity).get(CameraWifiManager.class);
        assertEquals(ConnectionState.CONNECTED, wifi.connectionState.getValue());

        // the camera goes off: the phone loses its network
        camera.off();
        // Idling lets the loss reach connectionState.
        idle();
        assertEquals(ConnectionState.DISCONNECTED, wifi.connectionState.getValue());
    }

    @Test
    public void aCameraReportedWithoutFreeSpaceCountsAsFull() throws Exception {
        CameraWifiManager model = new CameraWifiManager(RuntimeEnvironment.getApplication());
        // batteryMinutes and freeSpace arrive as strings. The first camera entry has no freeSpace,
        // and the result must be 0 even though the second entry reports 1048576.
        new CameraStateListener(model, true).onResponse(new JSONObject(
                "{\"mode\":\"idle\",\"batteryMinutes\":\"90\",\"cameras\":[{},{\"freeSpace\":\"1048576\"}]}"));
        // The string "90" is read as the int 90.
        assertEquals(90, model.cameraState.getValue().batteryMin);
        assertEquals(0, model.cameraState.getValue().cameraSpaceMBytes);
    }
}
