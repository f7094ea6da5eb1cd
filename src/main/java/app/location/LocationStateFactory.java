package app.location;

import app.ble.AdapterEvents;
import app.scheduling.SchedulerFactory;

/**
 * Builds a new LocationStateFlowable on every get(). Nothing is cached between calls.
 */
public final class LocationStateFactory implements v1.c_2 {
    @Override
    public final Object get() {
        // All five providers are read again on each call.
        return new LocationStateFlowable(availabilityProvider.get(), modeEventsProvider.get(), enabledEventsProvider.get(), checkerProvider.get(), schedulerProvider.get());
    }

    public final w1.a_2<DeviceSupport> availabilityProvider;
    public final w1.a_2<ve.h_2<AdapterEvents.State>> modeEventsProvider;
    public final w1.a_2<ve.h_2<Boolean>> enabledEventsProvider;
    public final w1.a_2<LocationAvailability> checkerProvider;
    public final w1.a_2<ve.n_2> schedulerProvider;

    /**
     * The scheduler is always SchedulerFactory.INSTANCE, so callers pass only four providers.
     */
    public LocationStateFactory(w1.a_2<DeviceSupport> availabilityProvider, w1.a_2<ve.h_2<AdapterEvents.State>> modeEventsProvider, w1.a_2<ve.h_2<Boolean>> enabledEventsProvider, w1.a_2<LocationAvailability> checkerProvider) {
        this.availabilityProvider = availabilityProvider;
        this.modeEventsProvider = modeEventsProvider;
        this.enabledEventsProvider = enabledEventsProvider;
        this.checkerProvider = checkerProvider;
        this.schedulerProvider = SchedulerFactory.INSTANCE;
    }
}
