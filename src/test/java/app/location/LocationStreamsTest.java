/*
 * Robolectric tests of the location and Bluetooth state streams. Each stream is built by its
 * factory from lambdas, so the tests control the adapter, the adapter events, the permission
 * checkers and the target SDK. availability yields the LocationAvailability used directly and by
 * the location-mode environment. clientState yields the client-state stream with scanning
 * permission fixed at true and location always available.
 */
package app.location;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import androidx.test.core.app.ApplicationProvider;
import com.polidea.rxandroidble2.RxBleAdapterStateObservable.BleAdapterState;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.internal.util.CheckerLocationPermission_Factory;
import com.polidea.rxandroidble2.internal.util.CheckerLocationProvider_Factory;
import com.polidea.rxandroidble2.internal.util.RxBleAdapterWrapper;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationStreamsTest {
    final Application app = ApplicationProvider.getApplicationContext();
    final LocationManager locationManager = app.getSystemService(LocationManager.class);

    LocationAvailability availability(int targetSdk) {
        // Checks the location provider through the app's content resolver and the fine-location
        // permission, for the given target SDK.
        return (LocationAvailability) new LocationAvailabilityFactory(
                () -> CheckerLocationProvider_Factory.newCheckerLocationProvider(app.getContentResolver(), locationManager),
                () -> CheckerLocationPermission_Factory.newCheckerLocationPermission(app, new String[]{ACCESS_FINE_LOCATION}),
                () -> targetSdk, () -> false).get();
    }

    Observable<RxBleClient.State> clientState(BluetoothAdapter adapter, Observable<BleAdapterState> adapterEvents) {
        return (Observable<RxBleClient.State>) new LocationStateFactory(() -> new RxBleAdapterWrapper(adapter),
                () -> adapterEvents, () -> Observable.just(true), () -> new AlwaysAvailableLocation()).get();
    }

    /** Permission granted from the start: the current state is skipped, adapter changes come through. */
    @Test
    public void clientStateFollowsAdapter() throws Exception {
        // With a null adapter the stream completes without emitting anything.
        clientState(null, Observable.never()).test().assertResult();

        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        PublishSubject<BleAdapterState> adapterEvents = PublishSubject.create();
        TestObserver<RxBleClient.State> observer = clientState(adapter, adapterEvents).test();
        // The subscription may attach on another thread, and PublishSubject does not replay, so
        // this waits up to 500 × 10 ms for a subscriber before emitting.
        for (int i = 0; i < 500 && !adapterEvents.hasObservers(); i++) {
            Thread.sleep(10);
        }
        adapterEvents.onNext(BleAdapterState.STATE_OFF);
        adapterEvents.onNext(BleAdapterState.STATE_ON);
        // STATE_OFF maps to BLUETOOTH_NOT_ENABLED and STATE_ON to READY, in that order.
        observer.assertValues(RxBleClient.State.BLUETOOTH_NOT_ENABLED, RxBleClient.State.READY);
    }

    @Test
    public void locationServicesStreamFollowsModeBroadcasts() {
        shadowOf(locationManager).setLocationEnabled(true);
        LocationAvailability availability = availability(34);
        LocationModeEnvironment environment = (LocationModeEnvironment) new LocationModeEnvironmentFactory(() -> app, () -> availability).get();
        // The first value, true, is the mode at subscription.
        TestObserver<Boolean> observer = Observable.create(new LocationModeObservable(environment)).test();
        // Robolectric's location manager sends android.location.MODE_CHANGED on each change
        shadowOf(locationManager).setLocationEnabled(false);
        // Idling the main looper delivers the broadcast, giving false.
        shadowOf(Looper.getMainLooper()).idle();
        // Disposed before the next change, so re-enabling adds nothing and exactly true and false
        // are recorded.
        observer.dispose();
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(Looper.getMainLooper()).idle();
        observer.assertValues(true, false);

        // the other check is the scan permission
        assertFalse(availability.isProviderEnabled());
        // Granting fine location alone turns isProviderEnabled true.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        assertTrue(availability.isProviderEnabled());
    }

    /** Device SDK 24 needs the location provider even for target SDK 22. */
    @Test
    public void providerCheckUsesDeviceSdk() {
        // The real SDK level is saved and restored in finally, so later tests do not run as SDK
        // 24.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 24);
        try {
            // With location mode off, a target of 22 is still not permitted on this device level.
            Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
            assertFalse(availability(22).isPermitted());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
