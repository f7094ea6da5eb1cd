package standin.camera;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiManager;

/**
 * Puts the networks of the cameras that are on (StandInCameraWifi) into the phone's Wi-Fi scan
 * results, next to those a test gives Robolectric's ShadowWifiManager. Listed in
 * robolectric.properties (shadows=).
 */
@Implements(WifiManager.class)
public class ShadowCameraWifiManager extends ShadowWifiManager {

    /** A scan always ends with the results broadcast, as the system does, also when nothing is around. */
    @Implementation
    @Override
    protected boolean startScan() {
        new Handler(Looper.getMainLooper()).post(() -> RuntimeEnvironment.getApplication()
                .sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)));
        return true;
    }

    @Implementation
    @Override
    protected List<ScanResult> getScanResults() {
        List<ScanResult> results = new ArrayList<>();
        List<ScanResult> others = super.getScanResults();
        if (others != null) results.addAll(others);
        for (StandInCameraWifi.Camera camera : StandInCameraWifi.onCameras()) {
            ScanResult result = new ScanResult();
            result.SSID = camera.ssid();
            result.BSSID = "02:42:00:00:00:01";
            result.frequency = 2437;
            result.level = -50;
            results.add(result);
        }
        return results;
    }
}
