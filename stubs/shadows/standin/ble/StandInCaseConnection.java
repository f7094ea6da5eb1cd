package standin.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.polidea.rxandroidble2.ConnectionParameters;
import com.polidea.rxandroidble2.NotificationSetupMode;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleCustomOperation;
import com.polidea.rxandroidble2.RxBleDeviceServices;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;
import com.polidea.rxandroidble2.internal.Priority;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for an RxAndroidBle GATT connection to a StandInCaseDevice: service discovery, and
 * characteristic reads and writes answered by the device. Members the app does not call throw.
 */
final class StandInCaseConnection implements RxBleConnection {
    private final StandInCaseDevice device;

    StandInCaseConnection(StandInCaseDevice device) {
        this.device = device;
    }

    private void checkConnected() {
        if (device.getConnectionState() != RxBleConnectionState.CONNECTED) {
            throw new BleDisconnectedException(device.getMacAddress(), 0);
        }
    }

    @Override
    public Single<RxBleDeviceServices> discoverServices() {
        // Runs synchronously on the subscribing thread with no operation queue. RxAndroidBle
        // queues each GATT operation and delivers its result from the Bluetooth callbacks.
        return Single.fromCallable(() -> {
            checkConnected();
            return new RxBleDeviceServices(device.services());
        });
    }

    @Override
    public Single<RxBleDeviceServices> discoverServices(long timeout, TimeUnit timeUnit) {
        // The timeout is ignored. The library's overload fails once the given time passes, while
        // discovery here finishes immediately.
        return discoverServices();
    }

    @Override
    public Single<byte[]> readCharacteristic(UUID characteristicUuid) {
        return Single.fromCallable(() -> {
            checkConnected();
            return device.read(characteristicUuid);
        });
    }

    @Override
    public Single<byte[]> readCharacteristic(BluetoothGattCharacteristic characteristic) {
        // Only the characteristic's UUID is used, whereas the library operates on the given
        // characteristic object. Two characteristics sharing a UUID would therefore not be told
        // apart here.
        return readCharacteristic(characteristic.getUuid());
    }

    @Override
    public Single<byte[]> writeCharacteristic(UUID characteristicUuid, byte[] data) {
        return Single.fromCallable(() -> {
            checkConnected();
            device.write(characteristicUuid, data);
            return data;
        });
    }

    @Override
    public Single<byte[]> writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] data) {
        return writeCharacteristic(characteristic.getUuid(), data);
    }

    private static UnsupportedOperationException unused() {
        return new UnsupportedOperationException("not called by the app; the case stand-in does not have it");
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(UUID uuid) {
        throw unused();
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(BluetoothGattCharacteristic c) {
        throw unused();
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(UUID uuid, NotificationSetupMode mode) {
        throw unused();
    }

    @Override
    public Observable<Observable<byte[]>> setupNotification(BluetoothGattCharacteristic c, NotificationSetupMode mode) {
        throw unused();
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(UUID uuid) {
        throw unused();
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(BluetoothGattCharacteristic c) {
        throw unused();
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(UUID uuid, NotificationSetupMode mode) {
        throw unused();
    }

    @Override
    public Observable<Observable<byte[]>> setupIndication(BluetoothGattCharacteristic c, NotificationSetupMode mode) {
        throw unused();
    }

    @Override
    public Single<BluetoothGattCharacteristic> getCharacteristic(UUID uuid) {
        throw unused();
    }

    @Override
    public LongWriteOperationBuilder createNewLongWriteBuilder() {
        throw unused();
    }

    @Override
    public Single<byte[]> readDescriptor(UUID service, UUID characteristic, UUID descriptor) {
        throw unused();
    }

    @Override
    public Single<byte[]> readDescriptor(BluetoothGattDescriptor descriptor) {
        throw unused();
    }

    @Override
    public Completable writeDescriptor(UUID service, UUID characteristic, UUID descriptor, byte[] data) {
        throw unused();
    }

    @Override
    public Completable writeDescriptor(BluetoothGattDescriptor descriptor, byte[] data) {
        throw unused();
    }

    @Override
    public Completable requestConnectionPriority(int priority, long delay, TimeUnit timeUnit) {
        throw unused();
    }

    @Override
    public Observable<ConnectionParameters> observeConnectionParametersUpdates() {
        throw unused();
    }

    @Override
    public Single<Integer> readRssi() {
        throw unused();
    }

    @Override
    public Single<Integer> requestMtu(int mtu) {
        throw unused();
    }

    @Override
    public int getMtu() {
        throw unused();
    }

    @Override
    public <T> Observable<T> queue(RxBleCustomOperation<T> operation) {
        throw unused();
    }

    @Override
    public <T> Observable<T> queue(RxBleCustomOperation<T> operation, Priority priority) {
        throw unused();
    }
}
