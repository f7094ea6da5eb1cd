/*
 * Holds the BLE state for finding a device, connecting and reading its wifi list, and publishes it
 * through LiveData. startScan fills scannedDevices. connect opens one shared connection, and
 * discovery hands off to ServicesDiscoveredHandler. After that, each read or write result calls
 * the next step: versions, then count, then for each index a write of the index and a read of its
 * entry. readCharacteristic and writeCharacteristic need connect to have set connectionObservable
 * first. Their subscriptions live in disposables, so disconnect cancels whatever step is in
 * flight.
 */
package app.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.ParcelUuid;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.trace.SlackLogger;

import com.jakewharton.rx.ReplayingShare;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;
import com.sytevel.traceteams.MainApplication;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Drives the whole BLE flow: scan for devices advertising service a100, connect, discover
 * services, check versions, then read the wifi list one index at a time. UI state lives in the
 * MutableLiveData fields.
 */
public final class WifiScanViewModel extends ViewModel {

    public final RxBleClient bleClient;
    public     int                      wifiCount;                   // number of available wifi networks
    public     Disposable               scanSubscription;            // running BLE scan, null when stopped
    /**
     * VersionInfoHandler checks this: while it is false, a passed version check starts the count
     * read.
     */
    public     boolean                  wifiRequested      = false;
    /**
     * Index of the next entry to request. WifiNumHandler resets it to 0 and WifiInfoHandler
     * advances it after each complete entry, so the loop stops when it reaches wifiCount.
     */
    public     int                      wifiIndex;
    /**
     * Holds an entry whose name continues in the extended characteristic while that read runs.
     */
    public     WifiInfo                 partialWifi;
    /**
     * Replaced by ServicesDiscoveredHandler and searched by the read and write functions. While
     * empty, they address characteristics by UUID alone.
     */
    public     List<? extends BluetoothGattCharacteristic> characteristics = EmptyList.INSTANCE;
    /**
     * Devices seen in the current scan, used to drop repeated names. startScan clears it.
     */
    public final ArrayList<BleDeviceHolder> scannedDevices;
    /**
     * Each value emitted here ends the establishConnection stream through takeUntil, which closes
     * the link.
     */
    public final PublishSubject<Unit> disconnectSubject = PublishSubject.create();
    public Observable<RxBleConnection> connectionObservable; // shared connection used by reads and writes
    /**
     * Filled by the list loop. requestNextWifiInfo sorts it in place and publishes a copy.
     */
    public final ArrayList<WifiInfo>   wifiInfos = new ArrayList<>();
    /**
     * Owns every read, write and discovery subscription. disconnect clears it and onCleared
     * disposes it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final LambdaObserver stateSubscription;
    public final MutableLiveData<Boolean>            loading        = new MutableLiveData<>(false);
    public final MutableLiveData<RxBleClient.State>         connectionState= new MutableLiveData<>(RxBleClient.State.READY);
    public final MutableLiveData<BleDeviceHolder>    foundDevice    = new MutableLiveData<>(null);
    public final MutableLiveData<List<BleDeviceHolder>> deviceList = new MutableLiveData<>(EmptyList.INSTANCE);
    public final MutableLiveData<BleDeviceHolder>    connectedDevice= new MutableLiveData<>(null);
    public final MutableLiveData<String>             errorMessage   = new MutableLiveData<>(null);
    public final MutableLiveData<List<WifiInfo>>     wifiList       = new MutableLiveData<>(EmptyList.INSTANCE);
    public final MutableLiveData<Boolean>            scanning       = new MutableLiveData<>(false);
    public final MutableLiveData<WifiInfo>           selectedWifi   = new MutableLiveData<>(null);
    public final MutableLiveData<String>             status         = new MutableLiveData<>("inprogress");
    /**
     * null means not yet checked. connect resets it to null whenever it opens a new connection.
     */
    public final MutableLiveData<Boolean>            versionsOk     = new MutableLiveData<>(null);

    public WifiScanViewModel() {
        this.bleClient = (RxBleClient) MainApplication.bleClientLazy.getValue();
        // Seeds connectionState with the current state. The subscription below then keeps it
        // updated on the main thread.
        connectionState.setValue(bleClient.getState());

        final class StateChangeHandler extends Lambda implements Function1 {
            StateChangeHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                RxBleClient.State state = (RxBleClient.State) obj;
                connectionState.setValue(state);
                return Unit.INSTANCE;
            }
        }

        // Kept apart from disposables so that disconnect, which clears that composite, leaves
        // state tracking running. onCleared disposes it.
        stateSubscription = (LambdaObserver) bleClient.observeStateChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StateConsumer(new StateChangeHandler()), Functions.ON_ERROR_MISSING);

        scannedDevices = new ArrayList<>();
    }

    @Override
    public final void onCleared() {
        stateSubscription.dispose();
        stopScan();
        // The composite is disposed here rather than cleared: anything added to a disposed
        // composite is disposed at once, so no read or write started after teardown stays alive.
        disposables.dispose();
    }

    public final void disconnect() {
        // Runs even when nothing is connected, which is why the error handlers call setError only
        // after disconnect.
        errorMessage.setValue(null);
        BleDeviceHolder connected = connectedDevice.getValue();
        if (connected != null) {
            SlackLogger.INSTANCE.enqueue("BLE disconnecting from device " + connected.displayName, false);
            // clear the composite: dispose what it holds but keep it usable for new subscriptions
            CompositeDisposable composite = this.disposables;
            composite.clear();
            // Triggers takeUntil on the connection stream built in connect.
            disconnectSubject.onNext(Unit.INSTANCE);
            connectedDevice.setValue(null);
        }
    }

    public final void setError(String error) {
        // Also turns loading off, so a failure partway through the list read does not leave it
        // set.
        loading.setValue(false);
        errorMessage.setValue(error);
    }

    /**
     * Reads one characteristic on the shared connection and passes its bytes to onRead on the main
     * thread. Any failure logs, disconnects and sets the "read" error. The tag is used only in the
     * log.
     */
    public final void readCharacteristic(final String tag, String uuid, Function1<? super byte[], Unit> onRead) {
        SlackLogger.INSTANCE.enqueue("BLE Reading " + tag, false);
        Observable<RxBleConnection> connection = connectionObservable;
        // connect must have run first. Before that the field is unset, and a Kotlin
        // UninitializedPropertyAccessException is thrown.
        if (connection == null) {
            Intrinsics.throwUninitializedPropertyAccessException("connectionObservable");
            throw null;
        }
        // firstOrError takes the connection the replaying share already holds instead of opening
        // another. observeOn moves the result to the main thread, where LiveData.setValue has to
        // be called.
        Single single = connection.firstOrError().flatMap(new DeviceListMapper(new ReadRequestFunction(uuid, this))).observeOn(AndroidSchedulers.mainThread());

        ReadResultHandler readResultHandler = new ReadResultHandler(onRead);
        final class ReadErrorHandler extends Lambda implements Function1 {
            ReadErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Throwable ex = (Throwable) obj;
                Intrinsics.checkNotNullExpressionValue(ex, "it");
                Objects.requireNonNull(WifiScanViewModel.this);
                SlackLogger.INSTANCE.enqueue("BLE Read error: " + ex.getLocalizedMessage(), false);
                disconnect();
                String localizedMessage = String.valueOf(ex.getLocalizedMessage());
                Intrinsics.checkNotNullExpressionValue(localizedMessage, "ex.localizedMessage");
                setError("read");
                return Unit.INSTANCE;
            }
        }

        ReadErrorHandler readError = new ReadErrorHandler();
        Disposable observer = single.subscribe(new ResultConsumer(readResultHandler), new ErrorConsumer(readError));
        // Adding the subscription to disposables lets disconnect or onCleared cancel a read that
        // is still running.
        disposables.add(observer);
    }

    public final void requestWifiCount() {
        // loading is set before the count read and stays on through the whole list loop, until
        // requestNextWifiInfo finishes or setError turns it off.
        loading.setValue(true);
        readCharacteristic("Number of Wifis", "0000a194-8501-11e3-ba12-0002a5d5c51b", new WifiNumHandler(this));
    }

    /**
     * Same shape as readCharacteristic, except that the request writes bs and success calls
     * consumer with no value. A failure disconnects and sets the "write" error.
     */
    public final void writeCharacteristic(final String tag, String uuid, byte[] bs, Function0<Unit> consumer) {
        SlackLogger.INSTANCE.enqueue("BLE Writing " + tag + ", " + bs.length + " bytes", false);
        Observable<RxBleConnection> connection = connectionObservable;
        if (connection == null) {
            Intrinsics.throwUninitializedPropertyAccessException("connectionObservable");
            throw null;
        } else {
            byte[] bytes = bs;
            Single firstConnection = connection.firstOrError();
            WriteRequestFunction writer = new WriteRequestFunction(uuid, this, bytes);
            Single f = firstConnection.flatMap(new DeviceListMapper(writer)).observeOn(AndroidSchedulers.mainThread());
            WriteDoneHandler writeDoneHandler = new WriteDoneHandler(consumer);
            final class WriteErrorHandler extends Lambda implements Function1 {
                WriteErrorHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    Throwable ex = (Throwable) obj;
                    Intrinsics.checkNotNullExpressionValue(ex, "it");
                    Objects.requireNonNull(WifiScanViewModel.this);
                    SlackLogger.INSTANCE.enqueue("BLE Write error: " + ex.getLocalizedMessage(), false);
                    disconnect();
                    String localizedMessage = String.valueOf(ex.getLocalizedMessage());
                    Intrinsics.checkNotNullExpressionValue(localizedMessage, "ex.localizedMessage");
                    setError("write");
                    return Unit.INSTANCE;
                }
            }

            WriteErrorHandler writeErrorHandler = new WriteErrorHandler();
            Disposable d = f.subscribe(new ResultConsumer(writeDoneHandler),
                    new ErrorConsumer(writeErrorHandler));
            disposables.add(d);
        }
    }

    public final void connect(BleDeviceHolder bleDeviceHolder) {
        SlackLogger.INSTANCE.enqueue("BLE connecting to device " + bleDeviceHolder.displayName, false);

        // Switching to another device tears the old one down first. Connecting again to the same
        // device keeps the current subscriptions and state.
        if (!Intrinsics.areEqual(connectedDevice.getValue(), bleDeviceHolder)) {
            disconnect();
            connectedDevice.setValue(bleDeviceHolder);
        }

        // A new connection is built only when the device is not already connected. Otherwise the
        // stored connectionObservable is reused, and if none was ever stored, the branch below
        // throws.
        if (bleDeviceHolder.device.getConnectionState() != RxBleConnection.RxBleConnectionState.CONNECTED) {
            versionsOk.setValue(null);
            // ReplayingShare keeps one upstream connection and hands its last value to every later
            // subscriber. takeUntil ends it on the next disconnect.
            Observable<RxBleConnection> d = bleDeviceHolder.device.establishConnection(false)
                    .takeUntil(disconnectSubject)
                    .compose(ReplayingShare.instance());
            Intrinsics.checkNotNullExpressionValue(d, "device\n                .…eplayingShare.instance())");
            this.connectionObservable = d;
        }
        Observable<RxBleConnection> connection = this.connectionObservable;
        if (connection != null) {
            // Discovery runs for each connection the shared stream emits. Its result goes to
            // ServicesDiscoveredHandler, and any connection or discovery error goes to
            // ConnectErrorHandler.
            Observable services = connection.flatMapSingle(new ServiceDiscoveryMapper()).observeOn(AndroidSchedulers.mainThread());
            Disposable t = services.subscribe(
                    new InfoConsumer(new ServicesDiscoveredHandler(this)),
                    new ErrorConsumer(new ConnectErrorHandler(this)));
            disposables.add(t);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("connectionObservable");
            throw null;
        }
    }


    public final void startScan() {
        // Drops any running scan and connection first, so at most one scan subscription exists and
        // the device list starts empty.
        stopScan();
        disconnect();
        scannedDevices.clear();
        scanning.setValue(true);
        SlackLogger.INSTANCE.enqueue("Start scanning for BLE devices", false);
        // Only devices advertising the same service UUID that ServicesDiscoveredHandler looks for
        // after connecting are reported.
        Observable<ScanResult> results = bleClient.scanBleDevices(
                new ScanSettings.Builder().build(),
                new ScanFilter[]{new ScanFilter.Builder().setServiceUuid(new ParcelUuid(UUID.fromString("0000a100-8501-11e3-ba12-0002a5d5c51b"))).build()
                });

        // stop scanning after ten seconds
        Observable scan = results.takeUntil(Observable.timer(10L, TimeUnit.SECONDS, Schedulers.computation())).observeOn(AndroidSchedulers.mainThread());

        // doFinally runs ScanFinishedTask when the scan completes at the timeout, fails, or is
        // disposed by stopScan.
        Observable scanned = scan.doFinally(new ScanFinishedTask(this));

        class ScanResultHandler extends Lambda implements Function1 {
            ScanResultHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                ScanResult result = (ScanResult) obj;

                Objects.requireNonNull(WifiScanViewModel.this);
                // Devices are deduplicated by displayName, not by address. foundDevice fires only
                // for names not seen in this scan.
                BleDeviceHolder newDevice = new BleDeviceHolder(result.getBleDevice());
                // The advertised name falls back to an empty string and appears only in the log
                // line.
                String name = result.getBleDevice().getName();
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
                    if (Intrinsics.areEqual(((BleDeviceHolder) next).displayName, newDevice.displayName)) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    SlackLogger.INSTANCE.enqueue("BLE Scan found device: " + newDevice.displayName + '/' + name, false);
                    WifiScanViewModel.this.scannedDevices.add(newDevice);
                    WifiScanViewModel.this.foundDevice.setValue(newDevice);
                }
                return Unit.INSTANCE;
            }
        }

        ScanResultHandler scanResultHandler = new ScanResultHandler();

        final class ScanErrorHandler extends Lambda implements Function1 {
            ScanErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Throwable ex = (Throwable) obj;
                Intrinsics.checkNotNullExpressionValue(ex, "it");
                Objects.requireNonNull(WifiScanViewModel.this);
                // Scan errors are only logged here, but the error still ends the stream, so the
                // doFinally step runs.
                SlackLogger.INSTANCE.enqueue("BLE Error scanning for cases: " + ex.getLocalizedMessage(), false);
                return Unit.INSTANCE;
            }
        }

        ScanErrorHandler scanErrorHandler = new ScanErrorHandler();

        // Stored in scanSubscription rather than disposables, so disconnect does not stop the scan
        // and stopScan can end it alone.
        scanSubscription = scanned.subscribe(
                new ScanConsumer(scanResultHandler),
                new ErrorConsumer(scanErrorHandler));
    }


    public final void stopScan() {
        // With no scan running this does nothing. Nulling the field makes repeated calls do
        // nothing as well.
        Disposable subscription = this.scanSubscription;
        if (subscription != null) {
            subscription.dispose();
            this.scanSubscription = null;
        }
    }

    /**
     * One step of the list loop. While entries remain, it writes the index as one byte, and
     * WifiInfoRequester then reads that entry. WifiInfoHandler calls back here after storing it.
     * Once wifiIndex reaches wifiCount, the list is sorted by name, a copy is published, loading
     * ends and updateStatus runs.
     */
    public final void requestNextWifiInfo() {
        if (wifiIndex < wifiCount) {
            // The cast keeps the low eight bits, so index 200 is sent as 0xC8.
            byte[] indexArray = {(byte) wifiIndex};
            writeCharacteristic("wifi info " + wifiIndex, "0000a195-8501-11e3-ba12-0002a5d5c51b", indexArray, new WifiInfoRequester(this));
        } else {
            if (wifiInfos.size() > 1) {
                CollectionsKt.sortWith(wifiInfos, new WifiNameComparator<WifiInfo>());
            }
            // A copy is published, so the clear WifiNumHandler does on the next list read cannot
            // change the list that observers hold.
            List<WifiInfo> wn = CollectionsKt.toMutableList(wifiInfos);
            wifiList.setValue(wn);
            loading.setValue(false);
            SlackLogger.INSTANCE.enqueue("BLE Got all wifi list with " + wifiInfos.size() + " items", false);
            updateStatus();
        }
    }

    /**
     * The outcome of sending credentials, told by the list: once they are sent ("inprogress") the
     * list at hand is still the one read before, so a fresh read is asked for ("checking"); in the
     * fresh list the chosen network is joined ("ok") or not ("password").
     */
    private void updateStatus() {
        WifiInfo chosen = selectedWifi.getValue();
        // With no chosen network, the status never moves.
        if (chosen == null) {
            return;
        }
        if ("inprogress".equals(status.getValue())) {
            status.setValue("checking");
        } else if ("checking".equals(status.getValue())) {
            boolean joined = false;
            // joined is true when any entry is active and has exactly the chosen name. An empty
            // list leaves it false, so the status becomes "password".
            for (WifiInfo info : wifiInfos) {
                joined |= info.isActive && info.name.equals(chosen.name);
            }
            status.setValue(joined ? "ok" : "password");
        }
    }


}
