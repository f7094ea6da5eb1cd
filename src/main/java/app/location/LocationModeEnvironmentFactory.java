/*
 * Dagger factory that builds a LocationModeEnvironment on each get() from the Context and
 * LocationAvailability providers.
 */
package app.location;

import android.content.Context;
import bleshadow.dagger.internal.Factory;
import bleshadow.javax.inject.Provider;

public final class LocationModeEnvironmentFactory implements Factory {

    public final Provider<Context> contextProvider;
    public final Provider<LocationAvailability> availabilityProvider;

    public LocationModeEnvironmentFactory(Provider<Context> contextProvider, Provider<LocationAvailability> availabilityProvider) {
        this.contextProvider = contextProvider;
        this.availabilityProvider = availabilityProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so two calls yield two distinct environment objects, each holding
        // whatever the providers returned at that moment.
        return new LocationModeEnvironment(contextProvider.get(),
                availabilityProvider.get());
    }
}
