/*
 * Turns each Bluetooth adapter state into a stream of client states rather than a single value.
 * Only an adapter that is on defers to the location stream held in locationOk.
 */
package app.location;

import com.polidea.rxandroidble2.RxBleAdapterStateObservable.BleAdapterState;
import com.polidea.rxandroidble2.RxBleClient;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Maps an adapter state to the client state: Bluetooth off, else READY or
 * LOCATION_SERVICES_NOT_ENABLED as the location-services stream says.
 */
public final class CaseCheckListener implements Function<BleAdapterState, Observable<RxBleClient.State>> {
    /**
     * Each emission is mapped anew for every STATE_ON state the function receives, so one source
     * stream serves all of them.
     */
    public final Observable<Boolean> locationOk;

    public CaseCheckListener(Observable<Boolean> locationOk) {
        this.locationOk = locationOk;
    }

    @Override
    public final Observable<RxBleClient.State> apply(BleAdapterState state) {
        // Any state other than STATE_ON, such as turning on or turning off, yields one
        // BLUETOOTH_NOT_ENABLED and completes.
        if (state != BleAdapterState.STATE_ON) {
            return Observable.just(RxBleClient.State.BLUETOOTH_NOT_ENABLED);
        }
        // Emits one client state per location emission. Later location changes therefore switch
        // between the two states while Bluetooth stays on.
        return locationOk.map(new Function<Boolean, RxBleClient.State>() {
            @Override
            public RxBleClient.State apply(Boolean ok) {
                return ok ? RxBleClient.State.READY : RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED;
            }
        });
    }
}
