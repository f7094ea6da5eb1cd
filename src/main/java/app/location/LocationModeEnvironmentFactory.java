package app.location;

import android.content.Context;

/**
 * Builds a new LocationModeEnvironment on every get(), reading the context and availability
 * providers each time.
 */
public final class LocationModeEnvironmentFactory implements v1.c_2 {

    public final w1.a_2<Context> contextProvider;
    public final w1.a_2<LocationAvailability> availabilityProvider;

    public LocationModeEnvironmentFactory(w1.a_2<Context> contextProvider, w1.a_2<LocationAvailability> availabilityProvider) {
        this.contextProvider = contextProvider;
        this.availabilityProvider = availabilityProvider;
    }

    @Override
    public final Object get() {
        return new LocationModeEnvironment(contextProvider.get(),
                availabilityProvider.get());
    }
}
