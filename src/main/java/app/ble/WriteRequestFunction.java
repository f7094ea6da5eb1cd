package app.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.Iterator;
import java.util.UUID;

/**
 * Builds the write of bytes to uuid on a connection. It prefers a discovered characteristic
 * flagged writable.
 */
public final class WriteRequestFunction extends fg.j_2 implements eg.l_2 {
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
    public final Object a(Object obj) {
        sc.e0 connection = (sc.e0) obj;
        fg.i_2.e(connection, "it");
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
            if (fg.i_2.a(candidate.getUuid(), fromString) && (candidate.getProperties() & 8) != 0) {
                match = next;
                break;
            }
        }
        BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) match;
        // When no discovered characteristic matches or none is writable, the write goes by UUID
        // alone with the same bytes.
        return characteristic != null ? connection.b(characteristic, this.bytes) : connection.e(fromString, this.bytes);
    }
}
