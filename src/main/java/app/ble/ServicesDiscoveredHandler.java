/*
 * Runs when service discovery on a connection succeeds. It looks up the device's service with the
 * fixed service UUID and stores that service's characteristics on the view model, where the read
 * and write functions match against them. It then logs the count and starts the chain of reads
 * with the version characteristic, whose bytes go to VersionInfoHandler.
 */
package app.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import app.trace.SlackLogger;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import com.polidea.rxandroidble2.RxBleDeviceServices;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServicesDiscoveredHandler extends Lambda implements Function1 {
    public final WifiScanViewModel viewModel;

    public ServicesDiscoveredHandler(WifiScanViewModel wifiScanViewModel) {
        super(1);
        this.viewModel = wifiScanViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        RxBleDeviceServices services = (RxBleDeviceServices) obj;
        Objects.requireNonNull(this.viewModel);
        UUID fromString = UUID.fromString("0000a100-8501-11e3-ba12-0002a5d5c51b");
        Iterable iterable = services.getBluetoothGattServices();
        Intrinsics.checkNotNullExpressionValue(iterable, "services.bluetoothGattServices");
        Object match = null;
        Iterator it = iterable.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // Only the first service with this UUID is used.
            if (Intrinsics.areEqual(((BluetoothGattService) next).getUuid(), fromString)) {
                match = next;
                break;
            }
        }
        BluetoothGattService bluetoothGattService = (BluetoothGattService) match;
        // If the service is absent, the list keeps its previous value, initially empty, and later
        // reads and writes fall back to addressing characteristics by UUID only.
        if (bluetoothGattService != null) {
            WifiScanViewModel wifiScanViewModel = this.viewModel;
            List<BluetoothGattCharacteristic> characteristics = bluetoothGattService.getCharacteristics();
            Intrinsics.checkNotNullExpressionValue(characteristics, "service.characteristics");
            wifiScanViewModel.characteristics = characteristics;
        }
        SlackLogger.INSTANCE.enqueue("BLE: Connected to device and discovered " + this.viewModel.characteristics.size() + " characteristics", false);
        WifiScanViewModel wifiScanViewModel2 = this.viewModel;
        Objects.requireNonNull(wifiScanViewModel2);
        // Every later step, including the count and list reads, hangs off the result of this read.
        wifiScanViewModel2.readCharacteristic("VERSION info", "0000a203-8501-11e3-ba12-0002a5d5c51b", new VersionInfoHandler(wifiScanViewModel2));
        return Unit.INSTANCE;
    }
}
