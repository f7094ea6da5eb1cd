/*
 * Dagger factory that builds a new LocationAvailabilityImpl each time get() is called, using five
 * providers. The constructor stores four providers passed in by the caller and fills the fifth
 * from the library's device-SDK factory. get() then takes one value from each provider and unboxes
 * the two Integers and the Boolean into the implementation's constructor.
 */
package app.location;

import bleshadow.dagger.internal.Factory;
import bleshadow.javax.inject.Provider;
import com.polidea.rxandroidble2.ClientComponent_ClientModule_ProvideDeviceSdkFactory;
import com.polidea.rxandroidble2.internal.util.CheckerLocationPermission;
import com.polidea.rxandroidble2.internal.util.CheckerLocationProvider;

public final class LocationAvailabilityFactory implements Factory {

    @Override
    public final Object get() {
        // Unboxing with intValue() and booleanValue() throws NullPointerException if an Integer or
        // Boolean provider yields null.
        return new LocationAvailabilityImpl(permissionCheckProvider.get(), providerCheckProvider.get(), targetSdkProvider.get().intValue(), sdkVersionProvider.get().intValue(), skipCheckProvider.get().booleanValue());
    }

    /**
     * Field names do not match types: permissionCheckProvider supplies the CheckerLocationProvider
     * that isPermitted() consults, and providerCheckProvider supplies the
     * CheckerLocationPermission behind isProviderEnabled().
     */
    public final Provider<CheckerLocationProvider> permissionCheckProvider;
    public final Provider<CheckerLocationPermission> providerCheckProvider;
    public final Provider<Integer> sdkVersionProvider;
    public final Provider<Integer> targetSdkProvider;
    /**
     * Its value becomes skipPermissionCheck, and when that is true isPermitted() returns true
     * without calling any checker.
     */
    public final Provider<Boolean> skipCheckProvider;

    public LocationAvailabilityFactory(Provider<CheckerLocationProvider> permissionCheckProvider, Provider<CheckerLocationPermission> providerCheckProvider, Provider<Integer> sdkVersionProvider, Provider<Boolean> skipCheckProvider) {
        this.permissionCheckProvider = permissionCheckProvider;
        this.providerCheckProvider = providerCheckProvider;
        this.sdkVersionProvider = sdkVersionProvider;
        // The device SDK always comes from ProvideDeviceSdkFactory rather than a caller-supplied
        // provider; it fills the implementation's sdkVersion, the caller's provider its target SDK.
        this.targetSdkProvider = ClientComponent_ClientModule_ProvideDeviceSdkFactory.create();
        this.skipCheckProvider = skipCheckProvider;
    }
}
