package app.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.ParcelUuid;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.w_2;

import app.camera.CameraStatusContinuation;
import app.trace.SlackLogger;

import com.sytevel.traceteams.MainApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Drives the whole BLE flow: scan for devices advertising service a100, connect, discover
 * services, check versions, then read the wifi list one index at a time. UI state lives in the w_2
 * fields.
 */
public final class WifiScanViewModel extends h0_2 {

    public final sc.x_2 bleClient;
    public     int                      wifiCount;                   // number of available wifi networks
    public     xe.c_2                   scanSubscription;            // running BLE scan, null when stopped
    public     boolean                  wifiRequested      = false;
    /**
     * Walks from 0 up to wifiCount. It moves on only after a complete entry, including any
     * extended-name read.
     */
    public     int                      wifiIndex;
    /**
     * Holds the first part of a name whose flags say it continues in characteristic a209.
     */
    public     WifiInfo                 partialWifi;
    /**
     * Replaced by the a100 service's characteristics after discovery. If that service is missing
     * it keeps its previous value, and lookups fall back to plain UUID access.
     */
    public     List<? extends BluetoothGattCharacteristic> characteristics = wf.m_2.f;
    public final ArrayList<BleDeviceHolder> scannedDevices;
    /**
     * connect passes this into the device's connection chain, and disconnect emits on it.
     */
    public final tf.b_2<vf.j_2> disconnectSubject = new tf.b_2<>();
    /**
     * Null until the first connect that finds the device not connected. Reads and writes before
     * that throw.
     */
    public ve.h_2<sc.e0> connectionObservable; // shared connection used by reads and writes
    public final ArrayList<WifiInfo>   wifiInfos = new ArrayList<>();
    public final xe.b_2 disposables = new xe.b_2();
    public final df.g_2 stateSubscription;
    public final w_2<Boolean>            loading        = new w_2<>(false);
    public final w_2<sc.x_2.a_2>         connectionState= new w_2<>(sc.x_2.a_2.READY);
    public final w_2<BleDeviceHolder>    foundDevice    = new w_2<>(null);
    public final w_2<List<BleDeviceHolder>> deviceList = new w_2<>(wf.m_2.f);
    public final w_2<BleDeviceHolder>    connectedDevice= new w_2<>(null);
    public final w_2<String>             errorMessage   = new w_2<>(null);
    public final w_2<List<WifiInfo>>     wifiList       = new w_2<>(wf.m_2.f);
    public final w_2<Boolean>            scanning       = new w_2<>(false);
    public final w_2<WifiInfo>           selectedWifi   = new w_2<>(null);
    public final w_2<String>             status         = new w_2<>("inprogress");
    /**
     * Null until the version read answers. Reset to null whenever a fresh connection chain is
     * built.
     */
    public final w_2<Boolean>            versionsOk     = new w_2<>(null);

    /**
     * Takes the shared client and seeds connectionState with its current value before subscribing,
     * so the first change isn't the only value seen.
     */
    public WifiScanViewModel() {
        this.bleClient = (sc.x_2) MainApplication.bleClientLazy.a();
        connectionState.k(bleClient.a());

        final class StateChangeHandler extends fg.j_2 implements eg.l_2 {
            StateChangeHandler() {
                super(1);
            }

            @Override
            public Object a(Object obj) {
                sc.x_2.a_2 state = (sc.x_2.a_2) obj;
                connectionState.k(state);
                return vf.j_2.a;
            }
        }

        stateSubscription = (df.g_2) bleClient.b()
                .r(we.a_2.a())
                .t(new ClientStateConsumer(new StateChangeHandler()), bf.a_2.e);

        scannedDevices = new ArrayList<>();
    }

    /**
     * Releases the client-state subscription taken in the constructor.
     */
    @Override
    public final void a() {
        af.c_2.i(stateSubscription);
    }

    /**
     * Clears the error even when nothing is connected. Callers setting an error must therefore
     * call this first.
     */
    public final void disconnect() {
        errorMessage.k(null);
        BleDeviceHolder connected = connectedDevice.d();
        if (connected != null) {
            SlackLogger.instance.log("BLE disconnecting from device " + connected.traceName, false);
            // clear the composite: dispose what it holds but keep it usable for new subscriptions
            xe.b_2 composite = this.disposables;
            clear: {
                if (!composite.j) {
                    of.e_2<xe.c_2> resources;
                    synchronized (composite) {
                        // Rechecked under the lock, since j can change between the unlocked check
                        // and taking the lock.
                        if (composite.j) {
                            break clear;
                        }
                        resources = composite.f;
                        // The set is detached under the lock and disposed outside it, so dispose
                        // callbacks never run while holding the lock.
                        composite.f = null;
                    }
                    composite.d(resources);
                }
            }
            // Emitted after the pending reads and writes are gone. connectedDevice is cleared
            // last.
            disconnectSubject.onNext(vf.j_2.a);
            connectedDevice.k(null);
        }
    }

    /**
     * Always drops the loading flag, so no spinner stays up behind an error.
     */
    public final void setError(String error) {
        loading.k(false);
        errorMessage.k(error);
    }

    /**
     * tag is used only for logging. Any failure disconnects and reports the fixed key "read", not
     * the exception text.
     */
    public final void readCharacteristic(final String tag, String uuid, eg.l_2<? super byte[], vf.j_2> onRead) {
        SlackLogger.instance.log("BLE Reading " + tag, false);
        ve.h_2<sc.e0> connection = connectionObservable;
        if (connection == null) {
            fg.i_2.k("connectionObservable");
            throw null;
        }
        ve.o_2 single = new jf.j_2<>(new if_.o_2<>(connection), new ReadRequestMapper(new ReadRequestFunction(uuid, this))).f(we.a_2.a());

        ReadResultHandler readResultHandler = new ReadResultHandler(onRead);
        final class ReadErrorHandler extends fg.j_2 implements eg.l_2 {
            ReadErrorHandler() {
                super(1);
            }

            @Override
            public Object a(Object obj) {
                Throwable ex = (Throwable) obj;
                fg.i_2.d(ex, "it");
                Objects.requireNonNull(WifiScanViewModel.this);
                SlackLogger.instance.log("BLE Read error: " + ex.getLocalizedMessage(), false);
                // Must come before setError, because disconnect resets errorMessage to null.
                disconnect();
                String localizedMessage = ex.getLocalizedMessage();
                fg.i_2.d(localizedMessage, "ex.localizedMessage");
                setError("read");
                return vf.j_2.a;
            }
        }

        ReadErrorHandler readError = new ReadErrorHandler();
        df.d_2 observer = new df.d_2<>(new ReadSuccessConsumer(readResultHandler), new ReadErrorConsumer(readError));
        single.b(observer);
        // Registered so that disconnect cancels a read still in flight.
        disposables.a(observer);
    }

    /**
     * loading stays true until the whole list is published or an error calls setError.
     */
    public final void requestWifiCount() {
        loading.k(true);
        readCharacteristic("Number of Wifis", "0000a194-8501-11e3-ba12-0002a5d5c51b", new WifiNumHandler(this));
    }

    /**
     * bs must be non-null, since its length is logged. A failure disconnects and reports "write".
     */
    public final void writeCharacteristic(final String tag, String uuid, byte[] bs, eg.a_2<vf.j_2> consumer) {
        SlackLogger.instance.log("BLE Writing " + tag + ", " + bs.length + " bytes", false);
        ve.h_2<sc.e0> connection = connectionObservable;
        if (connection == null) {
            fg.i_2.k("connectionObservable");
            throw null;
        } else {
            byte[] bytes = bs;
            if_.o_2 firstConnection = new if_.o_2<>(connection);
            WriteRequestFunction writer = new WriteRequestFunction(uuid, this, bytes);
            ve.o_2 f = new jf.j_2<>(firstConnection, new WriteRequestMapper(writer)).f(we.a_2.a());
            WriteDoneHandler writeDoneHandler = new WriteDoneHandler(consumer);
            final class WriteErrorHandler extends fg.j_2 implements eg.l_2 {
                WriteErrorHandler() {
                    super(1);
                }

                @Override
                public Object a(Object obj) {
                    Throwable ex = (Throwable) obj;
                    fg.i_2.d(ex, "it");
                    Objects.requireNonNull(WifiScanViewModel.this);
                    SlackLogger.instance.log("BLE Write error: " + ex.getLocalizedMessage(), false);
                    // Must come before setError, because disconnect resets errorMessage to null.
                    disconnect();
                    String localizedMessage = ex.getLocalizedMessage();
                    fg.i_2.d(localizedMessage, "ex.localizedMessage");
                    setError("write");
                    return vf.j_2.a;
                }
            }

            WriteErrorHandler writeErrorHandler = new WriteErrorHandler();
            df.d_2 d = new df.d_2<>(new WriteSuccessConsumer(writeDoneHandler),
                    new WriteErrorConsumer(writeErrorHandler));
            f.b(d);
            // Registered so that disconnect cancels a write still in flight.
            disposables.a(d);
        }
    }

    /**
     * Switching to another holder disconnects the current one first. Discovery errors go through
     * ConnectErrorHandler.
     */
    public final void connect(BleDeviceHolder bleDeviceHolder) {
        SlackLogger.instance.log("BLE connecting to device " + bleDeviceHolder.traceName, false);

        if (!fg.i_2.a(connectedDevice.d(), bleDeviceHolder)) {
            disconnect();
            connectedDevice.k(bleDeviceHolder);
        }

        // A new chain is built only when the device isn't already connected. Otherwise the
        // previous connectionObservable is reused, so an earlier connect must have set it.
        if (bleDeviceHolder.device.a() != sc.e0.a_2.CONNECTED) {
            // Cleared so the UI waits for this connection's version read.
            versionsOk.k(null);
            ve.h_2<sc.e0> d = bleDeviceHolder.device.b()
                    .x(disconnectSubject)
                    .d(oc.a_2.a);
            fg.i_2.d(d, "device\n                .…eplayingShare.instance())");
            this.connectionObservable = d;
        }
        ve.h_2<sc.e0> connection = this.connectionObservable;
        if (connection != null) {
            ve.h_2 services = new if_.t_2<>(connection, new ServiceDiscoveryMapper()).r(we.a_2.a());
            xe.c_2 t = services.t(
                    new CameraStatusContinuation(new ServicesDiscoveredHandler(this)),
                    new ConnectErrorConsumer(new ConnectErrorHandler(this)));
            disposables.a(t);
        } else {
            fg.i_2.k("connectionObservable");
            throw null;
        }
    }


    /**
     * Order matters: the old scan and connection are torn down and the list emptied before
     * scanning restarts.
     */
    public final void startScan() {
        stopScan();
        disconnect();
        scannedDevices.clear();
        scanning.k(true);
        SlackLogger.instance.log("Start scanning for BLE devices", false);
        ve.h_2<cd.e_2> results = bleClient.c(
                new cd.f_2(0, 1, 0L, 1, 3, true),
                new cd.c_2[]{new cd.c_2(null, null, new ParcelUuid(UUID.fromString("0000a100-8501-11e3-ba12-0002a5d5c51b")), null, null, null, null, null, null, -1, null, null)
                });

        // stop scanning after ten seconds
        ve.h_2 scan = results.x(ve.h_2.y(10L, TimeUnit.SECONDS, sf.a_2.b)).r(we.a_2.a());

        ve.h_2 scanned = new if_.j_2<>(scan, new ScanFinishedTask(this));

        class ScanResultHandler extends fg.j_2 implements eg.l_2 {
            ScanResultHandler() {
                super(1);
            }

            @Override
            public Object a(Object obj) {
                cd.e_2 result = (cd.e_2) obj;

                Objects.requireNonNull(WifiScanViewModel.this);
                // Devices are deduplicated by traceName, not by address. foundDevice fires only
                // for names not seen in this scan.
                BleDeviceHolder newDevice = new BleDeviceHolder(result.a);
                String name = result.a.getName();
                // The name is used only in the log line.
                if (name == null) {
                    name = "";
                }
                boolean exists = false;
                Iterator it = WifiScanViewModel.this.scannedDevices.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (fg.i_2.a(((BleDeviceHolder) next).traceName, newDevice.traceName)) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    SlackLogger.instance.log("BLE Scan found device: " + newDevice.traceName + '/' + name, false);
                    WifiScanViewModel.this.scannedDevices.add(newDevice);
                    WifiScanViewModel.this.foundDevice.k(newDevice);
                }
                return vf.j_2.a;
            }
        }

        ScanResultHandler scanResultHandler = new ScanResultHandler();

        // Scan errors are only logged. Neither errorMessage nor scanning is touched here.
        final class ScanErrorHandler extends fg.j_2 implements eg.l_2 {
            ScanErrorHandler() {
                super(1);
            }

            @Override
            public Object a(Object obj) {
                Throwable ex = (Throwable) obj;
                fg.i_2.d(ex, "it");
                Objects.requireNonNull(WifiScanViewModel.this);
                SlackLogger.instance.log("BLE Error scanning for cases: " + ex.getLocalizedMessage(), false);
                return vf.j_2.a;
            }
        }

        ScanErrorHandler scanErrorHandler = new ScanErrorHandler();

        scanSubscription = scanned.t(
                new ScanResultConsumer(scanResultHandler),
                new ScanErrorConsumer(scanErrorHandler));
    }


    /**
     * Safe to call repeatedly: the field is nulled after disposal.
     */
    public final void stopScan() {
        xe.c_2 subscription = this.scanSubscription;
        if (subscription != null) {
            xe.c_2 disposable = subscription;
            if (disposable != null) {
                disposable.dispose();
            }
            this.scanSubscription = null;
        }
    }

    /**
     * Each entry takes two steps: the index is written to a195, then WifiInfoRequester reads a196.
     * When the index reaches the count, the list is sorted and published.
     */
    public final void requestNextWifiInfo() {
        if (wifiIndex < wifiCount) {
            // wifiCount comes from one unsigned byte, so the index is at most 254 and fits the
            // single byte sent.
            byte[] indexArray = {(byte) wifiIndex};
            writeCharacteristic("wifi info " + wifiIndex, "0000a195-8501-11e3-ba12-0002a5d5c51b", indexArray, new WifiInfoRequester(this));
        } else {
            if (wifiInfos.size() > 1) {
                wf.h_2.k(wifiInfos, new WifiNameComparator<WifiInfo>());
            }
            List<WifiInfo> wn = wf.k_2.t(wifiInfos);
            wifiList.k(wn);
            loading.k(false);
            SlackLogger.instance.log("BLE Got all wifi list with " + wifiInfos.size() + " items", false);
        }
    }


}
