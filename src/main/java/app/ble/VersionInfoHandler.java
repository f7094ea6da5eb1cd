package app.ble;

import app.trace.SlackLogger;

import java.util.Objects;

/**
 * Each version is a major and minor byte combined as major*100+minor, so bytes 2 and 5 give 205.
 * The reply needs at least two bytes.
 */
public final class VersionInfoHandler extends fg.g_2 implements eg.l_2 {
    public VersionInfoHandler(Object receiver) {
        super(1, receiver, WifiScanViewModel.class, "processVersionInfo", "processVersionInfo([B)V");
    }

    @Override
    public final Object a(Object obj) {
        boolean gattValid;
        byte[] bytes = (byte[]) obj;
        fg.i_2.e(bytes, "p0");
        WifiScanViewModel wifiScanViewModel = (WifiScanViewModel) this.j;
        Objects.requireNonNull(wifiScanViewModel);
        int gattVersion = (bytes[0] * 100) + bytes[1];
        BleDeviceHolder device = wifiScanViewModel.connectedDevice.d();
        int tracemonVersion;
        // With fewer than four bytes, tracemon stays 0 and always fails the range check below.
        if (bytes.length > 3) {
            tracemonVersion = (bytes[2] * 100) + bytes[3];
            BleDeviceHolder connected = wifiScanViewModel.connectedDevice.d();
        } else {
            tracemonVersion = 0;
        }
        SlackLogger.instance.log("BLE Connected to gatt v " + gattVersion + ", tracemon " + tracemonVersion, false);
        // Both versions must fall in 100 to 500 inclusive. Out-of-range values are treated as a
        // garbled read.
        if (100 <= gattVersion && gattVersion < 501) {
            gattValid = true;
        } else {
            gattValid = false;
        }
        if (!gattValid || 100 > tracemonVersion || tracemonVersion >= 501) {
            SlackLogger.instance.log("BLE Invalid versions detected, assume reading errors", false);
            wifiScanViewModel.versionsOk.k(Boolean.FALSE);
            wifiScanViewModel.setError("versions");
        } else {
            wifiScanViewModel.versionsOk.k(Boolean.TRUE);
            // The count is requested only while wifiRequested is false.
            if (!wifiScanViewModel.wifiRequested) {
                wifiScanViewModel.requestWifiCount();
            }
        }
        return vf.j_2.a;
    }
}
