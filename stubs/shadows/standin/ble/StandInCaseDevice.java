package standin.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.Timeout;
import com.polidea.rxandroidble2.exceptions.BleAlreadyConnectedException;
import com.polidea.rxandroidble2.exceptions.BleCharacteristicNotFoundException;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Stands in for one camera case as the app meets it over Bluetooth LE: it advertises service a100
 * under the name "Acme" + its code and answers the characteristics of that service from its own
 * state (versions, the Wi-Fi networks it sees, the one it is on, the game id it was given):
 * a203 versions [gatt major, minor, tracemon major, minor]; a194 number of networks; a195 (write)
 * the index of the network a196 describes: [flags, 1 if joined, name...] with flag 0x08 when the
 * name goes on in a209; a191 (write) SSID and a192 (write) password: the case joins that network if
 * it sees it and the password is right; a215 (write) game id.
 */
public final class StandInCaseDevice implements RxBleDevice {
    /** Network flags as the case reports them in a196: open network, password-secured network. */
    public static final int OPEN = 1;
    public static final int SECURED = 4;
    static final UUID SERVICE = uuid("a100");
    static final int NAME_BYTES = 18; // a196 value: 20 bytes (default ATT MTU less 3), 2 of them flags

    final String code;
    private final String mac;
    private final List<Network> networks = new ArrayList<>();
    private final BehaviorSubject<RxBleConnectionState> state = BehaviorSubject.createDefault(RxBleConnectionState.DISCONNECTED);
    private byte[] versions = {1, 0, 1, 0};
    private int index;
    private String ssid;
    private String joined;
    private String gameId;

    StandInCaseDevice(String code, String mac) {
        this.code = code;
        this.mac = mac;
    }

    static UUID uuid(String shortId) {
        return UUID.fromString("0000" + shortId + "-8501-11e3-ba12-0002a5d5c51b");
    }

    /** A Wi-Fi network the case sees (flags OPEN or SECURED). */
    public synchronized StandInCaseDevice network(String name, int flags, String password) {
        networks.add(new Network(name, flags, password));
        return this;
    }

    /** The firmware versions the case reports (gatt major, minor, tracemon major, minor). */
    public synchronized StandInCaseDevice versions(int... bytes) {
        versions = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) versions[i] = (byte) bytes[i];
        return this;
    }

    /** The network the case is on, null if none. */
    public synchronized String joinedNetwork() {
        return joined;
    }

    /** The game id the app last sent (a215), null if none. */
    public synchronized String gameId() {
        return gameId;
    }

    List<BluetoothGattService> services() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (String id : new String[]{"a203", "a194", "a196", "a209"}) {
            service.addCharacteristic(new BluetoothGattCharacteristic(uuid(id), BluetoothGattCharacteristic.PROPERTY_READ,
                    BluetoothGattCharacteristic.PERMISSION_READ));
        }
        for (String id : new String[]{"a195", "a191", "a192", "a215"}) {
            service.addCharacteristic(new BluetoothGattCharacteristic(uuid(id), BluetoothGattCharacteristic.PROPERTY_WRITE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE));
        }
        List<BluetoothGattService> services = new ArrayList<>();
        services.add(service);
        return services;
    }

    synchronized byte[] read(UUID characteristic) {
        if (characteristic.equals(uuid("a203"))) return versions.clone();
        if (characteristic.equals(uuid("a194"))) return new byte[]{(byte) networks.size()};
        if (characteristic.equals(uuid("a196")) || characteristic.equals(uuid("a209"))) {
            Network n = networks.get(index);
            byte[] name = n.name.getBytes(StandardCharsets.UTF_8);
            if (characteristic.equals(uuid("a209"))) {
                return Arrays.copyOfRange(name, Math.min(NAME_BYTES, name.length), name.length);
            }
            byte[] value = new byte[2 + Math.min(NAME_BYTES, name.length)];
            value[0] = (byte) (n.flags | (name.length > NAME_BYTES ? 0x08 : 0));
            value[1] = (byte) (n.name.equals(joined) ? 1 : 0);
            System.arraycopy(name, 0, value, 2, value.length - 2);
            return value;
        }
        throw new BleCharacteristicNotFoundException(characteristic);
    }

    synchronized void write(UUID characteristic, byte[] value) {
        String text = new String(value, StandardCharsets.UTF_8);
        if (characteristic.equals(uuid("a195"))) {
            index = value[0] & 0xff;
        } else if (characteristic.equals(uuid("a191"))) {
            ssid = text;
        } else if (characteristic.equals(uuid("a192"))) {
            for (Network n : networks) {
                if (n.name.equals(ssid)) {
                    joined = n.flags == SECURED && !n.password.equals(text) ? joined : n.name;
                }
            }
        } else if (characteristic.equals(uuid("a215"))) {
            gameId = text;
        } else {
            throw new BleCharacteristicNotFoundException(characteristic);
        }
    }

    @Override
    public Observable<RxBleConnectionState> observeConnectionStateChanges() {
        return state;
    }

    @Override
    public RxBleConnectionState getConnectionState() {
        return state.getValue();
    }

    /** One connection at a time, as on the radio; it lasts until the subscriber lets go. */
    @Override
    public Observable<RxBleConnection> establishConnection(boolean autoConnect) {
        return Observable.<RxBleConnection>create(emitter -> {
            synchronized (this) {
                if (state.getValue() != RxBleConnectionState.DISCONNECTED) {
                    emitter.onError(new BleAlreadyConnectedException(mac));
                    return;
                }
                state.onNext(RxBleConnectionState.CONNECTING);
                state.onNext(RxBleConnectionState.CONNECTED);
            }
            emitter.setCancellable(() -> state.onNext(RxBleConnectionState.DISCONNECTED));
            emitter.onNext(new StandInCaseConnection(this));
        });
    }

    @Override
    public Observable<RxBleConnection> establishConnection(boolean autoConnect, Timeout timeout) {
        return establishConnection(autoConnect);
    }

    @Override
    public String getName() {
        return "Acme" + code;
    }

    @Override
    public String getMacAddress() {
        return mac;
    }

    @Override
    public BluetoothDevice getBluetoothDevice() {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
    }

    @Override
    public String toString() {
        return "StandInCaseDevice(" + getName() + ", " + mac + ")";
    }

    private static final class Network {
        final String name;
        final int flags;
        final String password;

        Network(String name, int flags, String password) {
            this.name = name;
            this.flags = flags;
            this.password = password;
        }
    }
}
