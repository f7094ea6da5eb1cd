package com.sytevel.traceteams.modules.lannoria;

import static lannoria.ui.TracingPanel.idle;
import static lannoria.ui.TracingPanel.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.ble.CameraWifiManager;
import app.ble.ConnectionState;

import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import lannoria.ui.TracingPanel;
import standin.camera.StandInCameraWifi;

@RunWith(RobolectricTestRunner.class)
public class CameraPreviewWizardFragmentTest {

    @Test
    public void previewShowsTheCameraStreamOverItsWifiUntilDone() throws Exception {
        StandInCameraWifi.Camera camera = StandInCameraWifi.on("4242");
        MainActivity activity = TracingPanel.open("eleven_vs_eleven", "", "4242", 0);
        activity.findViewById(R.id.previewImg).performClick();
        idle();
        assertEquals(activity.getString(R.string.i_understand_lbl), ((TextView) activity.findViewById(R.id.nextButton)).getText());
        activity.findViewById(R.id.nextButton).performClick();
        idle();

        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(camera.joined() && preview.isShowing());
        idleFor(CameraWifiManager.REFRESH_MS);
        TextView recordTime = preview.findViewById(R.id.recordTimeLbl);
        waitFor(() -> StandInCameraWifi.requests().contains("GET /stream/live.m3u8") && recordTime.length() > 0);
        assertTrue(recordTime.getText().toString().startsWith("Recording 0:00:"));

        preview.findViewById(R.id.doneBut).performClick();
        idle();
        assertEquals(R.id.gameEditTabFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertFalse(camera.joined());
    }

    @Test
    public void cameraNetworkNotFoundShowsTheErrorRetryUsesTheRecentScanAndLossDisconnects() {
        MainActivity activity = TracingPanel.open("eleven_vs_eleven", "", "4242", 0);
        activity.findViewById(R.id.previewImg).performClick();
        idle();
        activity.findViewById(R.id.nextButton).performClick();
        idle();
        TextView error = activity.findViewById(R.id.errorLbl);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.could_not_load_live_preview), error.getText());
        assertTrue(activity.findViewById(R.id.nextButton).isEnabled());

        StandInCameraWifi.Camera camera = StandInCameraWifi.on("4242");
        activity.findViewById(R.id.reconnectBut).performClick();
        idle();
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(camera.joined());
        CameraWifiManager wifi = new ViewModelProvider(activity).get(CameraWifiManager.class);
        assertEquals(ConnectionState.CONNECTED, wifi.connectionState.getValue());

        // the camera goes off: the phone loses its network
        camera.off();
        idle();
        assertEquals(ConnectionState.DISCONNECTED, wifi.connectionState.getValue());
    }

    /** Waits for the player's and the Wi-Fi link's own threads, handing their answers to the main looper. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
