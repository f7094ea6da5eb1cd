/*
 * Turns the shared RxBleConnection into a single read of one characteristic, given as a UUID
 * string. WifiScanViewModel.readCharacteristic builds one of these per read and flat-maps the
 * first connection through it. The read uses a characteristic object from the view model's
 * discovered list when one matches.
 */
package app.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.Iterator;
import java.util.UUID;

import com.polidea.rxandroidble2.RxBleConnection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReadRequestFunction extends Lambda implements Function1 {
    public final String uuid;
    public final WifiScanViewModel viewModel;

    public ReadRequestFunction(String uuid, WifiScanViewModel viewModel) {
        super(1);
        this.uuid = uuid;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        RxBleConnection connection = (RxBleConnection) obj;
        Intrinsics.checkNotNullParameter(connection, "it");
        // A malformed UUID string makes UUID.fromString throw inside flatMap, so the failure
        // reaches the read's error handler, which disconnects and sets the "read" error.
        UUID fromString = UUID.fromString(this.uuid);
        Iterator<? extends BluetoothGattCharacteristic> it = this.viewModel.characteristics.iterator();
        Object match = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            BluetoothGattCharacteristic candidate = (BluetoothGattCharacteristic) next;
            // property bit 2: readable
            if (Intrinsics.areEqual(candidate.getUuid(), fromString) && (candidate.getProperties() & 2) != 0) {
                match = next;
                break;
            }
        }
        // The first entry with the same UUID and the read bit set wins. With no match, which
        // includes the empty list before discovery, the read is addressed by UUID alone.
        BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) match;
        return characteristic != null ? connection.readCharacteristic(characteristic) : connection.readCharacteristic(fromString);
    }
}
