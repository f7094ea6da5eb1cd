package standin.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.ParcelUuid;
import android.util.SparseArray;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleScanResult;
import com.polidea.rxandroidble2.exceptions.BleScanException;
import com.polidea.rxandroidble2.scan.BackgroundScanner;
import com.polidea.rxandroidble2.scan.ScanCallbackType;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanRecord;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;

/**
 * Stands in for RxAndroidBle's client: the Bluetooth state comes from the phone's BluetoothAdapter
 * (Robolectric's: off, on, or absent) and changes with its ACTION_STATE_CHANGED broadcast; a scan
 * finds the cases in StandInBle's air that advertise a filter's service, and runs until the
 * subscriber stops it. Members the app does not call throw.
 */
final class StandInBleClient extends RxBleClient {
    StandInBleClient() {
        StandInBle.devices(); // the launcher's cases are in range from the start
    }

    /** The running app (the client outlives a test's Application in MainApplication.bleClientLazy). */
    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    @Override
    public State getState() {
        BluetoothManager manager = (BluetoothManager) context().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null) return State.BLUETOOTH_NOT_AVAILABLE;
        return adapter.isEnabled() ? State.READY : State.BLUETOOTH_NOT_ENABLED;
    }

    @Override
    public Observable<State> observeStateChanges() {
        return Observable.<State>create(emitter -> {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    emitter.onNext(getState());
                }
            };
            Context context = context();
            context.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            emitter.setCancellable(() -> context.unregisterReceiver(receiver));
        }).startWith(getState()).distinctUntilChanged().skip(1);
    }

    @Override
    public Observable<ScanResult> scanBleDevices(ScanSettings scanSettings, ScanFilter... filters) {
        return Observable.defer(() -> {
            // Unlike the library's scan, no location permission or location-services check is made
            // before scanning starts.
            if (getState() != State.READY) {
                return Observable.error(new BleScanException(getState() == State.BLUETOOTH_NOT_AVAILABLE
                        ? BleScanException.BLUETOOTH_NOT_AVAILABLE : BleScanException.BLUETOOTH_DISABLED));
            }
            // Every matching case in range is emitted at once, each a single time, with a fixed
            // RSSI of -60. A real scan reports devices over time as their advertisements arrive.
            return Observable.fromIterable(StandInBle.devices())
                    .filter(device -> matches(filters))
                    .map(device -> new ScanResult(device, -60, System.nanoTime(), ScanCallbackType.CALLBACK_TYPE_ALL_MATCHES,
                            new Advertisement(device)))
                    .concatWith(Observable.never());
        });
    }

    /** Every stand-in case advertises service a100 only. */
    private static boolean matches(ScanFilter[] filters) {
        for (ScanFilter filter : filters) {
            ParcelUuid service = filter.getServiceUuid();
            // Only each filter's service UUID is looked at, and the device itself is not
            // consulted. A filter's device name, MAC address, service data or manufacturer data is
            // ignored, whereas the library's filter must match on all of its set fields.
            if (service == null || service.getUuid().equals(StandInCaseDevice.SERVICE)) return true;
        }
        return filters.length == 0;
    }

    private static UnsupportedOperationException unused() {
        return new UnsupportedOperationException("not called by the app; the Bluetooth stand-in does not have it");
    }

    @Override
    public RxBleDevice getBleDevice(String macAddress) {
        throw unused();
    }

    @Override
    public Set<RxBleDevice> getBondedDevices() {
        throw unused();
    }

    @Override
    public Observable<RxBleScanResult> scanBleDevices(UUID... filterServiceUUIDs) {
        throw unused();
    }

    @Override
    public BackgroundScanner getBackgroundScanner() {
        throw unused();
    }

    @Override
    public boolean isScanRuntimePermissionGranted() {
        throw unused();
    }

    @Override
    public String[] getRecommendedScanRuntimePermissions() {
        throw unused();
    }

    /** What a case puts in its advertisement: its name and service a100. */
    private static final class Advertisement implements ScanRecord {
        private final StandInCaseDevice device;

        Advertisement(StandInCaseDevice device) {
            this.device = device;
        }

        @Override
        public int getAdvertiseFlags() {
            return 0x06; // LE general discoverable, no BR/EDR
        }

        @Override
        public List<ParcelUuid> getServiceUuids() {
            return Collections.singletonList(new ParcelUuid(StandInCaseDevice.SERVICE));
        }

        @Override
        public List<ParcelUuid> getServiceSolicitationUuids() {
            return Collections.emptyList();
        }

        @Override
        public SparseArray<byte[]> getManufacturerSpecificData() {
            return new SparseArray<>();
        }

        @Override
        public byte[] getManufacturerSpecificData(int manufacturerId) {
            return null;
        }

        @Override
        public Map<ParcelUuid, byte[]> getServiceData() {
            return Collections.emptyMap();
        }

        @Override
        public byte[] getServiceData(ParcelUuid serviceDataUuid) {
            return null;
        }

        @Override
        public int getTxPowerLevel() {
            return Integer.MIN_VALUE;
        }

        @Override
        public String getDeviceName() {
            return device.getName();
        }

        @Override
        public byte[] getBytes() {
            throw unused();
        }
    }
}
