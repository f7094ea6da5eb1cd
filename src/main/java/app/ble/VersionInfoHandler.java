/*
 * Checks the two version numbers the device reports after connecting. It either blocks the flow
 * with a "versions" error or lets it go on to the wifi count read. It is a bound reference to
 * processVersionInfo on the view model held as receiver.
 */
package app.ble;

import app.trace.SlackLogger;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class VersionInfoHandler extends FunctionReferenceImpl implements Function1 {
    public VersionInfoHandler(Object receiver) {
        super(1, receiver, WifiScanViewModel.class, "processVersionInfo", "processVersionInfo([B)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        boolean gattValid;
        byte[] bytes = (byte[]) obj;
        Intrinsics.checkNotNullParameter(bytes, "p0");
        WifiScanViewModel wifiScanViewModel = (WifiScanViewModel) this.receiver;
        Objects.requireNonNull(wifiScanViewModel);
        // Each version is two bytes, first byte times 100 plus second: bytes 3 and 12 give 312.
        // Bytes 0 and 1 must be present, and with fewer than four bytes the second version is 0.
        int gattVersion = (bytes[0] * 100) + bytes[1];
        BleDeviceHolder device = wifiScanViewModel.connectedDevice.getValue();
        int tracemonVersion;
        if (bytes.length > 3) {
            tracemonVersion = (bytes[2] * 100) + bytes[3];
            BleDeviceHolder connected = wifiScanViewModel.connectedDevice.getValue();
        } else {
            tracemonVersion = 0;
        }
        SlackLogger.INSTANCE.enqueue("BLE Connected to gatt v " + gattVersion + ", tracemon " + tracemonVersion, false);
        if (100 <= gattVersion && gattVersion < 501) {
            gattValid = true;
        } else {
            gattValid = false;
        }
        // Both values must lie in 100 to 500 inclusive, so 99, 501 and a 0 from a short value all
        // take the error path.
        if (!gattValid || 100 > tracemonVersion || tracemonVersion >= 501) {
            SlackLogger.INSTANCE.enqueue("BLE Invalid versions detected, assume reading errors", false);
            wifiScanViewModel.versionsOk.setValue(Boolean.FALSE);
            wifiScanViewModel.setError("versions");
        } else {
            wifiScanViewModel.versionsOk.setValue(Boolean.TRUE);
            // While wifiRequested is false, a passed check starts the count read.
            if (!wifiScanViewModel.wifiRequested) {
                wifiScanViewModel.requestWifiCount();
            }
        }
        return Unit.INSTANCE;
    }
}
