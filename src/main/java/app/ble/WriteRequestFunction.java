/*
 * Turns the shared connection into a single write of a fixed byte array to one characteristic,
 * given as a UUID string. WifiScanViewModel.writeCharacteristic flat-maps the first connection
 * through it, the same way reads go through ReadRequestFunction.
 */
package app.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.Iterator;
import java.util.UUID;

import com.polidea.rxandroidble2.RxBleConnection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WriteRequestFunction extends Lambda implements Function1 {
    public final String uuid;
    public final WifiScanViewModel viewModel;
    public final byte[] bytes;

    public WriteRequestFunction(String uuid, WifiScanViewModel viewModel, byte[] bytes) {
        super(1);
        this.uuid = uuid;
        this.viewModel = viewModel;
        this.bytes = bytes;
    }

    @Override
    public final Object invoke(Object obj) {
        RxBleConnection connection = (RxBleConnection) obj;
        Intrinsics.checkNotNullParameter(connection, "it");
        // A malformed UUID string throws inside flatMap and reaches the write's error handler,
        // which disconnects.
        UUID fromString = UUID.fromString(this.uuid);
        Iterator<? extends BluetoothGattCharacteristic> it = this.viewModel.characteristics.iterator();
        Object match = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            BluetoothGattCharacteristic candidate = (BluetoothGattCharacteristic) next;
            // property bit 8: writable
            if (Intrinsics.areEqual(candidate.getUuid(), fromString) && (candidate.getProperties() & 8) != 0) {
                match = next;
                break;
            }
        }
        // Only a match with the write bit set is used. Otherwise, and whenever the list is still
        // empty before discovery, the write is addressed by UUID alone.
        BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) match;
        return characteristic != null ? connection.writeCharacteristic(characteristic, this.bytes) : connection.writeCharacteristic(fromString, this.bytes);
    }
}
