/*
 * Checks where the equipment tab's BLE case scan lands: the case list when cases are in range, a
 * no-devices screen when none are, and a not-available screen while Bluetooth or location is off,
 * which returns to the main screen once the adapter or client is ready. RxJava's computation
 * scheduler is replaced by a TestScheduler so the ten-second scan window passes at once with
 * advanceTimeBy, while the Robolectric main looper is idled to run the resulting UI work. Each
 * test first logs a user in with one team and enables the shadow Bluetooth adapter.
 */
package com.sytevel.traceteams.modules.cases;

import static com.sytevel.traceteams.GameScreens.destination;
import static com.sytevel.traceteams.GameScreens.idleFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ble.WifiScanViewModel;

import com.polidea.rxandroidble2.RxBleClient;

import com.sytevel.traceteams.MainActivity;
import com.sytevel.traceteams.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ble.StandInBle;
import standin.core.StandInCore;

@RunWith(RobolectricTestRunner.class)
public class BleScanTest {
    /**
     * Shared virtual clock; advancing it fires any timers the app schedules on the computation
     * scheduler.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void scanClock() {
        // Must run before the activity is built, so every computation-scheduler lookup during the
        // test gets this clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        StandInCore.logIn("coach@example.com", "Pat", "Coach");
        StandInCore.addTeam("Hawks");
    }

    @After
    public void resetClock() {
        // Restores the default schedulers so the clock does not carry over into other test
        // classes.
        RxJavaPlugins.reset();
    }

    /** Main screen, equipment tab, long press on the setup row, then the 10 s scan. */
    private MainActivity scan() {
        return scan(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private MainActivity scan(MainActivity activity) {
        // idleFor(0) runs only the tasks already due on the main looper, without moving its clock.
        idleFor(0);
        activity.findViewById(R.id.navigation_cases).performClick();
        idleFor(0);
        RecyclerView list = activity.findViewById(R.id.casesListView);
        // Row 0 is the setup row; a long press, not a plain tap, is what starts the BLE scan.
        list.getChildAt(0).findViewById(R.id.newGameBut).performLongClick();
        idleFor(0);
        // Ten virtual seconds end the scan window at once, and the following one second of looper
        // time lets the navigation triggered by the result finish.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        idleFor(1000);
        return activity;
    }

    @Test
    public void casesInRangeAreListed() {
        // Both cases are put in range before the activity exists, and they are expected in this
        // order in the two result components.
        StandInBle.inRange("1234");
        StandInBle.inRange("5678");
        MainActivity activity = scan();

        assertEquals(R.id.BLECasesListFragment, destination(activity));
        assertEquals("1234", name(activity, R.id.bleCaseComponent));
        assertEquals("5678", name(activity, R.id.bleCaseComponent2));
    }

    @Test
    public void noCaseInRangeShowsNoDevices() {
        MainActivity activity = scan();

        assertEquals(R.id.noDevicesFoundFragment, destination(activity));
        activity.findViewById(R.id.cancelBut).performClick();
        idleFor(0);
        assertEquals(R.id.mainScreenFragment, destination(activity));
    }

    @Test
    public void bluetoothOffShowsNotAvailableUntilItIsOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(false);
        MainActivity activity = scan();
        assertEquals(R.id.bleNotAvailableFragment, destination(activity));

        shadowOf(adapter).setEnabled(true);
        // The state-change broadcast is sent after enabling so the app's receiver learns of the
        // new adapter state.
        activity.sendBroadcast(new android.content.Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        idleFor(0);
        assertEquals(R.id.mainScreenFragment, destination(activity));
    }

    @Test
    public void locationOffShowsNotAvailableUntilBluetoothIsReady() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Taken from the activity's own ViewModelProvider so the test shares the activity-scoped
        // instance, and its state is set before the scan starts.
        WifiScanViewModel model = new ViewModelProvider(activity).get(WifiScanViewModel.class);
        model.connectionState.setValue(RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED);
        scan(activity);
        assertEquals(R.id.bleNotAvailableFragment, destination(activity));

        // Here only the client state changes to READY; no broadcast is sent.
        model.connectionState.setValue(RxBleClient.State.READY);
        idleFor(0);
        assertEquals(R.id.mainScreenFragment, destination(activity));
    }

    @Test
    public void cancelWhileBluetoothIsOffLeavesTheScan() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        MainActivity activity = scan();

        activity.findViewById(R.id.cancelBut).performClick();
        idleFor(0);
        assertEquals(R.id.mainScreenFragment, destination(activity));
    }

    /**
     * Reads the case name label inside one of the fixed result components, which hold the first
     * and second found cases.
     */
    private static String name(MainActivity activity, int component) {
        return ((TextView) activity.findViewById(component).findViewById(R.id.caseNameLbl)).getText().toString();
    }
}
