package app.ble;

/**
 * Second step of each entry: after the index write succeeds, reads the name from a196 for that
 * same index.
 */
public final class WifiInfoRequester extends fg.g_2 implements eg.a_2 {
    public WifiInfoRequester(Object receiver) {
        super(0, receiver, WifiScanViewModel.class, "requestNthWifiInfo", "requestNthWifiInfo()V");
    }

    @Override
    public final Object b() {
        WifiScanViewModel wifiScanViewModel = (WifiScanViewModel) this.j;
        String sb = wifiScanViewModel.wifiIndex + " Wifi name";
        String str = "0000a196-8501-11e3-ba12-0002a5d5c51b";
        wifiScanViewModel.readCharacteristic(sb, str, new WifiInfoHandler(wifiScanViewModel));
        return vf.j_2.a;
    }
}
