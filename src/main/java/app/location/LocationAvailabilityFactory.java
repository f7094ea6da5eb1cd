package app.location;

import app.barcode.TargetSdkVersionFactory;

/**
 * Builds a new LocationAvailabilityImpl per get(). The Integer and Boolean providers are unboxed,
 * so a null from any of them throws NullPointerException.
 */
public final class LocationAvailabilityFactory implements v1.c_2 {

    @Override
    public final Object get() {
        return new LocationAvailabilityImpl(permissionCheckProvider.get(), providerCheckProvider.get(), sdkVersionProvider.get().intValue(), targetSdkProvider.get().intValue(), skipCheckProvider.get().booleanValue());
    }

    public final w1.a_2<PermissionCheck> permissionCheckProvider;
    public final w1.a_2<ProviderCheck> providerCheckProvider;
    public final w1.a_2<Integer> sdkVersionProvider;
    public final w1.a_2<Integer> targetSdkProvider;
    public final w1.a_2<Boolean> skipCheckProvider;

    public LocationAvailabilityFactory(w1.a_2<PermissionCheck> permissionCheckProvider, w1.a_2<ProviderCheck> providerCheckProvider, w1.a_2<Integer> sdkVersionProvider, w1.a_2<Boolean> skipCheckProvider) {
        this.permissionCheckProvider = permissionCheckProvider;
        this.providerCheckProvider = providerCheckProvider;
        this.sdkVersionProvider = sdkVersionProvider;
        // Target SDK always comes from TargetSdkVersionFactory.INSTANCE rather than a
        // caller-supplied provider.
        this.targetSdkProvider = TargetSdkVersionFactory.INSTANCE;
        this.skipCheckProvider = skipCheckProvider;
    }
}
