package app.ble;

import app.trace.SlackLogger;

import java.util.Objects;

/**
 * Byte 0 is the unsigned count, 0 to 255, so 0xFF gives 255. A count of 0 publishes an empty list
 * at once. An empty reply throws.
 */
public final class WifiNumHandler extends fg.g_2 implements eg.l_2 {
    public WifiNumHandler(Object receiver) {
        super(1, receiver, WifiScanViewModel.class, "processWifiNum", "processWifiNum([B)V");
    }

    @Override
    public final Object a(Object obj) {
        byte[] bytes = (byte[]) obj;
        fg.i_2.e(bytes, "p0");
        WifiScanViewModel wifiScanViewModel = (WifiScanViewModel) this.j;
        Objects.requireNonNull(wifiScanViewModel);
        wifiScanViewModel.wifiCount = bytes[0] & 255;
        SlackLogger.instance.log("BLE Got number of available Wifi's: " + wifiScanViewModel.wifiCount, false);
        // The index and list are reset before the walk starts, so a repeated count read never
        // mixes in old entries.
        wifiScanViewModel.wifiIndex = 0;
        wifiScanViewModel.wifiInfos.clear();
        wifiScanViewModel.requestNextWifiInfo();
        return vf.j_2.a;
    }
}
