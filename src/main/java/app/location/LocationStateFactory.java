/*
 * Dagger factory that creates a new LocationStateFlowable on each get() from five providers:
 * adapter wrapper, adapter state events, Boolean events, location availability and scheduler. The
 * constructor takes four of them from the caller and fixes the scheduler to the library's
 * computation scheduler. The flowable uses that scheduler to drive its one-second interval.
 */
package app.location;

import bleshadow.dagger.internal.Factory;
import bleshadow.javax.inject.Provider;
import com.polidea.rxandroidble2.ClientComponent_ClientModule_ProvideComputationSchedulerFactory;
import com.polidea.rxandroidble2.RxBleAdapterStateObservable;
import com.polidea.rxandroidble2.internal.util.RxBleAdapterWrapper;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

public final class LocationStateFactory implements Factory {
    @Override
    public final Object get() {
        // Argument order matches the flowable constructor: wrapper, state events, Boolean events,
        // checker, scheduler.
        return new LocationStateFlowable(availabilityProvider.get(), modeEventsProvider.get(), enabledEventsProvider.get(), checkerProvider.get(), schedulerProvider.get());
    }

    /**
     * Despite its name, this supplies the Bluetooth adapter wrapper that the flowable queries for
     * adapter presence and enabled state.
     */
    public final Provider<RxBleAdapterWrapper> availabilityProvider;
    public final Provider<Observable<RxBleAdapterStateObservable.BleAdapterState>> modeEventsProvider;
    public final Provider<Observable<Boolean>> enabledEventsProvider;
    public final Provider<LocationAvailability> checkerProvider;
    public final Provider<Scheduler> schedulerProvider;

    /**
     * The scheduler is always the computation scheduler, so callers pass only four providers.
     */
    public LocationStateFactory(Provider<RxBleAdapterWrapper> availabilityProvider, Provider<Observable<RxBleAdapterStateObservable.BleAdapterState>> modeEventsProvider, Provider<Observable<Boolean>> enabledEventsProvider, Provider<LocationAvailability> checkerProvider) {
        this.availabilityProvider = availabilityProvider;
        this.modeEventsProvider = modeEventsProvider;
        this.enabledEventsProvider = enabledEventsProvider;
        this.checkerProvider = checkerProvider;
        this.schedulerProvider = ClientComponent_ClientModule_ProvideComputationSchedulerFactory.create();
    }
}
