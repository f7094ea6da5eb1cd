/*
 * Second half of one step of the list loop. After requestNextWifiInfo has written the index, this
 * reads the name characteristic and hands the bytes to a new WifiInfoHandler bound to the same
 * view model.
 */
package app.ble;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class WifiInfoRequester extends FunctionReferenceImpl implements Function0 {
    public WifiInfoRequester(Object receiver) {
        super(0, receiver, WifiScanViewModel.class, "requestNthWifiInfo", "requestNthWifiInfo()V", 0);
    }

    @Override
    public final Object invoke() {
        WifiScanViewModel wifiScanViewModel = (WifiScanViewModel) this.receiver;
        String sb = wifiScanViewModel.wifiIndex + " Wifi name";
        String str = "0000a196-8501-11e3-ba12-0002a5d5c51b";
        wifiScanViewModel.readCharacteristic(sb, str, new WifiInfoHandler(wifiScanViewModel));
        return Unit.INSTANCE;
    }
}
