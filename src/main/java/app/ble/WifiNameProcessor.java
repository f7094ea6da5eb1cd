/*
 * Handles the bytes received for the name of the wifi entry being read. It appends them, decoded
 * as UTF-8, to the pending entry's name, then logs and stores the finished entry. It then clears
 * the pending entry, advances the index and requests the next entry. It is a function reference
 * bound to a WifiScanViewModel, whose state it changes directly.
 */
package app.ble;

import app.trace.SlackLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class WifiNameProcessor extends FunctionReferenceImpl implements Function1 {

    @Override
    public final Object invoke(Object p0) {
        byte[] p0X = (byte[]) p0;
        Intrinsics.checkNotNullParameter(p0X, "p0");
        WifiScanViewModel viewModel = (WifiScanViewModel) this.receiver;
        WifiInfo info = viewModel.partialWifi;
        // With no entry pending, the bytes are dropped and no next entry is requested, so the read
        // sequence stops here.
        if (info != null) {
            String name = info.name + new String(p0X, Charsets.UTF_8);
            SlackLogger.INSTANCE.enqueue("BLE Got Wifi: " + name + ", active: " + info.isActive + ", type: " + WifiTypes.getTypeName(info.wifiType), false);
            viewModel.wifiInfos.add(new WifiInfo(name, info.isActive, info.wifiType));
            viewModel.partialWifi = null;
            viewModel.wifiIndex++;
            viewModel.requestNextWifiInfo();
        }
        return Unit.INSTANCE;
    }

    public WifiNameProcessor(Object receiver) {
        // Arity 1 with a bound receiver; the name and signature strings only describe the
        // reference.
        super(1, receiver, WifiScanViewModel.class, "processNthWifiNameExt", "processNthWifiNameExt([B)V", 0);
    }

}
