/*
 * Immutable holder that pairs an Android Context with a LocationAvailability, so
 * LocationModeObservable can register receivers and re-query availability.
 */
package app.location;

import android.content.Context;

public final class LocationModeEnvironment {

    public final Context context;
    public final LocationAvailability availability;

    public LocationModeEnvironment(Context context, LocationAvailability availability) {
        this.context = context;
        this.availability = availability;
    }
}
