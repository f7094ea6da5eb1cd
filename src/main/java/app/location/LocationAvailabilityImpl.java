/*
 * Answers the location checks by delegating to rxandroidble checkers. isProviderEnabled always
 * delegates, while isPermitted is gated by a skip flag and SDK levels; all fields are final and
 * set once in the constructor.
 */
package app.location;

import android.os.Build.VERSION_CODES;
import com.polidea.rxandroidble2.internal.util.CheckerLocationPermission;
import com.polidea.rxandroidble2.internal.util.CheckerLocationProvider;

public final class LocationAvailabilityImpl implements LocationAvailability {
    public final CheckerLocationProvider permissionCheck;
    public final CheckerLocationPermission providerCheck;
    public final int sdkVersion;
    public final int targetSdkVersion;

    @Override
    public final boolean isPermitted() {
        // The checker is consulted only when skip is false and either the target SDK is at least Q
        // (29) or the device SDK at least M (23); for example, target 28 with device 22 returns
        // true without any check.
        if (!skipPermissionCheck && (targetSdkVersion >= VERSION_CODES.Q || sdkVersion >= VERSION_CODES.M)) {
            return permissionCheck.isLocationProviderEnabled();
        }
        return true;
    }

    @Override
    public final boolean isProviderEnabled() {
        return providerCheck.isScanRuntimePermissionGranted();
    }

    public LocationAvailabilityImpl(CheckerLocationProvider permissionCheck, CheckerLocationPermission providerCheck, int sdkVersion, int targetSdkVersion, boolean skipPermissionCheck) {
        this.permissionCheck = permissionCheck;
        this.providerCheck = providerCheck;
        this.sdkVersion = sdkVersion;
        this.targetSdkVersion = targetSdkVersion;
        this.skipPermissionCheck = skipPermissionCheck;
    }

    public final boolean skipPermissionCheck;
}
