/*
 * Starts a fresh wifi list read from the count the device reports. The count is stored, the index
 * and the collected entries are reset, and requestNextWifiInfo begins the per-index loop, which
 * finishes at once when the count is 0.
 */
package app.ble;

import app.trace.SlackLogger;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class WifiNumHandler extends FunctionReferenceImpl implements Function1 {
    public WifiNumHandler(Object receiver) {
        super(1, receiver, WifiScanViewModel.class, "processWifiNum", "processWifiNum([B)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        byte[] bytes = (byte[]) obj;
        Intrinsics.checkNotNullParameter(bytes, "p0");
        WifiScanViewModel wifiScanViewModel = (WifiScanViewModel) this.receiver;
        Objects.requireNonNull(wifiScanViewModel);
        // The byte is read unsigned, so counts run from 0 to 255.
        wifiScanViewModel.wifiCount = bytes[0] & 255;
        SlackLogger.INSTANCE.enqueue("BLE Got number of available Wifi's: " + wifiScanViewModel.wifiCount, false);
        wifiScanViewModel.wifiIndex = 0;
        wifiScanViewModel.wifiInfos.clear();
        wifiScanViewModel.requestNextWifiInfo();
        return Unit.INSTANCE;
    }
}
