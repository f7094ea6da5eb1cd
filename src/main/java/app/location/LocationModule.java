package app.location;

import bleshadow.dagger.internal.Factory;

/**
 * INSTANCE and FLAG_INSTANCE are separate objects of the same class.
 */
public final class LocationModule implements Factory {
    public static final LocationModule INSTANCE = new LocationModule();
    public static final LocationModule FLAG_INSTANCE = new LocationModule();

    /**
     * Each call returns a new AlwaysAvailableLocation.
     */
    @Override
    public Object get() {
        return new AlwaysAvailableLocation();
    }
}
