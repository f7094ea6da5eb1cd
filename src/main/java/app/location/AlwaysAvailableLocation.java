/*
 * Reports location access as permitted and the provider as enabled, unconditionally, without
 * consulting anything.
 */
package app.location;

public final class AlwaysAvailableLocation implements LocationAvailability {
    @Override
    public final boolean isPermitted() {
        return true;
    }

    @Override
    public final boolean isProviderEnabled() {
        return true;
    }
}
