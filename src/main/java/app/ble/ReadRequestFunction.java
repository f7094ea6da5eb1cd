package app.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.Iterator;
import java.util.UUID;

/**
 * Builds the read for uuid on a connection. It prefers a discovered characteristic flagged
 * readable.
 */
public final class ReadRequestFunction extends fg.j_2 implements eg.l_2 {
    public final String uuid;
    public final WifiScanViewModel viewModel;

    public ReadRequestFunction(String uuid, WifiScanViewModel viewModel) {
        super(1);
        this.uuid = uuid;
        this.viewModel = viewModel;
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
            // property bit 2: readable
            if (fg.i_2.a(candidate.getUuid(), fromString) && (candidate.getProperties() & 2) != 0) {
                match = next;
                break;
            }
        }
        BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) match;
        // When no discovered characteristic matches or none is readable, the read goes by UUID
        // alone.
        return characteristic != null ? connection.a(characteristic) : connection.d(fromString);
    }
}
